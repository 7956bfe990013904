/*
 * Exercises the app's helper classes directly under Robolectric: AppPrefs storage and validation,
 * BitmapSaver output, the JavaScript dialogs of JsDialogChromeClient, RefreshConfig's refresh
 * header and footer, and Glide's TranscoderRegistry lookup. The dialog and refresh tests first set
 * up a FIVActivity with index 2, so the dialogs and inflated layouts have a themed activity to
 * live in. Dialogs are driven through the latest shown AlertDialog by the press and find helpers.
 * press relies on TestSupport.click to run the main looper after each tap, so each result is
 * settled before it is asserted.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.TranscoderRegistry;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.solvaza.lenovo.ft.activity.FIVActivity;
import com.solvaza.lenovo.ft.util.AppPrefs;
import com.solvaza.lenovo.ft.util.BitmapSaver;
import com.solvaza.lenovo.ft.util.RefreshConfig;
import com.solvaza.lenovo.ft.web.JsDialogChromeClient;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The library classes' public methods.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Every test method writes to or inflates against this application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appPrefsKeepsEachValueAndReadsInvalidStoredOnesAsNull() {
        AppPrefs prefs = new AppPrefs(context);
        // With nothing stored yet, isLogin reads false.
        assertFalse(prefs.isLogin());
        prefs.saveNick("老王");
        prefs.setLogin(true);
        prefs.savePicUri(Uri.parse("content://media/external/images/1"));
        prefs.saveUrl2("http://example.com/news");
        prefs.saveInfo("老王", "vip");

        // A second instance must see every value the first one saved.
        AppPrefs stored = new AppPrefs(context);
        assertEquals("老王", stored.getNick());
        assertTrue(stored.isLogin());
        assertEquals(Uri.parse("content://media/external/images/1"), stored.getPicUri());
        assertEquals("http://example.com/news", stored.getUrl2());
        // saveInfo joins its two strings with nothing between them under the "info" key of
        // "user_info", so "老王" and "vip" read back as "老王vip".
        assertEquals("老王vip", context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("info", null));

        // A URI with no scheme and text that is not a URL can still be saved, but both getters
        // then answer null instead of the stored value.
        prefs.savePicUri(Uri.parse("images/1"));
        prefs.saveUrl2("not a url");
        assertNull(prefs.getPicUri());
        assertNull(prefs.getUrl2());
    }

    /**
     * NATIVE graphics mode gives the bitmap real pixels, so compression produces actual JPEG data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapSaverWritesAJpegAndAnswersEmptyWhenItCannot() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        String path = BitmapSaver.saveBitmap(context, "a.jpg", bitmap);
        // saveBitmap writes under the qh folder of external storage and returns the full path of
        // the new file.
        assertEquals(new File(Environment.getExternalStorageDirectory() + "/qh/", "a.jpg").getPath(), path);
        byte[] jpeg = Files.readAllBytes(new File(path).toPath());
        // Every JPEG begins with the bytes FF D8, the start-of-image marker, so this proves the
        // file is JPEG data.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // A plain file where a folder is expected makes the save fail, and saveBitmapNamed answers
        // an empty path instead of throwing.
        File notAFolder = new File(context.getCacheDir(), "plain-file");
        assertTrue(notAFolder.createNewFile());
        assertEquals("", BitmapSaver.saveBitmapNamed(context, notAFolder.getPath(), "b.jpg", bitmap));
    }

    @Test
    public void jsDialogsConfirmOrCancelThePagesResult() throws Exception {
        Activity activity = Robolectric.buildActivity(FIVActivity.class, new Intent().putExtra("index", 2)).setup().get();
        JsDialogChromeClient client = new JsDialogChromeClient(activity);
        // The receiver does nothing, so the outcome is read from each JsResult itself.
        JsResult.ResultReceiver receiver = result -> { };

        JsResult alert = new JsResult(receiver);
        // Returning true tells the WebView that this client shows the alert itself.
        assertTrue(client.onJsAlert(null, "", "已保存", alert));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(alert.getResult());

        JsResult confirm = new JsResult(receiver);
        // A fresh result for each button shows that negative cancels a confirm and positive
        // confirms it.
        client.onJsConfirm(null, "", "删除吗", confirm);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(confirm.getResult());
        JsResult confirmed = new JsResult(receiver);
        client.onJsConfirm(null, "", "删除吗", confirmed);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed.getResult());

        JsPromptResult prompt = new JsPromptResult(receiver);
        client.onJsPrompt(null, "", "昵称", "读者", prompt);
        // The prompt's text field is found by searching the dialog's whole view tree.
        EditText field = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The field starts filled with the page's default value, "读者".
        assertEquals("读者", field.getText().toString());
        field.setText("小明");
        press(DialogInterface.BUTTON_POSITIVE);
        // Whatever the user typed, not the default, is handed back to the page on positive.
        assertEquals("小明", prompt.getStringResult());
        JsPromptResult cancelled = new JsPromptResult(receiver);
        client.onJsPrompt(null, "", "昵称", "读者", cancelled);
        press(DialogInterface.BUTTON_NEGATIVE);
        // Negative cancels the prompt, so no string result is set.
        assertFalse(cancelled.getResult());
        assertNull(cancelled.getStringResult());

        // Closed with the back key, each dialog cancels the page's result.
        for (int dialog = 1; dialog <= 3; dialog++) {
            // JsPromptResult is also a JsResult, so one type serves all three dialogs, and its
            // shadow can report the cancel.
            JsPromptResult result = new JsPromptResult(receiver);
            if (dialog == 1) {
                client.onJsAlert(null, "", "已保存", result);
            } else if (dialog == 2) {
                client.onJsConfirm(null, "", "删除吗", result);
            } else {
                client.onJsPrompt(null, "", "昵称", "读者", result);
            }
            // cancel() is what the back key does; idleFor(0) runs the looper at least once, so the
            // cancel listener has run before the check.
            ShadowDialog.getLatestDialog().cancel();
            TestSupport.idleFor(0);
            assertTrue(shadowOf(result).wasCancelled());
        }
    }

    /**
     * Clicks a button of the most recent dialog, which must be a support AlertDialog or the cast
     * fails.
     */
    private static void press(int button) {
        TestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    /**
     * Depth-first search for the first EditText, returning null if there is none; the loop
     * condition ends at once for views that are not ViewGroups.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void refreshConfigGivesLayoutsAHeaderAndFooterInTheThemeColours() {
        Activity activity = Robolectric.buildActivity(FIVActivity.class, new Intent().putExtra("index", 2)).setup().get();
        // A RefreshConfig, built even with null, must exist before inflation for the header and
        // footer checked below to appear.
        new RefreshConfig(null);
        View root = LayoutInflater.from(activity).inflate(R.layout.recyview, null);
        activity.setContentView(root);
        SmartRefreshLayout layout = root.findViewById(R.id.freshLayout);
        // The header is the layout's first child and the footer its last.
        View header = layout.getChildAt(0);
        View footer = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(header instanceof WaterDropHeader);
        assertTrue(footer instanceof BallPulseFooter);
        int dark = ContextCompat.getColor(activity, R.color.colorPrimaryDark);
        assertEquals(dark, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(dark, ((ColorDrawable) footer.getBackground()).getColor());
        // The footer's text is opaque white, 0xFFFFFFFF in ARGB, on the dark primary background.
        assertEquals(0xFFFFFFFF, ((TextView) footer).getCurrentTextColor());
    }

    @Test
    public void transcoderRegistryGivesUnitOrRegisteredTranscodersElseThrows() {
        TranscoderRegistry registry = new TranscoderRegistry();
        // BitmapDrawable is already a Drawable, so the unit transcoder comes back without anything
        // registered.
        assertSame(UnitTranscoder.get(), registry.get(BitmapDrawable.class, Drawable.class));
        ResourceTranscoder<Drawable, byte[]> toBytes = (resource, options) -> null;
        registry.register(Drawable.class, byte[].class, toBytes);
        // A transcoder registered from Drawable also serves BitmapDrawable, because lookup accepts
        // subclasses of the registered source.
        assertSame(toBytes, registry.get(BitmapDrawable.class, byte[].class));
        assertEquals(Collections.singletonList(byte[].class), registry.getTranscodeClasses(BitmapDrawable.class, byte[].class));
        // Bitmap is not a Drawable, so no class matches and get throws IllegalArgumentException.
        assertTrue(registry.getTranscodeClasses(Bitmap.class, byte[].class).isEmpty());
        try {
            registry.get(Bitmap.class, byte[].class);
            fail("no transcoder for Bitmap to byte[]");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("No transcoder registered"));
        }
    }
}
