/*
 * Drives MainActivity's three tabs and the mine page against the NewsServer, which start() sets up
 * before each activity is built. Tabs are fetched by the fragment tags "tab0" to "tab2". Switching
 * tabs hides and shows fragments rather than replacing them, so the home fragment keeps its loaded
 * banners and rows. The login flow pauses MainActivity, runs a real LoginActivity and resumes,
 * after which the mine page shows the nick from the login answer.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaza.lenovo.ft.activity.ChangePwActivity;
import com.solvaza.lenovo.ft.activity.FIVActivity;
import com.solvaza.lenovo.ft.activity.LoginActivity;
import com.solvaza.lenovo.ft.activity.MainActivity;
import com.solvaza.lenovo.ft.fragment.Fragment_Home;
import com.solvaza.lenovo.ft.fragment.Fragment_Industry;
import com.solvaza.lenovo.ft.fragment.Fragment_Mine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher with its three tabs, and the mine page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so the login test can pause and resume the same activity around the LoginActivity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Runs before setup, so the activity's first requests already reach the NewsServer and
        // AppPrefs is built anew.
        TestSupport.server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Fragments carry the tag "tab" plus their index: 0 home, 1 industry, 2 mine.
     */
    private Fragment tab(int index) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    @Test
    public void tabsSwitchAndKeepTheHomePage() throws Exception {
        final ViewPager banners = activity.findViewById(R.id.view_pager);
        final RecyclerView rows = activity.findViewById(R.id.home_list);
        // Three banners and four home rows arrive asynchronously from the server, so the test
        // waits for both.
        TestSupport.waitFor("banners and rows", () -> banners.getAdapter().getCount() == 3 && rows.getChildCount() == 4);
        Fragment home = tab(0);
        assertTrue(home instanceof Fragment_Home);
        assertTrue(home.isVisible());

        TestSupport.click(activity.findViewById(R.id.tab_industry));
        assertTrue(tab(1) instanceof Fragment_Industry);
        assertTrue(tab(1).isVisible());
        assertTrue(home.isHidden());
        TestSupport.click(activity.findViewById(R.id.tab_mine));
        assertTrue(tab(2) instanceof Fragment_Mine);
        assertTrue(tab(1).isHidden());
        TestSupport.click(activity.findViewById(R.id.tab_home));

        // The same instance after switching back means the home fragment was only hidden, and its
        // views and adapters kept their data.
        assertSame(home, tab(0));
        assertTrue(home.isVisible());
        assertTrue(tab(2).isHidden());
        assertSame(banners, activity.findViewById(R.id.view_pager));
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void minePageShowsTheLoginEntryOrTheNickAndOpensItsRows() throws Exception {
        TestSupport.click(activity.findViewById(R.id.tab_mine));
        TextView nick = tab(2).getView().findViewById(R.id.mine_nick);
        // With no login stored, the nick shows the login entry, and tapping it opens
        // LoginActivity.
        assertEquals("登录 / 注册", nick.getText().toString());
        TestSupport.click(nick);
        Intent toLogin = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Pausing here and resuming afterwards mirrors leaving for the login screen and coming
        // back.
        controller.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.l_put_you_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.put_you_pw)).setText("123456");
        // The server accepts these credentials, and LoginActivity finishes once the login
        // succeeds.
        TestSupport.click(login.findViewById(R.id.go_login));
        TestSupport.waitFor("the login", login::isFinishing);
        controller.resume();
        // After resume the nick from the login replaces the entry, and tapping it no longer starts
        // any activity.
        assertEquals("财经读者", nick.getText().toString());
        TestSupport.click(nick);
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestSupport.click(tab(2).getView().findViewById(R.id.change_pw));
        assertEquals(ChangePwActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // feedback, intro and version open FIVActivity with their positions 0, 1 and 2 as the
        // index extra.
        int[] rows = {R.id.feedback, R.id.intro, R.id.version};
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(tab(2).getView().findViewById(rows[i]));
            Intent fiv = shadowOf(activity).getNextStartedActivity();
            assertEquals(FIVActivity.class.getName(), fiv.getComponent().getClassName());
            assertEquals(i, fiv.getIntExtra("index", -1));
        }
        assertFalse(activity.isFinishing());
    }
}
