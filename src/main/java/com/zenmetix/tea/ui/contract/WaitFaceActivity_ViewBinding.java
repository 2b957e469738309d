/*
 * Binds a WaitFaceActivity to its inflated views. The constructor looks up the required title text
 * view and stores it on the activity. It also looks up the back and submit views and sends their
 * clicks, through debounced listeners, to the activity's onClick. unbind undoes all of this and
 * may run only once.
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

public class WaitFaceActivity_ViewBinding implements Unbinder {
  private WaitFaceActivity target;

  private View view7f080039;

  private View view7f08018e;

  @UiThread
  public WaitFaceActivity_ViewBinding(WaitFaceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitFaceActivity_ViewBinding(final WaitFaceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080039 = view;
    // DebouncingOnClickListener drops clicks that arrive too close after one it has just handled,
    // so a quick double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view7f08018e = view;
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
    WaitFaceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
  }
}
