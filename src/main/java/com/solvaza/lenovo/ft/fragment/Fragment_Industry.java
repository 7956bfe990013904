/*
 * Shows three child fragments in a swipeable pager with a tab strip whose tabs carry custom
 * text-and-icon views. onViewCreated calls setupTabs, which creates the fragment list and
 * FVAdapter once per fragment instance and reattaches them to each new view. The tab views are set
 * after setupWithViewPager, because that call creates the tabs from the adapter's pages.
 */
package com.solvaza.lenovo.ft.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.adapter.FVAdapter;
import com.solvaza.lenovo.ft.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Industry extends Fragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.industry_tab)
    TabLayout industryTab;
    @BindView(R.id.industry_pager)
    ViewPager industryPager;

    /**
     * Created once and reused when the view is recreated, so the pager gets back the same child
     * fragment instances.
     */
    private List<Fragment> fragments;
    private FVAdapter pagerAdapter;
    Unbinder binder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_industry, container, false);
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs whether binding left industryTab null.
        DebugLog.log("---------------------view："+(industryTab == null));
        setupTabs();
    }

    private void setupTabs() {
        title.setText("行业中心");
        if(fragments == null) {
            //初始化Fragment
            fragments = new ArrayList<>(3);
            fragments.add(new HardNewFragment());
            fragments.add(new ShortMsgFragment());
            fragments.add(new RelativeFragment());
        }
        if (pagerAdapter == null)
            pagerAdapter = new FVAdapter(getChildFragmentManager(), fragments);
        // 添加viewPager
        industryPager.setAdapter(pagerAdapter);
        // 绑定ViewPager
        industryTab.setupWithViewPager(industryPager);
        // 默认第一页面
        industryPager.setCurrentItem(0);
        // 加载页面数(当前页面加两侧各x个页面)
        industryPager.setOffscreenPageLimit(1);

        // 设置Tab的样式
        industryTab.getTabAt(0).setCustomView(createTabView("要闻", R.drawable.hardnews_state));
        // getTabAt uses fixed indexes 0 to 2 that line up with the three fragments added above.
        industryTab.getTabAt(1).setCustomView(createTabView("短讯", R.drawable.ic_short_msg));
        industryTab.getTabAt(2).setCustomView(createTabView("相关", R.drawable.ic_relative_state));

    }

    /**
     * 自定义Tab图文混排
     */
    private View createTabView(String title, int iconID) {
        // Inflated with no parent, the tab view gets its layout parameters from the tab it is set
        // into.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view, null);
        TextView textView = view.findViewById(R.id.tv);
        ImageView imageView = view.findViewById(R.id.iv);
        textView.setText(title);
        imageView.setImageResource(iconID);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; setupTabs binds them again on the next view.
        binder.unbind();
    }
}
