/*
 * Opens MainActivity's industry tab and checks its three pages: HardNewFragment, ShortMsgFragment
 * and RelativeFragment. Each shows a RecyclerView inside a SmartRefreshLayout. The tests cover
 * first rows, load-more, pull-down refresh and error answers. They also open a row in
 * HomeContentActivity and leave while requests are in flight. titles() reads only laid-out
 * children, which is why the class config makes the screen tall enough for eight rows.
 */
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The industry page's tabs 要闻, 短讯 and 相关.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough for eight rows.
@Config(qualifiers = "w360dp-h1200dp")
public class IndustryTest {
    /**
     * Kept so a test can pause, stop and destroy the activity while a request is pending.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void openIndustry() throws Exception {
        TestSupport.server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Switching to the industry tab creates the pager read below.
        TestSupport.click(main.findViewById(R.id.tab_industry));
        pager = main.findViewById(R.id.industry_pager);
    }

    private RecyclerView page(int index, Class<? extends Fragment> type) {
        pager.setCurrentItem(index);
        // Reads that fragment's view, so it relies on getItem returning the fragment that is on
        // screen.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        assertTrue(type.isInstance(page));
        // The list's parent is the SmartRefreshLayout that the tests drag.
        return page.getView().findViewById(R.id.recycle);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows laid out as children are read, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks a row and returns the started intent after checking that it targets the article
     * screen.
     */
    private Intent openRow(RecyclerView list, int row) {
        TestSupport.click(list.getChildAt(row));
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
            // At first only the first tab's icon is selected.
            assertEquals(i == 0, icon.isSelected());
        }
        final RecyclerView list = page(0, HardNewFragment.class);
        TestSupport.waitFor("要闻 rows", () -> list.getChildCount() == 4);
        assertEquals("国务院部署稳增长政策举措", titles(list).get(0));
        // Dragging with true starts load-more, which asks for page 2.
        TestSupport.drag((View) list.getParent(), true);
        TestSupport.waitFor("more 要闻 rows", () -> list.getChildCount() == 8);
        // Eight distinct titles mean page 2 did not repeat page 1.
        assertEquals(8, new HashSet<>(titles(list)).size());
        // Row 5 is the second row of page 2.
        assertTrue(openRow(list, 5).getStringExtra("url").endsWith("/index.php/Home/interface5/fx678_whjjs?id=304"));
    }

    @Test
    public void shortMessagesLoadOlderRefreshFromTheNewestAndOpenTheMessage() throws Exception {
        final RecyclerView list = page(1, ShortMsgFragment.class);
        TestSupport.waitFor("短讯 rows", () -> list.getChildCount() == 4);
        assertEquals("美元指数短线走高", titles(list).get(0));
        TestSupport.drag((View) list.getParent(), true);
        TestSupport.waitFor("older 短讯 rows", () -> list.getChildCount() == 8);
        assertEquals("伦敦金短线拉升", titles(list).get(6));
        // Dragging with false is a pull-down, which reloads the newest messages and replaces the
        // older ones.
        TestSupport.drag((View) list.getParent(), false);
        TestSupport.waitFor("the newest 短讯 again", () -> list.getChildCount() == 4);
        assertEquals("美元指数短线走高", titles(list).get(0));

        Intent intent = openRow(list, 2);
        // The short_msg extra makes HomeContentActivity show the message text, compared here after
        // trimming.
        assertTrue(intent.hasExtra("short_msg"));
        HomeContentActivity message = Robolectric.buildActivity(HomeContentActivity.class, intent).setup().get();
        final TextView text = message.findViewById(R.id.test_tv);
        TestSupport.waitFor("the message", () -> message.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("快讯：日经指数午盘收涨。本文为快讯栏目第3条消息，内容由本站整理。", text.getText().toString().trim());
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aScrollRightAfterAPullDownBindsNoRowThatIsGone() throws Exception {
        final RecyclerView list = page(1, ShortMsgFragment.class);
        TestSupport.waitFor("短讯 rows", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        // Moves to the last row so the pull-up reaches the end of the list.
        list.scrollToPosition(3);
        TestSupport.idleFor(100);
        TestSupport.drag((View) list.getParent(), true);
        TestSupport.waitFor("older 短讯 rows", () -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(0);
        TestSupport.idleFor(100);
        // Eight rows no longer fit, so there is content below the top.
        assertTrue(list.canScrollVertically(1));
        TestSupport.drag((View) list.getParent(), false);
        // Scrolling right after the pull-down binds rows while the list is replaced; the test
        // fails if that touches a position that no longer exists.
        list.scrollBy(0, 400);
        TestSupport.waitFor("the newest 短讯 again", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void errorAnswersEndThePullsAndTheMissedPageComesNext() throws Exception {
        final RecyclerView shortMsgs = page(1, ShortMsgFragment.class);
        final RecyclerView related = page(2, RelativeFragment.class);
        TestSupport.waitFor("rows", () -> shortMsgs.getChildCount() == 4 && related.getChildCount() == 4);
        // A code other than 200, an error status without a body, then no answer at all.
        for (int status : new int[]{200, 500, 0}) {
            // A 200 status carries a body with code 400; the other two statuses have no body.
            TestSupport.answerAll(status, status == 200 ? "{\"code\":400,\"msg\":\"error\"}" : "");
            for (RecyclerView list : new RecyclerView[]{shortMsgs, related}) {
                SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
                final View footer = refresh.getChildAt(refresh.getChildCount() - 1);
                TestSupport.drag(refresh, true);
                // The footer appears when load-more starts and must disappear after the failure.
                assertTrue(footer.isShown());
                TestSupport.waitFor("the failed load-more to end", () -> !footer.isShown());
            }
        }
        TestSupport.server();
        // After three failures on each list, the next pull brings 相关's second page, so every
        // failure stepped its page back.
        TestSupport.drag((View) related.getParent(), true);
        TestSupport.waitFor("the second 相关 page", () -> related.getChildCount() == 8);
        assertEquals("相关保险资金加大权益配置", titles(related).get(7));
    }

    @Test
    public void pagesLeftBeforeTheirAnswersKeepTheirRowsAndCrashNothing() throws Exception {
        // Shows 相关 so that its first request starts.
        page(2, RelativeFragment.class);
        // 相关's view goes before its first answer comes, then comes again.
        pager.setCurrentItem(0);
        TestSupport.idleFor(500);
        final RecyclerView related = page(2, RelativeFragment.class);
        TestSupport.idleFor(500);
        // Four rows, not eight: the answer that came after the view was gone went into the kept
        // adapter, and the new view sent no second first-page request.
        assertEquals(4, related.getAdapter().getItemCount());
        assertEquals(4, related.getChildCount());

        // The user leaves while 短讯 loads more.
        RecyclerView shortMsgs = page(1, ShortMsgFragment.class);
        TestSupport.drag((View) shortMsgs.getParent(), true);
        // Destroys the activity while load-more waits for its answer; the idle lets the answer
        // arrive, and the test fails if it crashes.
        controller.pause().stop().destroy();
        TestSupport.idleFor(500);
    }

    @Test
    public void relatedTabStartsAtPageOneAndLoadsTheNextWithoutRepeats() throws Exception {
        final RecyclerView list = page(2, RelativeFragment.class);
        TestSupport.waitFor("相关 rows", () -> list.getChildCount() == 4);
        // The first page starts with this title, so the tab began at page 1.
        assertEquals("相关部门出台小微企业扶持政策", titles(list).get(0));
        TestSupport.drag((View) list.getParent(), true);
        TestSupport.waitFor("more 相关 rows", () -> list.getChildCount() == 8);
        assertEquals("相关保险资金加大权益配置", titles(list).get(7));
        // Eight distinct titles mean page 2 added new rows rather than repeating page 1.
        assertEquals(8, new HashSet<>(titles(list)).size());
        assertTrue(openRow(list, 0).getStringExtra("url").endsWith("fx678_whjjs?id=609"));
    }
}
