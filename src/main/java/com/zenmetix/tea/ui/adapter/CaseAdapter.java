/*
 * Fills item_product rows from Case data: title, creation time, a shortened content preview and a
 * cover image whose clicks go to the list's child-click listener.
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
import com.zenmetix.tea.data.Case;

import java.util.List;

public class CaseAdapter extends BaseQuickAdapter<Case, BaseViewHolder> {

    public CaseAdapter(@Nullable List<Case> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Case item) {
        helper.setText(R.id.title, item.getCasecTitle());
        helper.setText(R.id.time, item.getCasecCreatetime());
        // Text of 20 characters or more keeps its first 20 plus an ellipsis, so a 25-character
        // text shows 20 characters and "...". Null or shorter text is set as is.
        if (item.getCasecContent()!=null&&item.getCasecContent().length() >= 20) {
            helper.setText(R.id.content, item.getCasecContent().substring(0, 20) + "...");
        } else {
            helper.setText(R.id.content, item.getCasecContent());
        }
        RequestOptions options = new RequestOptions()
                .error(R.drawable.error_page);
        // A cover that fails to load shows error_page instead.
        Glide.with(mContext).load(item.getCasecCover()).apply(options)
                .into((ImageView) helper.getView(R.id.image));
        helper.addOnClickListener(R.id.image);

    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }

}
