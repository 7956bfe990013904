/*
 * Lists VideoBean items, each row showing a picture and a title. setBeans replaces the whole list.
 * Each bind copies the item's video id, title and picture url into the holder. Tapping the play
 * view starts VideoActivity with those values as the "url", "thumb" and "title" extras.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.activity.VideoActivity;
import com.solvaza.lenovo.ft.bean.VideoBean;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    private List<VideoBean> beans;
    private Context context;

    public VideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is replaced, not appended, and stored by reference. A null list gives zero rows.
     */
    public void setBeans(List<VideoBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    @NonNull
    public VideoHolder createVideoHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vidoio, parent, false);
        // bindVideoHolder overwrites all three holder strings before a row is shown, so the values
        // passed in here are replaced.
        return new VideoHolder(view, videoUrl, thumbUrl, videoTitle);
    }

    private String videoUrl, thumbUrl, videoTitle;

    public void bindVideoHolder(@NonNull VideoHolder holder, int position) {
        VideoBean bean = beans.get(position);
        holder.title.setText(bean.getTitle());
        // The video id, not a full address, is what later goes into the "url" extra.
        holder.videoUrl = bean.getVideoId();
        holder.videoTitle = bean.getTitle();
        String picUrl = bean.getPicUrl();
        // The thumb extra is this video's; the picture loads only for a non-null, non-empty picUrl.
        holder.thumbUrl = picUrl;
        if (picUrl != null && !picUrl.isEmpty()) {
            Glide.with(context).asBitmap().load(picUrl).into(holder.vidioPic);
        } else {
            // A recycled row drops the last item's picture, or its pending load.
            Glide.with(context).clear(holder.vidioPic);
            holder.vidioPic.setImageResource(R.drawable.item_placeholder);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindVideoHolder((VideoHolder) holder, position);
    }

    /**
     * Being an inner class lets onViewClicked use the adapter's context to start the activity.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vidio_pic)
        ImageView vidioPic;
        @BindView(R.id.title)
        TextView title;

        private String videoUrl, thumbUrl, videoTitle;

        public VideoHolder(View itemView, String videoUrl, String thumbUrl, String videoTitle) {
            super(itemView);
            this.videoUrl = videoUrl;
            this.thumbUrl = thumbUrl;
            this.videoTitle = videoTitle;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.vidio_play)
        public void onViewClicked() {
            // The extras read the holder's fields at click time, so they always match this row's
            // most recent bind.
            context.startActivity(new Intent(context, VideoActivity.class)
                    .putExtra("url", videoUrl) .putExtra("thumb", thumbUrl).putExtra("title", videoTitle));
        }
    }
}
