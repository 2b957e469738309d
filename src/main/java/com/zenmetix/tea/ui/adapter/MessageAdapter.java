/*
 * Shows each Msg in an item_message row, with its system type as the title and its system content
 * as the body text; no click handling is set up here.
 */
package com.zenmetix.tea.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmetix.tea.R;
import com.zenmetix.tea.data.Msg;

import java.util.List;

/**
 * 消息适配器
 */
public class MessageAdapter extends BaseQuickAdapter<Msg,BaseViewHolder> {


    public MessageAdapter(@Nullable List<Msg> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        helper.setText(R.id.title,item.getSystemTypes());
        helper.setText(R.id.text,item.getSystemContent());
    }
}
