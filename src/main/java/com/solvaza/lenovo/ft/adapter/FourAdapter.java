/*
 * Fills BaseAdapter rows from FourBean.DataBean items with news title, publish time, a picture
 * when present, and an article url built from the item's news id, which the row reports when
 * clicked.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.bean.FourBean;

public class FourAdapter extends BaseAdapter<FourBean.DataBean> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((baseHolder) holder, position);
    }

    public FourAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindHolder(@NonNull baseHolder holder, int position) {
        // Rows are only bound once addData has supplied items, because getItemCount is 0 while the
        // list is null.
        FourBean.DataBean dataBean = getData().get(position);
        holder.itemTitle.setText(dataBean.getNews_title());
        holder.itemTime.setText(dataBean.getPublish_time());
        // The news id is appended as text after the address ApiClient.url returns.
        holder.setUrl(ApiClient.url("http://203.0.113.10/index.php/Home/interface5/fx678_whjjs?id=")+dataBean.getNewsid());
        String news_image = dataBean.getNews_image();
        if(news_image!=null&&!news_image.isEmpty()) {
            Glide.with(getContext()).asBitmap().load(news_image).into(holder.itemImg);
        } else {
            // A recycled row drops the last item's picture, or its pending load.
            Glide.with(getContext()).clear(holder.itemImg);
            holder.itemImg.setImageResource(R.drawable.item_placeholder);
        }
    }
}
