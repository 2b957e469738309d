/*
 * Connects PayingActivity to its layout. Four TextViews are assigned into the activity's fields,
 * and clicks on the back view are forwarded to its onClick. unbind reverses this a single time,
 * nulling those fields and removing the listener.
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

public class PayingActivity_ViewBinding implements Unbinder {
    private PayingActivity target;

    private View view2131230777;

    @UiThread
    public PayingActivity_ViewBinding(PayingActivity target) {
        // Lookups fall back to the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayingActivity_ViewBinding(final PayingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or has the wrong type, naming the field
        // in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
        target.lineNumber = Utils.findRequiredViewAsType(source, R.id.lineNumber, "field 'lineNumber'", TextView.class);
        target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bankNumber, "field 'bankNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131230777 = view;
        // Clicks are debounced, so quick repeats before the re-enable runs do not reach onClick.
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
        PayingActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.bankName = null;
        target.lineNumber = null;
        target.bankNumber = null;

        view2131230777.setOnClickListener(null);
        view2131230777 = null;
    }
}
