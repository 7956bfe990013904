/*
 * Shows one home-page list in full. The "index" extra picks both the adapter in setupAdapter and
 * the request in loadData, and PageCallback adds each answer's rows to that adapter. Pull-up
 * raises page and loads again; pull-down resets page and maxId, puts in a fresh adapter and loads
 * from the start. Lists 2 to 6 are paged by page number, while list 1 pages by the maxId each
 * answer returns. Both switches must map an index to matching adapter and row types, since addRows
 * casts by adapter class.
 */
package com.solvaza.lenovo.ft.activity;

import android.content.Intent;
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
import com.solvaza.lenovo.ft.api.ApiService;
import com.solvaza.lenovo.ft.adapter.BaseAdapter;
import com.solvaza.lenovo.ft.adapter.CantralBankAdapter;
import com.solvaza.lenovo.ft.adapter.FourAdapter;
import com.solvaza.lenovo.ft.adapter.FuturesAdapter;
import com.solvaza.lenovo.ft.adapter.GoodsAdapter;
import com.solvaza.lenovo.ft.adapter.HotArticleAdapter;
import com.solvaza.lenovo.ft.bean.CantralBankBean;
import com.solvaza.lenovo.ft.bean.FourBean;
import com.solvaza.lenovo.ft.bean.FutruesBean;
import com.solvaza.lenovo.ft.bean.HomeBean;
import com.solvaza.lenovo.ft.bean.SpotsGoodsBean;
import com.solvaza.lenovo.ft.util.ItemClickListener;
import com.solvaza.lenovo.ft.util.RefreshConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * 查看更多: one list of the home page by its "index" (1–6) under its "title". Pull-up loads the
 * next rows, pull-down loads again from the start, a row opens its article.
 */
public class SeeMoreActivity extends AppCompatActivity implements ItemClickListener {

    // 央行要闻 经济商动态 成交观察 的频道
    private static final int CENTRAL_BANK_CHANNEL = 31;
    private static final int DYNAMIC_CHANNEL = 10102;
    private static final int OBSERVE_CHANNEL = 10103;

    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.list_back)
    ImageView listBack;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private int index;
    /**
     * Number of the page last asked for; it is raised before a load-more request and lowered again
     * when that request brings nothing.
     */
    private int page = 1;
    /**
     * Used only by list 1: it is 0 for the first request and afterwards the id from the last
     * answer.
     */
    private int maxId;
    /**
     * Kept as the plain type because its class varies with index; addRows tells the classes apart.
     */
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyview);
        ButterKnife.bind(this);
        listTitle.setText(getIntent().getStringExtra("title"));
        index = getIntent().getIntExtra("index", 1);
        RefreshConfig.getInstance(freshLayout);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        setupAdapter();
        setupRefresh();
        loadData();
    }

    private void setupAdapter() {
        // Index 2 is hot articles, 6 is spot goods, 1 is the central bank and 5 is futures; any
        // other index, such as 3 or 4, gets FourAdapter.
        switch (index) {
            case 2:
                HotArticleAdapter hotArticleAdapter = new HotArticleAdapter(this);
                hotArticleAdapter.setOnItemClickListener(this);
                adapter = hotArticleAdapter;
                break;
            case 6:
                GoodsAdapter goodsAdapter = new GoodsAdapter(this);
                goodsAdapter.setItemClickListener(this);
                adapter = goodsAdapter;
                break;
            default:
                BaseAdapter<?> baseAdapter = index == 1 ? new CantralBankAdapter(this)
                        : index == 5 ? new FuturesAdapter(this) : new FourAdapter(this);
                baseAdapter.setOnItemClickListener(this);
                adapter = baseAdapter;
        }
        // Setting a new adapter drops every row of the old one, which is how a pull-down refresh
        // clears the list.
        recycle.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    private void addRows(List rows) {
        if (adapter instanceof HotArticleAdapter) {
            ((HotArticleAdapter) adapter).addData(rows);
        } else if (adapter instanceof GoodsAdapter) {
            ((GoodsAdapter) adapter).addItems(rows);
        } else {
            ((BaseAdapter) adapter).addData(rows);
        }
    }

    private void setupRefresh() {
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before loading, so loadData asks for the next page, e.g. 1 becomes 2 on
                // the first pull-up.
                page++;
                loadData();
            }
        });
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                maxId = 0;
                // Turns load-more back on after an empty page turned it off.
                freshLayout.setEnableLoadMore(true);
                setupAdapter();
                loadData();
            }
        });
    }

    private void loadData() {
        ApiService service = ApiClient.getInstance().getRetrofit().create(ApiService.class);
        switch (index) {
            case 1:
                // Asks with maxId instead of page; page is still raised and lowered here but is
                // not sent.
                service.fetchTitles(CENTRAL_BANK_CHANNEL, maxId).enqueue(new PageCallback<CantralBankBean>() {
                    @Override
                    List rows(CantralBankBean body) {
                        // Returning null sends the answer down the no-rows path in PageCallback.
                        if (body.getCode() != 200) {
                            return null;
                        }
                        // 下一次请求的maxid
                        maxId = body.getData().getId();
                        return body.getData().getList();
                    }
                });
                break;
            case 2:
                service.fetchHomeNews(page).enqueue(new PageCallback<HomeBean>() {
                    @Override
                    List rows(HomeBean body) {
                        return body.getCode() == 200 ? body.getData() : null;
                    }
                });
                break;
            case 3:
            case 4:
                service.fetchChannelList(index == 3 ? DYNAMIC_CHANNEL : OBSERVE_CHANNEL, page).enqueue(new PageCallback<FourBean>() {
                    @Override
                    List rows(FourBean body) {
                        return body.getCode() == 200 ? body.getData() : null;
                    }
                });
                break;
            case 5:
                service.fetchFutures(page).enqueue(new PageCallback<FutruesBean>() {
                    @Override
                    List rows(FutruesBean body) {
                        return body.getCode() == 200 ? body.getData() : null;
                    }
                });
                break;
            default:
                service.fetchSpotsGoods(page).enqueue(new PageCallback<SpotsGoodsBean>() {
                    @Override
                    List rows(SpotsGoodsBean body) {
                        return body.getCode() == 200 ? body.getData() : null;
                    }
                });
        }
    }

    /**
     * Adds the rows of an answer; no rows turn load-more off and step page back.
     */
    private abstract class PageCallback<T> implements Callback<T> {
        /**
         * Picks the row list out of a parsed body, or returns null when the answer's code is not
         * 200.
         */
        abstract List rows(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A null body, as with an error status, counts the same as no rows.
            List rows = response.body() == null ? null : rows(response.body());
            boolean isData = rows != null && !rows.isEmpty();
            if (isData) {
                addRows(rows);
            } else {
                // Steps back to the last page that had rows: a load-more that asked for page 4 and
                // got nothing leaves page at 3, and an empty first load sets it to 0.
                page--;
                // Stays off until a pull-down refresh turns it on again.
                freshLayout.setEnableLoadMore(false);
            }
            // Called on every path so neither the refresh header nor the load-more footer keeps
            // spinning.
            finishLoading();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // The page did not come: the next load-more asks for it again.
            page--;
            finishLoading();
        }
    }

    private void finishLoading() {
        // Ends both the refresh and the load-more state, since one callback serves both kinds of
        // request, and hides the progress bar for good.
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position, String url) {
        startActivity(new Intent(this, HomeContentActivity.class).putExtra("url", url));
    }

    @OnClick(R.id.list_back)
    public void onViewClicked() {
        finish();
    }
}
