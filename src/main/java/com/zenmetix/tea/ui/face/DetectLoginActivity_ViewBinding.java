/*
 * Binds two navigation views of DetectLoginActivity by id and sends their clicks to the activity's
 * onClick through debouncing listeners; unbind reverses this once.
 */
package com.zenmetix.tea.ui.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetix.tea.R;

public class DetectLoginActivity_ViewBinding implements Unbinder {
  private DetectLoginActivity target;

  private View navHomeView;

  private View navBackView;

  @UiThread
  public DetectLoginActivity_ViewBinding(DetectLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectLoginActivity_ViewBinding(final DetectLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, naming the binding in its error.
    view = Utils.findRequiredView(source, R.id.fl_nav_home, "method 'onClick'");
    navHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nav_back, "method 'onClick'");
    navBackView = view;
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
    // A second unbind throws because target is already null; clearing listeners and fields stops
    // the views from reaching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    navHomeView.setOnClickListener(null);
    navHomeView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
