/*
 * Exercises MainActivity's home tab against the TestSupport server. The banner ViewPager turns
 * every three seconds and wraps around. The news list loads more until an answer comes back empty.
 * Adapters restore the placeholder on recycled rows, and HomeContentActivity renders an article
 * with scaled images. start() returns the server to normal answers and builds a new MainActivity
 * for each test. Tests that need other answers call answerAll and build their own activity. Waits
 * poll conditions, and idleFor lets delayed work run.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvaza.lenovo.ft.activity.HomeContentActivity;
import com.solvaza.lenovo.ft.activity.MainActivity;
import com.solvaza.lenovo.ft.adapter.HotArticleAdapter;
import com.solvaza.lenovo.ft.adapter.NewsAdapter;
import com.solvaza.lenovo.ft.bean.HomeBean;
import com.solvaza.lenovo.ft.bean.MyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page's banners and news rows, and an article.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        TestSupport.server();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bannersShowThreeImagesAndPageOnEveryThreeSecondsWrapping() throws Exception {
        final ViewPager pager = activity.findViewById(R.id.view_pager);
        // Three conditions: the adapter counts three banners, three pages are instantiated, and
        // the third page's image has loaded.
        TestSupport.waitFor("three banners with images", () -> pager.getAdapter().getCount() == 3
                && pager.getChildCount() == 3 && ((ImageView) pager.getChildAt(2)).getDrawable() != null);
        // Counts from the current item rather than 0, so the check holds whatever page the pager
        // starts on.
        int first = pager.getCurrentItem();
        for (int i = 1; i <= 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            // From first = 1 the items go 2, 0, 1: each three seconds advances one page and the
            // last wraps to the first.
            assertEquals((first + i) % 3, pager.getCurrentItem());
        }
    }

    @Test
    public void aRecreatedHomeViewShowsItsThreeBannersOnce() throws Exception {
        // Waits for the banners so the first load has finished before the view is torn down.
        TestSupport.waitFor("three banners", () -> ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount() == 3);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("tab0");
        // Detach and attach destroy and recreate the view while keeping the same fragment
        // instance.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        final ViewPager pager = home.getView().findViewById(R.id.view_pager);
        TestSupport.waitFor("the banners again", () -> pager.getAdapter().getCount() == 3 && pager.getChildCount() == 3);
        // Gives any second banner load time to add pages, so the count below would show a
        // duplicate.
        TestSupport.idleFor(300);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void anAnswerOfTwoBannersShowsTwoPagesAndNoNewsRows() throws Exception {
        String server = TestSupport.server().url();
        // The same body answers every request, including the news list, which finds no rows in it.
        TestSupport.answerAll(200, "{\"code\":200,\"data\":[{\"img\":\"" + server + "/img/banner1.png\"},{\"img\":\""
                + server + "/img/banner2.png\"}]}");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = main.findViewById(R.id.view_pager);
        TestSupport.waitFor("two banners", () -> pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2);
        // The hidden progress bar marks that the news answer has been handled.
        TestSupport.waitFor("the news answer", () -> main.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.home_list)).getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheFirstAnswersCrashesNothing() throws Exception {
        // Created, started, stopped and destroyed before any answer; the 500 ms idle lets the late
        // answers arrive, and the test fails only if one throws.
        Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
        TestSupport.idleFor(500);
    }

    @Test
    public void recycledRowsWithoutAnImageShowThePlaceholderAgain() throws Exception {
        String picture = TestSupport.server().url() + "/img/pic.png";
        NewsAdapter news = new NewsAdapter(activity);
        // The second row has an empty image url.
        news.addItems(new ArrayList<>(Arrays.asList(new MyBean("有图", "", "u", picture), new MyBean("无图", "", "u", ""))));
        HotArticleAdapter hot = new HotArticleAdapter(activity);
        hot.addData(new Gson().<List<HomeBean.DataBean>>fromJson("[{\"i_thumbnail\":\"" + picture.substring(7) + "\"},{}]",
                new TypeToken<List<HomeBean.DataBean>>() { }.getType()));
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{news, hot}) {
            // One holder bound to both positions, as a recycled row would be.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.findViewById(R.id.home_list), 0);
            final ImageView image = row.itemView.findViewById(R.id.item_img);
            // Measured before binding, so a loaded picture shows up as a different width.
            final int placeholderWidth = image.getDrawable().getIntrinsicWidth();
            adapter.onBindViewHolder(row, 0);
            TestSupport.waitFor("the picture", () -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() != placeholderWidth);
            // Rebinding the holder to the row without an image must bring back the placeholder,
            // not keep the old picture.
            adapter.onBindViewHolder(row, 1);
            // Time for a late load of the old picture to land, if one was still pending.
            TestSupport.idleFor(100);
            assertEquals(placeholderWidth, image.getDrawable().getIntrinsicWidth());
        }
    }

    @Test
    public void newsRowsLoadMoreByMaxIdUntilAnEmptyAnswer() throws Exception {
        final RecyclerView list = activity.findViewById(R.id.home_list);
        // The first page gives four rows.
        TestSupport.waitFor("first rows", () -> list.getAdapter().getItemCount() == 4);
        SmartRefreshLayout refresh = activity.findViewById(R.id.freshLayout);
        // A failed load-more ends, and the next one asks for the same rows.
        TestSupport.answerAll(500, "");
        // Load-more starts, so the footer is visible while it runs.
        pullUpAtTheEnd(refresh);
        assertTrue(footer(refresh).isShown());
        TestSupport.waitFor("the failed load-more to end", () -> !footer(refresh).isShown());
        TestSupport.server();
        Set<String> titles = new HashSet<>();
        // Eight after the next page, nine after a one-row page, and still nine when the following
        // answer is empty.
        for (int expected : new int[]{8, 9, 9}) {
            pullUpAtTheEnd(refresh);
            TestSupport.waitFor(expected + " rows", () -> list.getAdapter().getItemCount() == expected && !footer(refresh).isShown());
        }
        TestSupport.waitFor("rows laid out", () -> list.getChildCount() == 9);
        // Nine distinct titles show that no page was fetched twice, including the one that failed.
        for (int i = 0; i < 9; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        assertEquals(9, titles.size());
        // The empty answer turned load-more off: a pull-up starts nothing.
        pullUpAtTheEnd(refresh);
        assertFalse(footer(refresh).isShown());
    }

    private static void pullUpAtTheEnd(SmartRefreshLayout refresh) {
        // Child 1 is the scroll view holding the list; scrolling it to the bottom puts the content
        // at its end, so the pull triggers load-more.
        NestedScrollView scroll = (NestedScrollView) refresh.getChildAt(1);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestSupport.drag(refresh, true);
    }

    /**
     * The footer is the layout's last child; it is shown only while a load-more runs.
     */
    private static View footer(SmartRefreshLayout refresh) {
        return refresh.getChildAt(refresh.getChildCount() - 1);
    }

    @Test
    public void rowOpensItsArticleWithImagesScaledToTheView() throws Exception {
        final RecyclerView list = activity.findViewById(R.id.home_list);
        TestSupport.waitFor("rows", () -> list.getChildCount() == 4);
        TestSupport.click(list.getChildAt(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The first row's url names article 109.
        assertTrue(intent.getStringExtra("url").endsWith("/index.php/Home/interface4/fx168_acticle?id=109"));

        HomeContentActivity article = Robolectric.buildActivity(HomeContentActivity.class, intent).setup().get();
        final TextView text = article.findViewById(R.id.test_tv);
        // Waits until the text holds exactly one image span whose drawable has a width, meaning
        // the picture is loaded and sized.
        TestSupport.waitFor("the article's image", () -> text.getText() instanceof Spanned
                && ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length == 1
                && ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0].getDrawable().getBounds().width() > 0);
        assertTrue(text.getText().toString().contains("A股三大指数集体收涨"));
        assertEquals(View.GONE, article.findViewById(R.id.progress_bar).getVisibility());
        ImageSpan image = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0];
        // The picture is 800 x 400: wider than the view, so it is scaled down to the view's width.
        assertEquals(text.getWidth(), image.getDrawable().getBounds().width());
        // The aspect ratio is kept: 800 x 400 scaled to a view width of 720 becomes 720 x 360.
        assertEquals(text.getWidth() / 2, image.getDrawable().getBounds().height());

        TestSupport.click(article.findViewById(R.id.go_back));
        assertTrue(article.isFinishing());
    }

    @Test
    public void unknownArticleLeavesNoTextAndHidesTheProgressBar() throws Exception {
        // An unknown id leaves the text empty and still hides the progress bar.
        Intent intent = new Intent().putExtra("url", TestSupport.server().url() + "/index.php/Home/interface4/fx168_acticle?id=1");
        final HomeContentActivity article = Robolectric.buildActivity(HomeContentActivity.class, intent).setup().get();
        TestSupport.waitFor("the answer", () -> article.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("", ((TextView) article.findViewById(R.id.test_tv)).getText().toString());

        // answerAll returns the server url, used here to build a short-message url; a body with
        // code 200 but no data must still end in a hidden progress bar.
        String noData = TestSupport.answerAll(200, "{\"code\":200}") + "/index.php/home/interface11/fx678_hydx?time=1";
        final HomeContentActivity message = Robolectric.buildActivity(HomeContentActivity.class,
                new Intent().putExtra("url", noData).putExtra("short_msg", true)).setup().get();
        TestSupport.waitFor("the answer without data", () -> message.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }
}
