/*
 * Builds a home screen with an auto-scrolling banner pager, a news list that loads more items page
 * by page, and shortcut buttons that open section screens. onViewCreated runs initViews first,
 * then loadBanners and loadNews send HTTP requests, and initRefresh connects the load-more gesture
 * back to loadNews. The callbacks fill the pager adapter and the news adapter. maxId is the state
 * shared between pages: each news answer stores an id, and the next request sends it back as
 * "maxid". Bound views are released in onDestroyView, so callbacks that arrive late must check
 * them for null first.
 */
package com.solvaza.lenovo.ft.fragment;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.activity.HomeContentActivity;
import com.solvaza.lenovo.ft.activity.SeeMoreActivity;
import com.solvaza.lenovo.ft.activity.VidioListActivity;
import com.solvaza.lenovo.ft.adapter.NewsAdapter;
import com.solvaza.lenovo.ft.adapter.PagerAdapter;
import com.solvaza.lenovo.ft.bean.MyBean;
import com.solvaza.lenovo.ft.util.ItemClickListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Home extends Fragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.home_list)
    RecyclerView homeList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;

    private Retrofit repository;
    private AsyncHttpClient httpClient;
    private RequestManager imageLoader;
    private PagerAdapter pagerAdapter;
    private List<String> bannerUrls;
    private List<ImageView> bannerViews;
    private ImageView firstBannerView, secondBannerView, thirdBannerView;
    /**
     * Null until the first news answer arrives; after that it holds the data object's "id", which
     * the next loadNews sends to continue from where the list ends.
     */
    private String maxId;

    private NewsAdapter newsAdapter;

    Unbinder binder;

    @SuppressLint("HandlerLeak")
    private  Handler autoScrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (viewPager != null) {
                        int currItem = viewPager.getCurrentItem();
                        // Wraps around after the last page: with 3 pages, getCount() - 1 is 2, so
                        // item 2 goes to 0 and items 0 and 1 go forward by one.
                        if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1)
                            viewPager.setCurrentItem(0);
                        else
                            viewPager.setCurrentItem(currItem + 1);
                        // The repost sits inside the null check, so once unbind clears viewPager
                        // the next message ends the loop.
                        autoScrollHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView =  inflater.inflate(R.layout.fragment_home, container, false);
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(getResources().getString(R.string.app_name));

        // Must run first: loadNews and loadBanners use httpClient, newsAdapter and the banner
        // lists that initViews creates.
        initViews();

        loadBanners();
        loadNews();
        initRefresh();
    }

    /**
     * The ImageViews and imageLoader are rebuilt on every view creation. The client, adapters and
     * lists are created only once per fragment instance and are kept when the view is recreated;
     * the banner lists are emptied then, since loadBanners fills them again.
     */
    private void initViews() {
        firstBannerView = new ImageView(getActivity());
        secondBannerView = new ImageView(getActivity());
        thirdBannerView = new ImageView(getActivity());
        firstBannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        secondBannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        thirdBannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Rebuilt on each new view so that images load into the current activity's ImageViews.
        imageLoader = Glide.with(getActivity());

        // These guards keep loaded news items and the client across view recreation within the
        // same fragment instance.
        if(repository == null)
            repository = ApiClient.getInstance().getRetrofit();
        if(httpClient == null)
            httpClient = new AsyncHttpClient();
        if (newsAdapter == null)
            newsAdapter = new NewsAdapter(getActivity());
        if(bannerUrls == null)
            bannerUrls = new ArrayList<>();
        if(bannerViews == null)
            bannerViews = new ArrayList<>();
        if (pagerAdapter == null)
            pagerAdapter = new PagerAdapter(getActivity());
        bannerUrls.clear();
        bannerViews.clear();

        // The adapter is attached empty; its pages appear only when the banner answer calls
        // setImages.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);


        //设置适配器和适配器item的排列方式
        homeList.setAdapter(newsAdapter);
        homeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        homeList.setHasFixedSize(true);
        // With nested scrolling off, the list does not take scroll gestures for itself, and the
        // layout around it handles the scrolling.
        homeList.setNestedScrollingEnabled(false);
    }

    private void loadNews() {
        //首页新闻
        RequestParams params = new RequestParams();
        params.put("channel",29 );
        // Before the first answer this is null; later calls send the id that the previous answer
        // stored.
        params.put("maxid",maxId );
        httpClient.post(ApiClient.url("http://203.0.113.10/index.php/home/interface/title"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // unbind has cleared the views when the user left before the answer.
                if (progressBar == null)
                    return;
                progressBar.setVisibility(View.GONE);
                List<MyBean> stringList = new ArrayList<>();
                MyBean bean;
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    JSONObject optJsonObject = jsonObject.getJSONObject("data");
                    // optInt gives 0 when "id" is missing, so maxId then becomes "0" instead of
                    // null.
                    maxId = String.valueOf(optJsonObject.optInt("id"));
                    JSONArray optJsonArray = optJsonObject.getJSONArray("list");
                    // An empty page means there is nothing more to load, so load-more is switched
                    // off and the footer stops calling loadNews.
                    if(optJsonArray.length() == 0){
                        freshLayout.setEnableLoadMore(false);
                    }
                    JSONObject subJsonObject = null;
                    for(int i=0;i<optJsonArray.length();i++){
                        subJsonObject = new JSONObject(optJsonArray.get(i).toString());
                        String title = subJsonObject.optString("newsTitle");
                        String time  = subJsonObject.optString("publishTime");
                        // The article link is the endpoint plus the item's id; this string is what
                        // the click listener passes to HomeContentActivity as "url".
                        String url = ApiClient.url("http://203.0.113.10/index.php/Home/interface4/fx168_acticle?id=")+subJsonObject.optString("id");
                        String image = subJsonObject.optString("image");

                        bean = new MyBean(title,time,url,image);
                        stringList.add(bean);
                    }
                }catch (JSONException e){

                }
                // If parsing throws part way through, the items parsed before the error are still
                // appended, and load-more is still finished.
                newsAdapter.addItems(stringList);
                // Ends the footer's loading state so that the next load-more gesture can fire.
                freshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The check skips the UI calls when the view has already been unbound.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    freshLayout.finishLoadMore();
                }
            }
        });

        // Registered again on every loadNews call; each call replaces the previous listener with
        // an equivalent one.
        newsAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String article) {
                Intent itemIntent = new Intent(getActivity(), HomeContentActivity.class);
                itemIntent.putExtra("url",article);
                startActivity(itemIntent);
            }
        });
    }

    private void loadBanners() {
        // Uses its own client for each call, separate from the shared httpClient used for news.
        AsyncHttpClient bannerClient = new AsyncHttpClient();
        bannerClient.get(ApiClient.url("http://203.0.113.10/index.php/Home/interface2/caijing_turns_img"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject subObject;
                JSONArray imageUrls;
                //获取banner图片
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    imageUrls = jsonObject.getJSONArray("data");
                    Log.e("TAG", "--------data: "+imageUrls.toString());
                    for(int i=0;i<imageUrls.length();i++){
                        subObject = new JSONObject(imageUrls.getJSONObject(i).toString());
                        String imageOne = subObject.optString("img");
                        // URLs are appended; initViews empties the list before each new view, so
                        // URLs from an earlier view do not pile up.
                        bannerUrls.add(imageOne);
                        Log.e("TAG", "--------url: "+imageOne);
                    }
                    if (bannerUrls != null){
                        // Up to three pages: an answer with fewer images fills only as many.
                        ImageView[] pages = {firstBannerView, secondBannerView, thirdBannerView};
                        // For example, 5 URLs fill three pages and 2 URLs fill two, so getCount
                        // sets where the auto-scroll wraps.
                        for (int i = 0; i < pages.length && i < bannerUrls.size(); i++) {
                            //设置viewPager上的图片, 添加到view集合中
                            imageLoader.load(bannerUrls.get(i)).into(pages[i]);
                            bannerViews.add(pages[i]);
                        }
                        //添加到PagerAdapter
                        if (pagerAdapter == null)
                            pagerAdapter = new PagerAdapter(getActivity());
                        // Hands the collected ImageViews to the pager adapter that viewPager
                        // already shows.
                        pagerAdapter.setImages(bannerViews);
                        // Starts the auto-scroll loop once the pages are in the adapter, replacing a
                        // loop that an earlier view left running.
                        autoScrollHandler.removeMessages(1);
                        autoScrollHandler.sendEmptyMessage(1);
                    }
                }catch (JSONException e){

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }



    private void initRefresh() {
        //设置 Footer 为 球脉冲 样式
        freshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public @NonNull
            RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimaryDark,android.R.color.white);
                return new BallPulseFooter(context);
            }
        });

        freshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimaryDark,android.R.color.white);
                return new WaterDropHeader(context);
            }
        });
        //刷新监听
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNews();
            }
        });
        // Pull-to-refresh is off, so only the load-more footer is active and the header is not
        // used for refreshing.
        freshLayout.setEnableRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; the news callbacks and the scroll handler rely on this to
        // detect that the view is gone.
        binder.unbind();
    }

    @OnClick({R.id.hard_news, R.id.hot_article, R.id.dynamic, R.id.observe,
            R.id.information, R.id.market_msg, R.id.big_view})
    public void onViewClicked(View view) {
        // Each section button passes its title string and an index from 1 to 6 to SeeMoreActivity;
        // big_view opens the video list instead.
        switch (view.getId()) {
            case R.id.hard_news:
                openSeeMore("央行要闻", 1);
                break;
            case R.id.hot_article:
                openSeeMore("热门文章", 2);
                break;
            case R.id.dynamic:
                openSeeMore("经济商动态", 3);
                break;
            case R.id.observe:
                openSeeMore("成交观察", 4);
                break;
            case R.id.information:
                openSeeMore("期货资讯", 5);
                break;
            case R.id.market_msg:
                openSeeMore("现货消息", 6);
                break;
            case R.id.big_view:
                startActivity(new Intent(getActivity(), VidioListActivity.class));
                break;
        }
    }

    /**
     * SeeMoreActivity gets the tab title under "title" and the section number under "index".
     */
    private void openSeeMore(String tabTitle, int index) {
        Intent intent = new Intent(getActivity(), SeeMoreActivity.class);
        intent.putExtra("title", tabTitle);
        intent.putExtra("index", index);
        startActivity(intent);
    }

}
