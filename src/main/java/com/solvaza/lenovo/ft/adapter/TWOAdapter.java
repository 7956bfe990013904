/*
 * Base adapter for rows inflated from item_short_msg, each showing a title and a time. Subclasses
 * implement bindBaseHolder to fill a row from their item type T. The adapter owns the item list,
 * grows it through addItems, and creates baseHolders. Each holder reports a tap with its url to
 * the listener set before the holder was created.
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

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.util.ItemClickListener;

import java.util.List;

public abstract class TWOAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> items;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TWOAdapter(Context context) {
        this.context = context;
    }

    /**
     * Subclasses read items through this; it is the live list, or null before the first addItems.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * The first list is kept by reference, and later batches are appended into it. After the first
     * call, a null batch throws.
     */
    public void addItems(List<T> beans) {
        if (this.items == null)
            this.items = beans;
        else
            this.items.addAll(this.items.size(), beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check is also done here, so a subclass override of countItems only runs once a
        // list exists.
        return items == null ? 0 : countItems();
    }

    public int countItems() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseHolder(parent, viewType);
    }

    @NonNull
    public baseHolder createBaseHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_msg, parent, false);
        // The listener is copied into the holder now, so later setItemClickListener calls do not
        // reach existing rows.
        return new baseHolder(view, itemClickListener);
    }

    /**
     * A recycled holder keeps its previous item's url unless the implementation calls setUrl on
     * each bind.
     */
    public abstract void bindBaseHolder(@NonNull baseHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBaseHolder((baseHolder) holder, position);
    }

    /**
     * As a static nested class it has no adapter reference; the listener is passed in explicitly.
     */
    static class baseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.time)
        TextView time;

        private ItemClickListener itemClickListener;
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public baseHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A null or empty url means the row does not call the listener.
            if (url != null && !url.isEmpty())
                itemClickListener.onItemClick(view, getAdapterPosition(), url);
        }
    }
}
