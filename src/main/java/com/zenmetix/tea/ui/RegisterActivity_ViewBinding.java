/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and routes clicks on the get-code, agreement, back and register views to
 * the activity's single onClick. unbind reverses this by clearing the fields and listeners, and it
 * may run only once.
 */
package com.zenmetix.tea.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetix.tea.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getVerClick;
  private View xieyiClick;
  private View backClick;
  private View registerClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method so that a missing view produces a readable error.
    // The same view serves both as the getVer field and as a click source.
    view = Utils.findRequiredView(source, R.id.getver, "field 'getVer' and method 'onClick'");
    target.getVer = Utils.castView(view, R.id.getver, "field 'getVer'", Button.class);
    getVerClick = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the view to onClick,
    // which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mphone = Utils.findRequiredViewAsType(source, R.id.phone_re, "field 'mphone'", TextView.class);
    target.mver = Utils.findRequiredViewAsType(source, R.id.ver, "field 'mver'", TextView.class);
    target.mpassword = Utils.findRequiredViewAsType(source, R.id.pass, "field 'mpassword'", TextView.class);
    target.mpassagain = Utils.findRequiredViewAsType(source, R.id.pass_again, "field 'mpassagain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree_register, "field 'agree'", AppCompatCheckBox.class);
    // back and register have no field on the activity; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerClick = view;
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
    RegisterActivity target = this.target;
    // target is cleared first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getVer = null;
    target.mphone = null;
    target.mver = null;
    target.mpassword = null;
    target.mpassagain = null;
    target.xieyi = null;
    target.agree = null;

    // Removing each listener drops the views' references to the activity through the forwarding
    // callbacks.
    getVerClick.setOnClickListener(null);
    getVerClick = null;
    xieyiClick.setOnClickListener(null);
    xieyiClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
  }
}
