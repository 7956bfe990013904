/*
 * Shows a paged list of channel items in a pull-to-refresh RecyclerView and opens a tapped item's
 * url in HomeContentActivity. Pull-down resets page to 1 and empties the adapter, pull-up raises
 * page by one, and both then go through loadData. Each answer arrives in a Retrofit callback that
 * adds rows to the adapter and then calls finishLoading. finishLoading stops the spinners, hides
 * the progress bar and, on an empty page, turns load-more off. page is the state these paths
 * share: it is lowered again after a failed or empty load, so it points back at the page before.
 */
package com.solvaza.lenovo.ft.fragment;

import android.content.Context;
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
import com.solvaza.lenovo.ft.adapter.FourAdapter;
import com.solvaza.lenovo.ft.util.RefreshConfig;
import com.solvaza.lenovo.ft.util.ItemClickListener;
import com.solvaza.lenovo.ft.util.DebugLog;
import com.solvaza.lenovo.ft.bean.FourBean;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class RelativeFragment extends Fragment {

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
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where unbinding nulls the
     * view fields above.
     */
    Unbinder unbinder;
    /**
     * Kept on the fragment instance, so a view rebuilt after onDestroyView reuses the same adapter
     * and its rows.
     */
    private FourAdapter adapter;

    // 当前页
    private int page = 1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves adding the view to its container to the fragment manager.
        View view = inflater.inflate(R.layout.recyview, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initViews creates the adapter, and loadData and its callback need it, so this order must
        // stay. A recreated view keeps the adapter's rows, so only an adapter without rows loads.
        initViews();
        setupRefresh();
        if (adapter.getData() == null) {
            loadData();
        }

        return view;
    }

    private void initViews() {
        listBack.setVisibility(View.GONE);
        listTitle.setVisibility(View.GONE);
        RefreshConfig.getInstance(freshLayout);

        if (adapter == null) {
            adapter = new FourAdapter(getActivity());
        }
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that adding or removing rows never changes its own size, so it need
        // not remeasure itself for each page.
        recycle.setHasFixedSize(true);
    }

    private void loadData() {
        // page starts at 1 for the first call. Example: load-more from page 3
        // asks for page 4, and if page 4 comes back empty, finishLoading sets page back to 3.
        Call<FourBean> call1 = ApiClient.getInstance().getRetrofit().create(ApiService.class).fetchChannelList(10104, page);
        DebugLog.log("-------------------four pager: " + page);
        // onResponse runs for any HTTP answer, error statuses included; onFailure runs only when
        // no answer arrived or it could not be read.
        call1.enqueue(new Callback<FourBean>() {
            @Override
            public void onResponse(Call<FourBean> call, Response<FourBean> response) {
                // Any other answer, an error status without a body included, fails like a failed call.
                if (response.body() != null && response.body().getCode() == 200) {
                    List<FourBean.DataBean> data = response.body().getData();
                    // A null list and an empty list both count as no data.
                    boolean isData = data != null && !data.isEmpty();
                    if (isData) {
                        adapter.addData(data);
                    }
                    // Example: a refresh that gets an empty page 1 passes true here, so page drops
                    // to 0 and load-more is switched off.
                    finishLoading(!isData);
                } else {
                    // Example: if the first load of page 1 fails, page drops to 0, and the next
                    // load-more raises it back to 1.
                    page--;
                    finishLoading(false);
                }
            }

            @Override
            public void onFailure(Call<FourBean> call, Throwable t) {
                // The page did not come, so page steps back for the next load-more to ask for it
                // again; false keeps load-more on.
                page--;
                finishLoading(false);
            }
        });
        //RecycleView Item点击事件
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position,String url) {
                startActivity(new Intent(getActivity(), HomeContentActivity.class)
                        .putExtra("url", url));

            }
        });

    }

    /**
     * With isNoMoreData true, this undoes the page++ from load-more so the same page is asked for
     * again. It does nothing once unbind has cleared the views.
     */
    private void finishLoading(boolean isNoMoreData) {
        if (freshLayout == null) {
            return;
        }
        if (isNoMoreData) {
            page--;
            freshLayout.setEnableLoadMore(false);
        }
        // Both finish calls are made whichever gesture started the load, and the progress bar
        // shown for the first load is hidden here too.
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        progressBar.setVisibility(View.GONE);
    }

    private void setupRefresh() {
        // These default creators are static, so they apply to every SmartRefreshLayout in the app;
        // ShortMsgFragment installs the same pair. Each new header or footer also sets the
        // layout's primary colours.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimaryDark, android.R.color.white);  //全局设置主题颜色
                return new BallPulseFooter(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimaryDark, android.R.color.white);
                return new WaterDropHeader(context);
            }
        });

        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request; the callback lowers it again if that page
                // fails or comes back empty.
                page++;
                loadData();
            }
        });
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared before the request, so the list stays empty if the page-1 load
                // fails.
                page = 1;
                if (adapter.getData() != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards the view fields are null, which finishLoading checks for when a callback
        // arrives late.
        unbinder.unbind();
    }
}
