/*
 * Shows short-message items with pull-to-refresh and load-more, paging by a time value from the
 * server instead of a page number. initViews binds the list to an adapter kept on the fragment,
 * installs the refresh listeners, starts a load and sets the click handler. Every load sends
 * lastTime; a non-empty answer adds rows and replaces lastTime with the time it carried, so the
 * next load-more continues from there. Refresh resets lastTime and empties the adapter first, and
 * finishLoading then stops the spinners and, on an empty answer, turns load-more off.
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
import com.solvaza.lenovo.ft.adapter.ShortMsgAdapter;
import com.solvaza.lenovo.ft.util.RefreshConfig;
import com.solvaza.lenovo.ft.util.ItemClickListener;
import com.solvaza.lenovo.ft.bean.ShortMsgBean;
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

/**
 * 快报页面
 */
public class ShortMsgFragment extends Fragment {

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

    Unbinder unbinder;

    // 当前下拉时间
    private String lastTime;

    // 适配器
    private ShortMsgAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyview, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs on every view creation, so unlike RelativeFragment a load starts even when the kept
        // adapter already holds rows.
        initViews();
        return view;
    }

    private void initViews() {
        listBack.setVisibility(View.GONE);
        listTitle.setVisibility(View.GONE);
        RefreshConfig.getInstance(freshLayout);

        // Created once per fragment instance and reused when the view is rebuilt.
        if (adapter == null) {
            adapter = new ShortMsgAdapter(getActivity());
        }
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycle.setHasFixedSize(true);

        setupRefresh();
        loadData();

        // Taps open HomeContentActivity with the row's url and a "short_msg" extra set to true.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String url) {
                startActivity(new Intent(getActivity(), HomeContentActivity.class)
                        .putExtra("url", url).putExtra("short_msg", true));
            }
        });
    }

    private void setupRefresh() {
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
                // There is no cursor to advance: loadData sends the lastTime left by the last
                // non-empty answer. Example: if that answer carried time T, this asks with T
                // again, and an empty reply keeps T and turns load-more off.
                loadData();
            }
        });
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // lastTime goes to a single space here, whereas the first load sends null; rows
                // are cleared before the request, so a failed refresh leaves the list empty.
                lastTime = " ";
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
            }
        });
    }

    private void loadData() {
        // On the first load lastTime is still null, since no refresh or answer has set it yet.
        Call<ShortMsgBean> call = ApiClient.getInstance().getRetrofit().create(ApiService.class).fetchShortMsg(lastTime);
        call.enqueue(new Callback<ShortMsgBean>() {
            @Override
            public void onResponse(Call<ShortMsgBean> call, Response<ShortMsgBean> response) {
                // An error status has no body: it fails like a failed call, as does any other code.
                if (response.body() != null && response.body().getCode() == 200) {
                    List<ShortMsgBean.DataBean> data = response.body().getData();
                    // A null list and an empty list both count as no data, and neither changes
                    // lastTime.
                    boolean isData = data != null && !data.isEmpty();
                    if (isData) {
                        // 用返回的时间作为下次请求的时间参数
                        lastTime = response.body().getTime();
                        adapter.addItems(data);
                    }
                    finishLoading(!isData);
                } else {
                    // Load-more stays on and lastTime is unchanged, so the next pull-up sends the
                    // same request again.
                    finishLoading(false);
                }
            }

            @Override
            public void onFailure(Call<ShortMsgBean> call, Throwable t) {
                finishLoading(false);
            }
        });
    }

    /**
     * There is no counter to roll back here, because lastTime changes only on non-empty data. It
     * does nothing once unbind has cleared the views.
     */
    private void finishLoading(boolean isNoMoreData) {
        if (freshLayout == null) {
            return;
        }
        if (isNoMoreData) {
            freshLayout.setEnableLoadMore(false);
        }
        // Both are finished whichever gesture started the load.
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; a callback that arrives later stops at finishLoading's null
        // check, though a non-empty answer still reaches the adapter first.
        unbinder.unbind();
    }
}
