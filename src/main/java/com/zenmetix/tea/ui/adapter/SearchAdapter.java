/*
 * Fills item_sarch rows from TeaCang results with the title, distance plus full address, contact
 * and cover image, and exposes clicks on the ll view. The static getText turns possibly
 * HTML-marked text into plain text without spaces and cuts it to a given length.
 */
package com.zenmetix.tea.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmetix.tea.R;
import com.zenmetix.tea.data.TeaCang;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SearchAdapter extends BaseQuickAdapter<TeaCang, BaseViewHolder> {

    public SearchAdapter(@Nullable List<TeaCang> data) {
        super(R.layout.item_sarch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaCang item) {
        helper.setText(R.id.title, item.getTitle());
        // The address joins the province, city, area, village and street parts with no separator.
        String address = item.getAddress().getProvince() + item.getAddress().getCity() + item.getAddress().getArea() + item.getAddress().getVillage() + item.getAddress().getAddress();
        // Over 1000 the distance is floored in kilometres, and the address is cut to 22 characters
        // by getText with "..." always appended. For example, 2500 shows as 2.0千米 because
        // Math.floor returns a double. Up to 1000, the floored metres and the uncut joined address
        // are shown.
        if (item.getDistance() > 1000) {
            helper.setText(R.id.address,  Math.floor(item.getDistance() / 1000) + "千米 | " + getText(address, 22) + "...");
        } else {
            helper.setText(R.id.address, Math.floor(item.getDistance()) + "米 | " + item.getAddress().getProvince() + item.getAddress().getCity() + item.getAddress().getArea() + item.getAddress().getVillage() + item.getAddress().getAddress());
        }
        helper.setText(R.id.phone, item.getContact());
        helper.addOnClickListener(R.id.ll);
        // With no cover, no image load is started and the row's earlier picture is cleared.
        if(item.getCovers()!=null){
            Glide.with(mContext).load(item.getCovers()).into((ImageView) helper.getView(R.id.imageview));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.imageview));
            ((ImageView) helper.getView(R.id.imageview)).setImageDrawable(null);
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }

    /**
     * @description 过滤html标签
     */
    public static String getText(String text, int length) {
        Document jsoup = Jsoup.parse(text);//将字符串转换成jsoup的Document对象
        String text1 = jsoup.text().replace(" ", "");//使用jsoup获取html标签中的文字，并去掉空格
        // A length of 0 disables the cut; otherwise longer text keeps its first length characters,
        // so 30 characters with length 22 become 22.
        return (length != 0 && text1.length() > length) ? text1.substring(0, length) : text1;
    }
}
