/*
 * Connects PayActivity's view fields and its onClick method to the views in the inflated layout;
 * ButterKnife.bind(this) in PayActivity.onCreate creates an instance. The constructor looks up
 * each view by id under the source root, stores the typed view in the activity's field, and
 * attaches a click listener that forwards to the activity's single onClick. It keeps its own
 * references to every clickable view so that unbind can later null the activity's fields and
 * detach every listener. unbind can run only once.
 */
package com.zenmetix.tea.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetix.tea.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  private PayActivity target;

  /**
   * These references exist so unbind can remove the listeners. back, submit and yue have no field
   * in the activity, so these are the only handles kept on them.
   */
  private View btn10View;
  private View btn50View;
  private View btn100View;
  private View btn200View;
  private View btn300View;
  private View btn500View;
  private View btn10BlueView;
  private View btn50BlueView;
  private View btn100BlueView;
  private View btn200BlueView;
  private View btn300BlueView;
  private View btn500BlueView;
  private View backView;
  private View submitView;
  private View yueView;

  /**
   * Uses the window's decor view as root, so lookups search the whole activity layout;
   * setContentView must already have run or the required lookups fail with an exception.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the quoted text names the field in the error raised if the view
    // is absent or of the wrong type.
    target.moneysyue = Utils.findRequiredViewAsType(source, R.id.dangqian, "field 'moneysyue'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", EditText.class);
    // The view is found once and then cast, so the object stored in the field is the same one that
    // gets the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_10, "field 'btn_10' and method 'onClick'");
    target.btn_10 = Utils.castView(view, R.id.btn_10, "field 'btn_10'", Button.class);
    btn10View = view;
    // ButterKnife's debouncing listener ignores a further click until it re-enables itself on the
    // next main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which chooses its action by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_50, "field 'btn_50' and method 'onClick'");
    target.btn_50 = Utils.castView(view, R.id.btn_50, "field 'btn_50'", Button.class);
    btn50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_100, "field 'btn_100' and method 'onClick'");
    target.btn_100 = Utils.castView(view, R.id.btn_100, "field 'btn_100'", Button.class);
    btn100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_200, "field 'btn_200' and method 'onClick'");
    target.btn_200 = Utils.castView(view, R.id.btn_200, "field 'btn_200'", Button.class);
    btn200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_300, "field 'btn_300' and method 'onClick'");
    target.btn_300 = Utils.castView(view, R.id.btn_300, "field 'btn_300'", Button.class);
    btn300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_500, "field 'btn_500' and method 'onClick'");
    target.btn_500 = Utils.castView(view, R.id.btn_500, "field 'btn_500'", Button.class);
    btn500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_blue, "field 'btn_10_blue' and method 'onClick'");
    target.btn_10_blue = Utils.castView(view, R.id.btn_10_blue, "field 'btn_10_blue'", Button.class);
    btn10BlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_50_blue, "field 'btn_50_blue' and method 'onClick'");
    target.btn_50_blue = Utils.castView(view, R.id.btn_50_blue, "field 'btn_50_blue'", Button.class);
    btn50BlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_100_blue, "field 'btn_100_blue' and method 'onClick'");
    target.btn_100_blue = Utils.castView(view, R.id.btn_100_blue, "field 'btn_100_blue'", Button.class);
    btn100BlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_200_blue, "field 'btn_200_blue' and method 'onClick'");
    target.btn_200_blue = Utils.castView(view, R.id.btn_200_blue, "field 'btn_200_blue'", Button.class);
    btn200BlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_300_blue, "field 'btn_300_blue' and method 'onClick'");
    target.btn_300_blue = Utils.castView(view, R.id.btn_300_blue, "field 'btn_300_blue'", Button.class);
    btn300BlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_500_blue, "field 'btn_500_blue' and method 'onClick'");
    target.btn_500_blue = Utils.castView(view, R.id.btn_500_blue, "field 'btn_500_blue'", Button.class);
    btn500BlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back, submit and yue are bound only for the click method, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yue, "method 'onClick'");
    yueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first and then detaches the listeners; after this the activity's
   * view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Nulling target right after this check makes a second call throw here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneysyue = null;
    target.mMoney = null;
    target.btn_10 = null;
    target.btn_50 = null;
    target.btn_100 = null;
    target.btn_200 = null;
    target.btn_300 = null;
    target.btn_500 = null;
    target.btn_10_blue = null;
    target.btn_50_blue = null;
    target.btn_100_blue = null;
    target.btn_200_blue = null;
    target.btn_300_blue = null;
    target.btn_500_blue = null;

    // Removing each listener stops clicks from reaching target.onClick and drops the anonymous
    // listeners' hold on the captured activity.
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn50View.setOnClickListener(null);
    btn50View = null;
    btn100View.setOnClickListener(null);
    btn100View = null;
    btn200View.setOnClickListener(null);
    btn200View = null;
    btn300View.setOnClickListener(null);
    btn300View = null;
    btn500View.setOnClickListener(null);
    btn500View = null;
    btn10BlueView.setOnClickListener(null);
    btn10BlueView = null;
    btn50BlueView.setOnClickListener(null);
    btn50BlueView = null;
    btn100BlueView.setOnClickListener(null);
    btn100BlueView = null;
    btn200BlueView.setOnClickListener(null);
    btn200BlueView = null;
    btn300BlueView.setOnClickListener(null);
    btn300BlueView = null;
    btn500BlueView.setOnClickListener(null);
    btn500BlueView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    yueView.setOnClickListener(null);
    yueView = null;
  }
}
