/*
 * Fills item_product rows from Dynamic data with title, creation time, cover image and a content
 * preview, and passes image clicks to the list's child-click listener.
 */
package com.zenmetix.tea.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmetix.tea.R;
import com.zenmetix.tea.data.Dynamic;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<Dynamic,BaseViewHolder> {

    public DynamicAdapter(@Nullable List<Dynamic> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dynamic item) {
        helper.setText(R.id.title, item.getDynamicTitle());
        helper.setText(R.id.time, item.getDynamicCreatetime());
        RequestOptions options = new RequestOptions()
                .error(R.drawable.error_page);
        // A cover that fails to load shows error_page instead.
        Glide.with(mContext).load(item.getDynamicCover()).apply(options)
                .into((ImageView) helper.getView(R.id.image));
        // Only text longer than 20 characters is cut: exactly 20 shows in full, while 21 shows the
        // first 20 and "...". Null is set as is.
        if (item.getDynamicContent()!=null&&item.getDynamicContent().length() > 20) {
            helper.setText(R.id.content, item.getDynamicContent().substring(0, 20) + "...");
        } else {
            helper.setText(R.id.content, item.getDynamicContent());
        }
        helper.addOnClickListener(R.id.image);
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }
}
