/*
 * Checks FIVActivity's three modes, chosen by the "index" extra. Index 0 is feedback, with an
 * input box and a submit button. Index 1 is the introduction and index 2 the version, each with a
 * text view instead of the box. The screen finishes at once when the extra is missing. No server
 * is involved; toasts are read straight from ShadowToast.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaza.lenovo.ft.activity.FIVActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback, introduction and version.
 */
@RunWith(RobolectricTestRunner.class)
public class FIVActivityTest {

    /**
     * Runs the activity through create, start and resume with the given index.
     */
    private static FIVActivity open(int index) {
        return Robolectric.buildActivity(FIVActivity.class, new Intent().putExtra("index", index)).setup().get();
    }

    private static String text(FIVActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackThanksForTextAndIgnoresAnEmptyBox() {
        FIVActivity feedback = open(0);
        assertEquals("用户反馈", text(feedback, R.id.fiv_title));
        // Feedback mode hides the content text.
        assertEquals(View.GONE, feedback.findViewById(R.id.content).getVisibility());
        TestSupport.click(feedback.findViewById(R.id.submit));
        // An empty box produces no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.advice)).setText("希望增加行情页面");
        TestSupport.click(feedback.findViewById(R.id.submit));
        assertEquals("感谢您的参与", ShadowToast.getTextOfLatestToast());
        // After the thanks toast the box is cleared for a new entry.
        assertEquals("", text(feedback, R.id.advice));
        TestSupport.click(feedback.findViewById(R.id.fiv_back));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void introAndVersionShowTheirTextWithoutTheFeedbackBox() {
        FIVActivity intro = open(1);
        assertEquals("应用介绍", text(intro, R.id.fiv_title));
        assertTrue(text(intro, R.id.content).startsWith("【优势】"));
        assertEquals(View.GONE, intro.findViewById(R.id.advice).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.submit).getVisibility());
        FIVActivity version = open(2);
        assertEquals("关于版本", text(version, R.id.fiv_title));
        // In version mode the content repeats the title text.
        assertEquals("关于版本", text(version, R.id.content));
        // Without the index extra the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(FIVActivity.class).setup().get().isFinishing());
    }
}
