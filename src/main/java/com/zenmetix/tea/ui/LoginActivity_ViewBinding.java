/*
 * Connects LoginActivity to its layout. The constructor finds the phone field, the password field
 * and the forgot link by id and stores them in the activity. It attaches listeners to the forgot,
 * login and register views that forward to LoginActivity.onClick. unbind detaches those listeners
 * and nulls the fields; a second call throws.
 */
package com.zenmetix.tea.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetix.tea.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090170;

  private View view7f090362;

  private View view7f090143;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must be set first, as
    // LoginActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mphone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mphone'", EditText.class);
    target.mpassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mpassword'", EditText.class);
    // forget is both a field and a click target, so it is found once and then cast;
    // findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.forget, "field 'mforget' and method 'onClick'");
    target.mforget = Utils.castView(view, R.id.forget, "field 'mforget'", TextView.class);
    view7f090170 = view;
    // Debouncing collapses rapid repeat clicks, so a double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoregister, "method 'onClick'");
    view7f090362 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mphone = null;
    target.mpassword = null;
    target.mforget = null;

    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
  }
}
