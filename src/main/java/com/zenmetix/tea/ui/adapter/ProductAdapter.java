/*
 * Fills item_product rows from Product data: the name as title, creation time, a cover image with
 * an error fallback, and a product information preview. Image clicks go to the list's child-click
 * listener.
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
import com.zenmetix.tea.data.Product;

import java.util.List;

/**
 * 商品适配器
 */
public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ProductAdapter(@Nullable List<Product> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.title, item.getProductName());
        helper.setText(R.id.time, item.getProductCreatetime());
        RequestOptions options = new RequestOptions()
                .error(R.drawable.error_page);
        Glide.with(mContext).load(item.getProductCover()).apply(options)
                .into((ImageView) helper.getView(R.id.image));
        // At 20 characters or more the preview is the first 20 plus "...", so exactly 20 still
        // gets the ellipsis. Null or shorter text is set unchanged.
        if (item.getProductInformation()!=null&&item.getProductInformation().length() >= 20) {
            helper.setText(R.id.content, item.getProductInformation().substring(0, 20) + "...");
        } else {
            helper.setText(R.id.content, item.getProductInformation());
        }
        helper.addOnClickListener(R.id.image);

    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }

}
