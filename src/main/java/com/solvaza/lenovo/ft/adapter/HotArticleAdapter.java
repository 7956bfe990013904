/*
 * Standalone RecyclerView adapter for HomeBean articles that mirrors BaseAdapter without extending
 * it: it keeps its own list, inflates the item_home row and binds a title, a thumbnail and an
 * article url for each row. A click goes from HomeHolder to the listener given when the holder was
 * created, together with the position and the url. addData appends to the list and refreshes all
 * rows.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.util.ItemClickListener;
import com.solvaza.lenovo.ft.bean.HomeBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HotArticleAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<HomeBean.DataBean> data;
    /**
     * Holders copy it when they are created, so it must be set before the first rows are inflated.
     */
    private ItemClickListener listener;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((HomeHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    public HotArticleAdapter(Context context) {
        this.context = context;
    }

    /**
     * The first call adopts the caller's list as storage and later calls append to it, so that
     * first list must accept addAll.
     */
    public void addData(List<HomeBean.DataBean> data) {
        if(this.data==null){
            this.data=data;
        }else {
            this.data.addAll(this.data.size(),data);
        }
        notifyDataSetChanged();
    }
    public List<HomeBean.DataBean> getData(){
        return data;
    }
    public void setOnItemClickListener(ItemClickListener listener){
        this.listener=listener;
    }
    @NonNull
    public HomeHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_home,parent,false);
        return new HomeHolder(view,listener);
    }
    public void bindHolder(@NonNull HomeHolder holder, int position) {
        // Only reached once data is non-null, because getItemCount returns 0 before that.
        HomeBean.DataBean dataBean = data.get(position);
        holder.itemTitle.setText(dataBean.getTitle());
        String i_thumbnail = dataBean.getI_thumbnail();
        if(i_thumbnail!=null&&!i_thumbnail.isEmpty()) {
            Glide.with(context).asBitmap().load("http://" + i_thumbnail).into(holder.itemImg);
        } else {
            // A recycled row drops the last item's picture, or its pending load.
            Glide.with(context).clear(holder.itemImg);
            holder.itemImg.setImageResource(R.drawable.item_placeholder);
        }
        
        // The page url is appended as it is after the address from ApiClient.url; the holder
        // reports it on click.
        holder.url=ApiClient.url("http://203.0.113.10/index.php/Home/interface5/fhw_rdnews?url=")+dataBean.getPageUrl();
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }
    /**
     * An inner, non-static class, so every holder keeps a reference to its adapter.
     */
    class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_img)
        RoundedImageView itemImg;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        ItemClickListener listener;
        String url;
        public HomeHolder(View itemView,ItemClickListener listener) {
            super(itemView);
            this.listener=listener;
            itemView.setOnClickListener(this);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {
            // Once a url is set, the listener must not be null, or this call throws.
            if(url!=null&&!url.isEmpty()) {
                listener.onItemClick(v, getAdapterPosition(),url);
            }
        }
    }
}
