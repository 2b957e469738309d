/*
 * Wires IdentifyActivity to its layout. The title TextView is assigned into the activity, and the
 * gohome, back and goback views each get a click listener that forwards to the activity's single
 * onClick. The three views are kept in fields so that unbind can remove those listeners and drop
 * every reference, after which this binding cannot be used again.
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

public class IdentifyActivity_ViewBinding implements Unbinder {
    private IdentifyActivity target;

    private View view2131230904;

    private View view2131230777;

    private View view2131230903;

    @UiThread
    public IdentifyActivity_ViewBinding(IdentifyActivity target) {
        // With no explicit root, every lookup searches the activity window's decor view, which
        // covers the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted string names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gohome, "method 'onClick'");
        view2131230904 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131230777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goback, "method 'onClick'");
        view2131230903 = view;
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
        IdentifyActivity target = this.target;
        // A second unbind fails straight away instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // Each anonymous listener holds the activity, so removing the listeners stops these views
        // from keeping it reachable.
        view2131230904.setOnClickListener(null);
        view2131230904 = null;
        view2131230777.setOnClickListener(null);
        view2131230777 = null;
        view2131230903.setOnClickListener(null);
        view2131230903 = null;
    }
}
