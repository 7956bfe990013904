/*
 * Shows one news channel as a paged vertical list and opens a tapped row's url in
 * HomeContentActivity. onCreateView binds the views and attaches the adapter. Only the first view
 * of this fragment instance creates the adapter and fires the first request. Pull-to-refresh and
 * load-more both end in loadData, and all three share the page counter. Load-more raises the
 * counter before asking. Refresh resets it to 1 and clears the rows. The callbacks step it back
 * when a page brings nothing, and finishLoading closes whichever pull animation is open.
 */
package com.solvaza.lenovo.ft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.api.ApiService;
import com.solvaza.lenovo.ft.activity.HomeContentActivity;
import com.solvaza.lenovo.ft.adapter.NewsHardAdaoter;
import com.solvaza.lenovo.ft.util.RefreshConfig;
import com.solvaza.lenovo.ft.util.ItemClickListener;
import com.solvaza.lenovo.ft.bean.FourBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * 要闻页面: a channel's list by page from 1; load-more asks for the next page, refresh starts
 * again at page 1.
 */
public class HardNewFragment extends Fragment {

    // 要闻频道
    private static final int CHANNEL = 10101;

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

    /**
     * Set by onCreateView and released in onDestroyView; after that the bound view fields stay
     * null until a new view is created.
     */
    Unbinder unbinder;
    /**
     * Lives as long as the fragment, not its view, so rows already loaded survive a detach and
     * attach and are not fetched again.
     */
    private NewsHardAdaoter adapter;

    // 当前页
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyview, container, false);
        // Fills the five view fields; none of them may be touched before this call.
        unbinder = ButterKnife.bind(this, view);
        listBack.setVisibility(View.GONE);
        listTitle.setVisibility(View.GONE);
        RefreshConfig.getInstance(freshLayout);

        // A recreated view finds the adapter already built, reattaches it with its rows and sends
        // no second first-page request.
        if (adapter == null) {
            adapter = new NewsHardAdaoter(getActivity());
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position, String url) {
                    // The row's url travels to the article screen under the "url" extra.
                    startActivity(new Intent(getActivity(), HomeContentActivity.class).putExtra("url", url));
                }
            });
            loadData();
        }
        // The RecyclerView is new with every view, so the adapter and a new layout manager are set
        // each time.
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        setupRefresh();
        return view;
    }

    /**
     * Runs for every new view, because each view brings its own SmartRefreshLayout.
     */
    private void setupRefresh() {
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; if it fails, the callback lowers it again. For
                // example, page 2 fails, page goes back to 1, and the next load-more asks for page
                // 2 again.
                page++;
                loadData();
            }
        });
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts from the first page and drops the shown rows first, so the new page 1
                // replaces the list instead of being appended to it.
                page = 1;
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
            }
        });
    }

    /**
     * Asks for CHANNEL at the current page value. The answer arrives asynchronously, possibly
     * after the view is gone. Rows still go into the adapter, which outlives the view, and
     * finishLoading handles the missing views.
     */
    private void loadData() {
        Call<FourBean> call = ApiClient.getInstance().getRetrofit().create(ApiService.class).fetchChannelList(CHANNEL, page);
        call.enqueue(new Callback<FourBean>() {
            @Override
            public void onResponse(Call<FourBean> call, Response<FourBean> response) {
                // Only a body whose code is 200 counts as an answer; Retrofit gives a null body
                // for a non-2xx status, which also lands in the else branch.
                if (response.body() != null && response.body().getCode() == 200) {
                    List<FourBean.DataBean> data = response.body().getData();
                    // Null or empty data means the channel has no further page.
                    boolean isData = data != null && !data.isEmpty();
                    if (isData) {
                        adapter.addItems(data);
                    }
                    // An empty answer passes true, which stops load-more; a page with rows leaves
                    // it enabled.
                    finishLoading(!isData);
                } else {
                    // A rejected answer undoes the increment so the same page is requested next
                    // time.
                    page--;
                    finishLoading(false);
                }
            }

            @Override
            public void onFailure(Call<FourBean> call, Throwable t) {
                // The page did not come: the next load-more asks for it again.
                page--;
                finishLoading(false);
            }
        });
    }

    /**
     * An empty page steps page back, so the next load-more asks for it again.
     */
    private void finishLoading(boolean isNoMoreData) {
        // After onDestroyView the bindings are cleared, so there is no animation to end; the page
        // counter has already been adjusted by the caller.
        if (freshLayout == null) {
            return;
        }
        if (isNoMoreData) {
            // For example, load-more raised page to 3 and page 3 was empty: page returns to 2 and
            // load-more is switched off.
            page--;
            freshLayout.setEnableLoadMore(false);
        }
        // Both are ended because the same request serves refresh and load-more; the progress bar
        // disappears after the first answer, whatever it was.
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released; the adapter and the page counter stay with the fragment.
        unbinder.unbind();
    }
}
