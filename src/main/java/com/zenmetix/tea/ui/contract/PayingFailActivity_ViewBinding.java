/*
 * Connects PayingFailActivity to its layout. Four TextViews are assigned into the activity, and
 * the back, online and submit views each forward their clicks to the activity's single onClick,
 * which tells them apart by id. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind works once and throws on any later call.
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

public class PayingFailActivity_ViewBinding implements Unbinder {
    private PayingFailActivity target;

    private View view2131230777;

    private View view2131231010;

    private View view2131231118;

    @UiThread
    public PayingFailActivity_ViewBinding(PayingFailActivity target) {
        // With no root given, the decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayingFailActivity_ViewBinding(final PayingFailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not a TextView makes this throw, with the field name in
        // the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.lineNumber = Utils.findRequiredViewAsType(source, R.id.lineNumber, "field 'lineNumber'", TextView.class);
        target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bankNumber, "field 'bankNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131230777 = view;
        // Each debounced listener ignores clicks until its posted re-enable runs, so a double tap
        // on online does not start two payments through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.online, "method 'onClick'");
        view2131231010 = view;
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
        PayingFailActivity target = this.target;
        // Bindings can be cleared only once; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.bankName = null;
        target.lineNumber = null;
        target.bankNumber = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        view2131230777.setOnClickListener(null);
        view2131230777 = null;
        view2131231010.setOnClickListener(null);
        view2131231010 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
    }
}
