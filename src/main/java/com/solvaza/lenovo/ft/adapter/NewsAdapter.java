/*
 * Shows batches of MyBean news items in a RecyclerView, one row per item. Each row is inflated
 * from item_hard_news and shows an image, a title and a time. onCreateViewHolder and
 * onBindViewHolder hand off to createNewsHolder and bindNewsHolder. Each holder keeps its item's
 * url, and a tap passes the view, the adapter position and that url to the listener copied at
 * creation.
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
import com.solvaza.lenovo.ft.util.ItemClickListener;
import com.solvaza.lenovo.ft.bean.MyBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyBean> items;
    private ItemClickListener itemClickListener;

    /**
     * Each holder copies the listener in its constructor, so set it before rows are created;
     * holders built earlier keep the value they were given.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public NewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The first batch is stored as the list itself, not a copy, so later batches are appended into
     * that caller's list. For example, 10 items plus a batch of 5 gives 15, and the new ones sit
     * at positions 10 to 14. A null batch stays null on the first call and throws from addAll
     * afterwards.
     */
    public void addItems(List<MyBean> beans) {
        if (this.items == null)
            this.items = beans;
        else
            this.items.addAll(this.items.size(), beans);
        // This redraws every row, not only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first addItems the list is null, so the adapter reports zero rows and no bind
        // happens.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createNewsHolder(parent, viewType);
    }

    @NonNull
    public NewsHolder createNewsHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hard_news, parent, false);
        return new NewsHolder(view, context, itemClickListener);
    }

    public void bindNewsHolder(@NonNull NewsHolder holder, int position) {
        MyBean bean = items.get(position);
        holder.itemTime.setText(bean.getTime());
        holder.itemTitle.setText(bean.getTitle());
        String img = bean.getImg();
        // Glide loads a non-null, non-empty image address; else the placeholder is shown again.
        if (img != null && !img.isEmpty())
            Glide.with(context)
                    .asBitmap()
                    .load(img)
                    .into(holder.itemImg);
        else {
            Glide.with(context).clear(holder.itemImg);
            holder.itemImg.setImageResource(R.drawable.item_placeholder);
        }
        // The url is reassigned on every bind, so a recycled holder never keeps the previous
        // item's link. A null or empty url makes the row ignore taps.
        holder.url = bean.getUrl();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindNewsHolder((NewsHolder) holder, position);
    }

    static class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_img)
        RoundedImageView itemImg;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;

        private ItemClickListener itemClickListener;
        private String url;

        public NewsHolder(View itemView, Context mContext, ItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // During a removal animation getAdapterPosition can return RecyclerView.NO_POSITION
            // (-1), and that value is passed on as is.
            if (url != null && !url.isEmpty())
                itemClickListener.onItemClick(view, getAdapterPosition(), url);
        }
    }
}
