/*
 * Fills BaseAdapter rows from CantralBankBean list items with title, publish time, a picture when
 * one is given, and an article url built from the item id. onBindViewHolder repeats the base
 * class's delegation to bindHolder.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.bean.CantralBankBean;

public class CantralBankAdapter extends BaseAdapter<CantralBankBean.DataBean.ListBean> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((baseHolder) holder, position);
    }

    public CantralBankAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindHolder(@NonNull baseHolder holder, int position) {
        // Rows are only bound after addData has supplied items, because getItemCount is 0 while
        // the list is null.
        CantralBankBean.DataBean.ListBean listBean = getData().get(position);
        holder.itemTitle.setText(listBean.getNewsTitle());
        holder.itemTime.setText(listBean.getPublishTime());
        String image = listBean.getImage();
        if(image!=null&&!image.isEmpty()) {
            Glide.with(getContext()).asBitmap().load(image).into(holder.itemImg);
        } else {
            // A recycled row drops the last item's picture, or its pending load.
            Glide.with(getContext()).clear(holder.itemImg);
            holder.itemImg.setImageResource(R.drawable.item_placeholder);
        }
        // The id is appended after the address ApiClient.url returns; an id of 42 adds "42" to its
        // end.
        holder.setUrl(ApiClient.url("http://203.0.113.10/index.php/Home/interface4/fx168_acticle?id=")+listBean.getId());
    }
}
