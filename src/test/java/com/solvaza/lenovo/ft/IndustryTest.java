package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaza.lenovo.ft.activity.HomeContentActivity;
import com.solvaza.lenovo.ft.activity.MainActivity;
import com.solvaza.lenovo.ft.fragment.HardNewFragment;
import com.solvaza.lenovo.ft.fragment.RelativeFragment;
import com.solvaza.lenovo.ft.fragment.ShortMsgFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 7: the industry page's tabs 要闻, 短讯 and 相关.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough for eight rows.
@Config(qualifiers = "w360dp-h1200dp")
public class IndustryTest {
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void openIndustry() throws Exception {
        Jobs.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.click(main.findViewById(R.id.tab_industry));
        pager = main.findViewById(R.id.industry_pager);
    }

    private RecyclerView page(int index, Class<? extends Fragment> type) {
        pager.setCurrentItem(index);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        assertTrue(type.isInstance(page));
        return page.getView().findViewById(R.id.recycle);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    private Intent openRow(RecyclerView list, int row) {
        Jobs.click(list.getChildAt(row));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeContentActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void hardNewsTabLoadsByPageAndOpensArticles() throws Exception {
        TabLayout tabs = main.findViewById(R.id.industry_tab);
        String[] names = {"要闻", "短讯", "相关"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText().toString());
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.iv);
            assertEquals(i == 0, icon.isSelected());
        }
        final RecyclerView list = page(0, HardNewFragment.class);
        Jobs.waitFor("要闻 rows", () -> list.getChildCount() == 4);
        assertEquals("国务院部署稳增长政策举措", titles(list).get(0));
        Jobs.drag((View) list.getParent(), true);
        Jobs.waitFor("more 要闻 rows", () -> list.getChildCount() == 8);
        assertEquals(8, new HashSet<>(titles(list)).size());
        assertTrue(openRow(list, 5).getStringExtra("url").endsWith("/index.php/Home/interface5/fx678_whjjs?id=304"));
    }

    @Test
    public void shortMessagesLoadOlderRefreshFromTheNewestAndOpenTheMessage() throws Exception {
        final RecyclerView list = page(1, ShortMsgFragment.class);
        Jobs.waitFor("短讯 rows", () -> list.getChildCount() == 4);
        assertEquals("美元指数短线走高", titles(list).get(0));
        Jobs.drag((View) list.getParent(), true);
        Jobs.waitFor("older 短讯 rows", () -> list.getChildCount() == 8);
        assertEquals("伦敦金短线拉升", titles(list).get(6));
        Jobs.drag((View) list.getParent(), false);
        Jobs.waitFor("the newest 短讯 again", () -> list.getChildCount() == 4);
        assertEquals("美元指数短线走高", titles(list).get(0));

        Intent intent = openRow(list, 2);
        assertTrue(intent.hasExtra("short_msg"));
        HomeContentActivity message = Robolectric.buildActivity(HomeContentActivity.class, intent).setup().get();
        final TextView text = message.findViewById(R.id.test_tv);
        Jobs.waitFor("the message", () -> text.getText().toString().contains("日经指数午盘收涨"));
    }

    @Test
    public void relatedTabStartsAtPageOneAndLoadsTheNextWithoutRepeats() throws Exception {
        final RecyclerView list = page(2, RelativeFragment.class);
        Jobs.waitFor("相关 rows", () -> list.getChildCount() == 4);
        assertEquals("相关部门出台小微企业扶持政策", titles(list).get(0));
        Jobs.drag((View) list.getParent(), true);
        Jobs.waitFor("more 相关 rows", () -> list.getChildCount() == 8);
        assertEquals("相关保险资金加大权益配置", titles(list).get(7));
        assertEquals(8, new HashSet<>(titles(list)).size());
        assertTrue(openRow(list, 0).getStringExtra("url").endsWith("fx678_whjjs?id=609"));
    }
}
