/*
 * Fills TWOAdapter's short-message rows from ShortMsgBean.DataBean items. The title and publish
 * time go into the two text views. The row's tap url is ApiClient.url of a fixed prefix followed
 * by that same publish time.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.bean.ShortMsgBean;

public class ShortMsgAdapter extends TWOAdapter<ShortMsgBean.DataBean> {

    public ShortMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindBaseHolder(@NonNull baseHolder holder, int position) {
        ShortMsgBean.DataBean bean = getItems().get(position);
        holder.itemTitle.setText(bean.getNews_title());
        holder.time.setText(bean.getPublish_time());
        // The publish time doubles as the query value, so two items with the same time get the
        // same link. The url is reset on each bind.
        holder.setUrl(ApiClient.url("http://203.0.113.1/index.php/home/interface11/fx678_hydx?time=")+bean.getPublish_time());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBaseHolder((baseHolder) holder, position);
    }
}
