/*
 * ButterKnife-style binder for AmbitusActivity. The constructor looks up each required view from a
 * root, stores it in the activity's fields, and attaches debounced listeners that forward four
 * clicks to the activity's onClick. It keeps the clickable views so unbind can detach their
 * listeners, null every field and drop the target, which it checks to refuse a second unbind.
 */
package com.zenmetix.tea.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zenmetix.tea.R;

/**
 * Binds AmbitusActivity's map, details card, list and search views, and sends back, guide, search
 * and searchlayout clicks to its onClick. unbind undoes both.
 */
public class AmbitusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null target marks bindings already
   * released.
   */
  private AmbitusActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View guideView;

  private View searchView;

  private View searchlayoutView;

  @UiThread
  public AmbitusActivity_ViewBinding(AmbitusActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbitusActivity_ViewBinding(final AmbitusActivity target, View source) {
    this.target = target;

    // Reused for each click target in turn.
    View view;
    // Throws at construction if a view is missing or has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    // The layout must hold a CardView under the view_pager id, or the typed lookup throws.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_info, "field 'recyclerViewInfo'", RecyclerView.class);
    target.Teamsg = Utils.findRequiredViewAsType(source, R.id.tea_msg, "field 'Teamsg'", FrameLayout.class);
    // searchlayout is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.searchlayout, "field 'searchlayout' and method 'onClick'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.searchlayout = Utils.castView(view, R.id.searchlayout, "field 'searchlayout'", LinearLayout.class);
    searchlayoutView = view;
    // ButterKnife's debounced listener ignores further clicks on any such view until the main
    // thread posts again, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target routes to the same onClick, which receives the tapped view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide, "method 'onClick'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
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
    AmbitusActivity target = this.target;
    // unbind may be called only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard holds even if a later step throws.
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbind.
    target.mMapView = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvContent = null;
    target.cardView = null;
    target.title = null;
    target.editText = null;
    target.recyclerViewInfo = null;
    target.Teamsg = null;
    target.searchlayout = null;

    // Removing listeners stops the views from keeping this binding's anonymous listeners, and
    // through them the target, alive.
    searchlayoutView.setOnClickListener(null);
    searchlayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
