/*
 * Shows FourBean.DataBean news items in rows inflated from item_hard_news, with a title, a publish
 * time and an image. Batches are appended with addItems. Each bind also builds the row's tap url
 * from ApiClient.url of a fixed prefix plus the item's newsid. A tap sends the view, the position
 * and that url to the listener that was copied into the holder when it was created.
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
import com.solvaza.lenovo.ft.bean.FourBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewsHardAdaoter extends RecyclerView.Adapter {
    private Context context;
    private List<FourBean.DataBean> items;
    private ItemClickListener itemClickListener;

    public NewsHardAdaoter(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored list itself, or null before the first addItems; changes made through it
     * are not announced to the RecyclerView.
     */
    public List<FourBean.DataBean> getItems() {
        return items;
    }

    /**
     * Only holders created after this call receive the new listener, because each holder keeps its
     * own copy.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The first list is kept by reference, and later batches are added at its end, mutating it. A
     * null batch throws once a list already exists.
     */
    public void addItems(List<FourBean.DataBean> beans) {
        if (this.items == null)
            this.items = beans;
        else
            this.items.addAll(this.items.size(), beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set, so no bind runs against a null list.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createNewsHardHolder(parent, viewType);
    }

    @NonNull
    public NewsHardHolder createNewsHardHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hard_news, parent, false);
        return new NewsHardHolder(view, itemClickListener);
    }

    public void bindNewsHardHolder(@NonNull NewsHardHolder holder, int position) {
        FourBean.DataBean bean = items.get(position);
        holder.itemTitle.setText(bean.getNews_title());
        holder.itemTime.setText(bean.getPublish_time());
        // The url is whatever ApiClient.url returns for the prefix, followed by the newsid's
        // string form. For a newsid of 42, "42" is appended. It is rebuilt on each bind, so
        // recycled rows get the current item's link.
        holder.setUrl(ApiClient.url("http://203.0.113.1/index.php/Home/interface5/fx678_whjjs?id=")+bean.getNewsid());
        String newsImage = bean.getNews_image();
        // The image is only loaded when news_image is non-null and non-empty; else the placeholder
        // is shown again.
        if (newsImage != null && !newsImage.isEmpty())
            Glide.with(context).asBitmap().load(newsImage).into(holder.itemImg);
        else {
            Glide.with(context).clear(holder.itemImg);
            holder.itemImg.setImageResource(R.drawable.item_placeholder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindNewsHardHolder((NewsHardHolder) holder, position);
    }

    /**
     * As an inner class, each holder also holds a reference to its adapter.
     */
    class NewsHardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_img)
        RoundedImageView itemImg;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        private ItemClickListener itemClickListener;

        public NewsHardHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // Taps on rows with a null or empty url are dropped before the listener is reached.
            if (url != null && !url.isEmpty())
                itemClickListener.onItemClick(view, getAdapterPosition(), url);
        }
    }
}
