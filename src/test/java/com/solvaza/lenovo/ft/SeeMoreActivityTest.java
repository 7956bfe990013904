/*
 * Checks the six category buttons on the home page and the SeeMoreActivity list that each one
 * opens. A button starts SeeMoreActivity with an index one greater than its position in BUTTONS.
 * Its list loads four rows; a pull-up appends four more distinct rows, and a pull-down reloads the
 * first page. Tapping a row opens HomeContentActivity with the article's URL. The four arrays are
 * parallel and indexed by button position.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solvaza.lenovo.ft.activity.HomeContentActivity;
import com.solvaza.lenovo.ft.activity.MainActivity;
import com.solvaza.lenovo.ft.activity.SeeMoreActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The six home buttons and the lists they open.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough for eight rows.
@Config(qualifiers = "w360dp-h1200dp")
public class SeeMoreActivityTest {
    /**
     * Order matters: position i must match TITLES, FIRST_ROWS and ARTICLES at i, and that button
     * opens index i + 1.
     */
    private static final int[] BUTTONS = {R.id.hard_news, R.id.hot_article, R.id.dynamic, R.id.observe,
            R.id.information, R.id.market_msg};
    private static final String[] TITLES = {"央行要闻", "热门文章", "经济商动态", "成交观察", "期货资讯", "现货消息"};
    // The newest row of each list, and where its article is asked for.
    private static final String[] FIRST_ROWS = {"央行开展七天期逆回购操作", "年终理财该如何配置", "多家经济商上调全年增速预期",
            "铜期货成交量环比放大", "沪铜期货震荡偏强", "电解铜现货升水扩大"};
    /**
     * Only the end of each URL is compared, after lower-casing it, so the server part and letter
     * case do not matter.
     */
    private static final String[] ARTICLES = {"interface4/fx168_acticle?id=209", "interface5/fhw_rdnews?url=709",
            "interface5/fx678_whjjs?id=409", "interface5/fx678_whjjs?id=509", "interface4/sina_acticle?url=809",
            "interface5/hexun_xh?url=909"};

    @Before
    public void start() throws Exception {
        // Every test needs the NewsServer and a fresh ApiClient before any activity is built.
        TestSupport.server();
    }

    @Test
    public void eachButtonOpensItsListWhichLoadsMoreAndOpensArticles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < BUTTONS.length; i++) {
            TestSupport.click(main.findViewById(BUTTONS[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The first button, hard_news, opens index 1, so the index is never 0.
            assertEquals(i + 1, intent.getIntExtra("index", 0));
            SeeMoreActivity more = Robolectric.buildActivity(SeeMoreActivity.class, intent).setup().get();
            assertEquals(TITLES[i], ((TextView) more.findViewById(R.id.list_title)).getText().toString());
            final RecyclerView list = more.findViewById(R.id.recycle);
            // Four rows is the first page the server gives for each list.
            TestSupport.waitFor(TITLES[i] + " rows", () -> list.getChildCount() == 4);
            assertEquals(FIRST_ROWS[i], title(list, 0));

            // A pull-up loads the next page; eight rows show it was appended, and the set below
            // shows page two repeats nothing from page one.
            TestSupport.drag(more.findViewById(R.id.freshLayout), true);
            TestSupport.waitFor(TITLES[i] + " more rows", () -> list.getChildCount() == 8);
            Set<String> titles = new HashSet<>();
            for (int row = 0; row < 8; row++) {
                titles.add(title(list, row));
            }
            assertEquals(TITLES[i] + ": no row repeated", 8, titles.size());

            TestSupport.click(list.getChildAt(0));
            Intent article = shadowOf(more).getNextStartedActivity();
            assertEquals(HomeContentActivity.class.getName(), article.getComponent().getClassName());
            assertTrue(article.getStringExtra("url"), article.getStringExtra("url").toLowerCase().endsWith(ARTICLES[i]));
        }
    }

    /**
     * Reads the title of the row view at this child position; only rows on screen have views,
     * hence the tall screen config.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void pullDownLoadsAgainFromTheStartAndBackCloses() throws Exception {
        // The intent carries the title and index just as the home button would, index 1 being the
        // first list.
        Intent intent = new Intent().putExtra("title", "央行要闻").putExtra("index", 1);
        SeeMoreActivity more = Robolectric.buildActivity(SeeMoreActivity.class, intent).setup().get();
        final RecyclerView list = more.findViewById(R.id.recycle);
        TestSupport.waitFor("rows", () -> list.getChildCount() == 4);
        TestSupport.drag(more.findViewById(R.id.freshLayout), true);
        TestSupport.waitFor("more rows", () -> list.getChildCount() == 8);
        // A pull-down must replace the eight rows with the first page, so both the adapter count
        // and the child count drop back to 4.
        TestSupport.drag(more.findViewById(R.id.freshLayout), false);
        TestSupport.waitFor("the first page again", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        assertEquals("央行开展七天期逆回购操作", title(list, 0));

        TestSupport.click(more.findViewById(R.id.list_back));
        // The back button finishes the activity.
        assertTrue(more.isFinishing());
    }
}
