/*
 * Binds a WaitPayActivity to its layout. The constructor fills the title text view and the three
 * bank detail text views on the activity. It routes debounced clicks on the back and submit views
 * to the activity's onClick, which closes the screen or opens the payment choice sheet. unbind
 * clears the four view fields and both listeners, and throws if it is called a second time.
 */
package com.zenmetix.tea.ui.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetix.tea.R;

public class WaitPayActivity_ViewBinding implements Unbinder {
  private WaitPayActivity target;

  private View view7f080039;

  private View view7f08018e;

  @UiThread
  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    // Uses the decor view as the root to search, so setContentView must have run before the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayActivity_ViewBinding(final WaitPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup here is required, so a layout without one of these ids fails at bind time
    // instead of leaving a field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.lineNumber, "field 'lineNumber'", TextView.class);
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bankNumber, "field 'bankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view7f08018e = view;
    // Back and submit share one activity method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayActivity target = this.target;
    // Clearing target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bankName = null;
    target.lineNumber = null;
    target.bankNumber = null;

    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
  }
}
