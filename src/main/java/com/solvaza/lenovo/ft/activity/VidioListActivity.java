/*
 * Shows a list of videos fetched from a remote endpoint. onCreate binds the views, then initViews
 * sets the header and prepares the adapter and an empty list, and loadVideos sends an asynchronous
 * GET. Its success handler turns each usable "data" entry into a VideoBean and hands the whole
 * list to the adapter. The progress bar is hidden once the request ends, whether it succeeded,
 * failed or its body could not be parsed.
 */
package com.solvaza.lenovo.ft.activity;

import cz.msebera.android.httpclient.Header;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.adapter.VideoAdapter;
import com.solvaza.lenovo.ft.bean.VideoBean;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VidioListActivity extends AppCompatActivity {

    @BindView(R.id.go_back)
    ImageView goBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.vidio_listt)
    RecyclerView vidioListt;
    /**
     * Collects the parsed entries; initViews creates it, so loadVideos must run after initViews.
     */
    private List<VideoBean> videos;
    private VideoAdapter adapter;
    private Retrofit dataSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidiolist);
        ButterKnife.bind(this);
        initViews();
        loadVideos();

    }

    /**
     * The null checks make each object be created only once, even if the method runs again; the
     * header gets its fixed title and a visible back arrow.
     */
    private void initViews() {
        title.setText("金融大视野");
        goBack.setVisibility(View.VISIBLE);

        if (dataSource == null) {
            dataSource = ApiClient.getInstance().getRetrofit();
        }
        if (adapter == null) {
            adapter = new VideoAdapter(this);
        }
        if (videos == null) {
            videos = new ArrayList<>();
        }
        vidioListt.setAdapter(adapter);
        vidioListt.setLayoutManager(new LinearLayoutManager(this));

    }

    private void loadVideos() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The handler is created on the main thread, so the library delivers its callbacks there,
        // which lets them change views directly.
        client.get(ApiClient.url("http://203.0.113.10/index.php/home/interface5/qwsp"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform's default charset.
                String result = new String(responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Without a "data" array the list stays empty. An entry without a non-empty
                    // "knowledgeList" is left out, and only its first element is read.
                    JSONArray data = jsonObject.optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        // Each element is re-parsed from its string form; an element that is not a
                        // JSON object throws JSONException and ends the loop.
                        JSONObject show = new JSONObject(data.get(i).toString());
                        String cover = show.optString("cover");
                        JSONArray videoInfo = show.optJSONArray("knowledgeList");
                        if (videoInfo == null || videoInfo.length() == 0) {
                            continue;
                        }
                        JSONObject o = new JSONObject(videoInfo.get(0).toString());
                        // Missing keys give empty strings; for example an entry with cover "c" and
                        // a first list element with title "t" and videoID "v" becomes
                        // VideoBean("v", "c", "t").
                        String videoTitle = o.optString("title");
                        String videoId = o.optString("videoID");
                        videos.add(new VideoBean(videoId, cover, videoTitle));
                    }
                    // Called once after the loop, so if parsing throws partway the adapter
                    // receives no rows, even those already added to videos.
                    adapter.setBeans(videos);
                } catch (JSONException e) {
                }
                // Reached after both a complete parse and a caught JSONException.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the list stays empty and only the progress bar is hidden.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
       finish();
    }
}
