/*
 * Shared RecyclerView adapter for news-style lists: it holds the items, inflates one row layout
 * with an image, a title and a time, and leaves filling the rows to subclasses through bindHolder.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. Each holder
 * gets the click listener current at its creation and reports a click with its position and the
 * url a subclass stored on it. addData appends items and refreshes the whole list.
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter {
    private List<T> data;
    private Context context;
    /**
     * Copied into each holder as it is created, so setOnItemClickListener must be called before
     * rows are inflated; later calls don't reach existing holders.
     */
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((baseHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The first call adopts the caller's list itself as storage and later calls append to it, so
     * that first list must accept addAll; adding [a, b] and then [c] gives [a, b, c].
     */
    public void addData(List<T> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            // Inserting at size() is the same as appending at the end.
            this.data.addAll(this.data.size(), data);
        }
        notifyDataSetChanged();
    }

    public abstract void bindHolder(@NonNull baseHolder holder, int position);

    @Override
    public int getItemCount() {
        // Goes through getDataCount, so a subclass overriding that method changes the row count.
        return data == null ? 0 : getDataCount();
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    public baseHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
        return new baseHolder(view, listener);
    }

    /**
     * The fields are package-visible so that the generated binding class and the subclasses in
     * this package can reach them.
     */
    static class baseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_img)
        RoundedImageView itemImg;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        private ItemClickListener listener;
        /**
         * Set by each subclass's bindHolder on every bind; a row whose url stays null or empty
         * ignores clicks.
         */
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public baseHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The whole row is the click target.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // Once a url is set, the listener must not be null, or this call throws.
            if (url != null && !url.isEmpty()) {
                listener.onItemClick(v, getAdapterPosition(), url);
            }
        }
    }
}
