/*
 * Plays one video whose address, thumbnail and title come from the launching Intent, and hides the
 * title bar while the stored configuration reports landscape. onCreate binds the views, reads the
 * extras and starts a self-repeating handler message that checks the orientation. onResume hands
 * the url to the JZ player and loads the thumbnail with Glide. onPause releases all players, and
 * onDestroy removes the pending message so the polling chain ends.
 */
package com.solvaza.lenovo.ft.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.util.DebugLog;

public class VideoActivity extends AppCompatActivity {


    @BindView(R.id.jiaozi)
    JZVideoPlayerStandard jiaozi;
    @BindView(R.id.video_tv)
    TextView mtitle;
    @BindView(R.id.video_title)
    RelativeLayout videoTitle;
    /**
     * Filled by loadIntent before onResume passes it to setUp; a missing extra leaves it null.
     */
    private String url;
    private String thumbUrl;
    /**
     * Set in loadIntent, which onCreate calls before posting the first message, so the first poll
     * never finds it null.
     */
    private Configuration configuration;
    private int orientation;
    // Polls the orientation every 500 ms and hides the title bar in landscape.
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    orientation = configuration.orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        videoTitle.setVisibility(View.GONE);
                    } else {
                        videoTitle.setVisibility(View.VISIBLE);
                    }
                    // Re-posting from inside the handler keeps the loop alive until onDestroy
                    // removes message 1.
                    handler.sendEmptyMessageDelayed(1, 500);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding has to come before loadIntent, because loadIntent writes the title into mtitle.
        ButterKnife.bind(this);
        DebugLog.log("------------------oncreate");
        loadIntent();

        // The first check runs at once; later ones follow from the handler's own re-posting.
        handler.sendEmptyMessage(1);
    }

    private void loadIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        thumbUrl = intent.getStringExtra("thumb");
        String title = intent.getStringExtra("title");
        mtitle.setText(title);
        configuration = getResources().getConfiguration();

    }


    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.log("------------------onresume");
        JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        // Setup runs on every resume rather than once in onCreate, because onPause releases all
        // videos and the player has to be prepared again.
        jiaozi.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        Glide.with(this).asBitmap().load(thumbUrl).into(jiaozi.thumbImageView);

    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press itself, and the activity then
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the chain of delayed messages would keep posting and touching videoTitle
        // after the activity is gone.
        handler.removeMessages(1);
    }

    @OnClick(R.id.video_back)
    public void onViewClicked() {
        finish();
    }
}
