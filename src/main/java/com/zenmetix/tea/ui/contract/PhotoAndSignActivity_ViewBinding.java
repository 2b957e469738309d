/*
 * Connects PhotoAndSignActivity to its layout. The TouchView is assigned into the activity's
 * mtouch field, and the back, clear and submit views each forward their clicks to its onClick. The
 * clickable views are kept so that unbind can detach their listeners and clear every reference; a
 * second unbind throws.
 */
package com.zenmetix.tea.ui.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetix.tea.R;
import com.zenmetix.tea.widget.TouchView;

public class PhotoAndSignActivity_ViewBinding implements Unbinder {
    private PhotoAndSignActivity target;

    private View view2131230777;

    private View view2131230830;

    private View view2131231118;

    @UiThread
    public PhotoAndSignActivity_ViewBinding(PhotoAndSignActivity target) {
        // Lookups search the window's decor view when no root is passed in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoAndSignActivity_ViewBinding(final PhotoAndSignActivity target, View source) {
        this.target = target;

        View view;
        // Throws if touch_view is missing or is not a TouchView, naming mtouch in the message.
        target.mtouch = Utils.findRequiredViewAsType(source, R.id.touch_view, "field 'mtouch'", TouchView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131230777 = view;
        // Debounced: clicks that arrive before the posted re-enable runs are dropped, so one tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        view2131230830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131231118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoAndSignActivity target = this.target;
        // The null check makes a second unbind fail instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtouch = null;

        // Each listener holds the activity, so removing them frees it from these views.
        view2131230777.setOnClickListener(null);
        view2131230777 = null;
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
    }
}
