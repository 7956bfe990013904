/*
 * Follows the home page's big video entry to VidioListActivity and on to VideoActivity, then
 * checks how the list filters the server's answer. The first test uses the NewsServer and compares
 * the clip and cover URLs against its address. The second replaces it with answerAll and two fixed
 * JSON bodies: one with no data, and one with three shows of which only one has a video. Rotation
 * is done by changing the resource qualifiers and passing the new configuration to the controller.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.solvaza.lenovo.ft.activity.MainActivity;
import com.solvaza.lenovo.ft.activity.VideoActivity;
import com.solvaza.lenovo.ft.activity.VidioListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The video list and the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void videoListOpensThePlayerWhichHidesItsTitleInLandscape() throws Exception {
        // The server's base URL, needed to build the exact video and cover URLs that the list must
        // pass on.
        String server = TestSupport.server().url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.big_view));
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(VidioListActivity.class.getName(), listIntent.getComponent().getClassName());

        VidioListActivity videos = Robolectric.buildActivity(VidioListActivity.class, listIntent).setup().get();
        final RecyclerView list = videos.findViewById(R.id.vidio_listt);
        // The wait needs more than one child because row 1 is read next, and three items in the
        // adapter.
        TestSupport.waitFor("videos", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        // The progress bar is gone once the list has loaded.
        assertEquals(View.GONE, videos.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("期货入门第一课", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        TestSupport.click(list.getChildAt(1).findViewById(R.id.vidio_play));
        Intent play = shadowOf(videos).getNextStartedActivity();
        // Tapping play sends the video's URL, its cover and its title as extras.
        assertEquals(server + "/video/clip.mp4", play.getStringExtra("url"));
        assertEquals(server + "/img/cover.png", play.getStringExtra("thumb"));
        assertEquals("期货入门第一课", play.getStringExtra("title"));

        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, play).setup();
        VideoActivity video = controller.get();
        assertEquals("期货入门第一课", ((TextView) video.findViewById(R.id.video_tv)).getText().toString());
        assertEquals(server + "/video/clip.mp4", ((JZVideoPlayerStandard) video.findViewById(R.id.jiaozi)).getCurrentUrl());
        View titleBar = video.findViewById(R.id.video_title);
        assertEquals(View.VISIBLE, titleBar.getVisibility());

        // "+land" adds the landscape qualifier, and idling 600 ms lets any delayed work run before
        // the title bar is checked.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, titleBar.getVisibility());
        // Back in portrait, the title bar must show again.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, titleBar.getVisibility());

        // Back leaves the player and finishes the activity.
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void showsWithoutTheirVideoListsAreLeftOut() throws Exception {
        TestSupport.server();
        // The first body has no data; the second has three shows: one without knowledgeList, one
        // with it empty, and one with a video. Only the last is listed, so the counts are 0 and
        // then 1.
        for (String data : new String[]{"", ",\"data\":[{\"cover\":\"c\"},{\"cover\":\"c\",\"knowledgeList\":[]},"
                + "{\"cover\":\"c\",\"knowledgeList\":[{\"title\":\"期货入门第一课\",\"videoID\":\"v\"}]}]"}) {
            TestSupport.answerAll(200, "{\"code\":200" + data + "}");
            final VidioListActivity videos = Robolectric.buildActivity(VidioListActivity.class).setup().get();
            // The progress bar hides once the answer is handled, whether or not any row results.
            TestSupport.waitFor("the answer", () -> videos.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            assertEquals(data.isEmpty() ? 0 : 1, ((RecyclerView) videos.findViewById(R.id.vidio_listt)).getAdapter().getItemCount());
        }
    }
}
