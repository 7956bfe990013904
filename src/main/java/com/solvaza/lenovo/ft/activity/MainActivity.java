/*
 * Hosts the three bottom tabs. onCreate binds the tab views and builds one fragment per tab,
 * clicks map each tab to its index, and showTab puts that tab's fragment on screen in a single
 * transaction. The fragments and tabs arrays run in parallel, with index 0 for home, 1 for
 * industry and 2 for mine, and showTab depends on that order.
 */
package com.solvaza.lenovo.ft.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.fragment.Fragment_Home;
import com.solvaza.lenovo.ft.fragment.Fragment_Industry;
import com.solvaza.lenovo.ft.fragment.Fragment_Mine;

/**
 * 主页面：首页 行业 我的
 * Each tab's fragment is added once and then only shown or hidden, so its view lives on.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_industry)
    TextView tabIndustry;
    @BindView(R.id.tab_mine)
    TextView tabMine;
    /**
     * Same order as tabs; a fragment's tag is "tab" plus its index, e.g. "tab2" for the mine page.
     */
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        tabs = new TextView[]{tabHome, tabIndustry, tabMine};
        // After a re-creation the fragment manager already holds the tabs' fragments.
        fragments = new Fragment[]{new Fragment_Home(), new Fragment_Industry(), new Fragment_Mine()};
        for (int i = 0; i < fragments.length; i++) {
            // Using the saved fragment instead of the new one keeps a second copy from being added
            // over it under the same tag.
            Fragment saved = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (saved != null) {
                fragments[i] = saved;
            }
        }
        // Runs on every create, so a re-created activity opens on the home tab.
        showTab(0);
    }

    @OnClick({R.id.tab_home, R.id.tab_industry, R.id.tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                showTab(0);
                break;
            case R.id.tab_industry:
                showTab(1);
                break;
            case R.id.tab_mine:
                showTab(2);
                break;
            default:
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // Only the first visit adds the fragment; later visits just show it, so its state
                // is not rebuilt.
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.container, fragments[i], "tab" + i);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        transaction.commit();
    }
}
