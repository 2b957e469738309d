/*
 * Connects ForgetActivity to its layout. The constructor looks up each required view by id, stores
 * the five text views in the activity's fields, and gives the three clickable views listeners that
 * forward to ForgetActivity.onClick. It keeps those three views so unbind can detach their
 * listeners and clear the fields, after which the binding can't be reused.
 */
package com.zenmetix.tea.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetix.tea.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View view7f090191;

  private View view7f090359;

  private View view7f090108;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Searches from the window's decor view, so the layout must already be set; ForgetActivity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; getver is both a field and a click target, so
    // it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.getver, "field 'getVer' and method 'onClick'");
    target.getVer = Utils.castView(view, R.id.getver, "field 'getVer'", TextView.class);
    view7f090191 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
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
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view7f090359 = view;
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
    ForgetActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getVer = null;
    target.mphone = null;
    target.mver = null;
    target.mpassword = null;
    target.mpassagain = null;

    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
