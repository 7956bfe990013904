/*
 * Shows one article. initViews reads the "url" extra, and loadContent fetches that address with
 * AsyncHttpClient and renders the JSON reply as HTML into test_tv, with HtmlImageLoader supplying
 * the images. Only a reply whose code is 200 is rendered. The progress bar is hidden whenever the
 * request ends, whether by success, a JSON error or a failure. The "short_msg" extra decides which
 * part of the reply is rendered.
 */
package com.solvaza.lenovo.ft.activity;

import cz.msebera.android.httpclient.Header;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.util.DebugLog;
import com.solvaza.lenovo.ft.util.HtmlImageLoader;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示文章内容
 */
public class HomeContentActivity extends AppCompatActivity {

    @BindView(R.id.test_tv)
    TextView test_tv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.go_back)
    ImageView goBack;
    /**
     * The intent is kept so the response callback can check the "short_msg" extra later.
     */
    private Intent intent;
    private String url;
    private String html;
    private String content;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeconntent);
        ButterKnife.bind(this);
        initViews();
        loadContent();
    }

    private void initViews() {
        goBack.setVisibility(View.VISIBLE);
        title.setText("文章详情");
        intent = getIntent();
        url = intent.getStringExtra("url");
    }

    private void loadContent() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                DebugLog.log("------------------1: " +url);
                // new String(bytes) decodes the body with the platform default charset.
                html = new String(responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(html);
                    // optInt gives 0 when "code" is missing, so such a reply renders nothing and
                    // only hides the progress bar.
                    if (jsonObject.optInt("code") == 200) {
                        HtmlImageLoader imageLoader = new HtmlImageLoader(test_tv, HomeContentActivity.this);
                        if (intent.hasExtra("short_msg")) {
                            // The first entry's summary is the message; no data array fails as
                            // malformed.
                            JSONArray array = jsonObject.getJSONArray("data");

                            JSONObject object = array.getJSONObject(0);
                            test_tv.setText(Html.fromHtml(object.optString("news_summary"), imageLoader, null));
                        }else {
                            // Without short_msg, "data" is itself the HTML string; optString gives
                            // an empty string if it is absent.
                            content = jsonObject.optString("data");
                            test_tv.setText(Html.fromHtml(content, imageLoader, null));
                        }

                    }
                    progressBar.setVisibility(View.GONE);
                } catch (JSONException e) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }
}
