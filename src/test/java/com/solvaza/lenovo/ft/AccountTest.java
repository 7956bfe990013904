/*
 * Drives the login, registration and password-change screens under Robolectric against the
 * TestSupport server. It checks their toasts, whether they finish, and what they save. Field
 * checks are tested with a fixed short wait and the exact toast text. Server answers are awaited
 * by polling for the expected toast. answerAll switches every request to one answer until server()
 * is called again, which is how the change-password test forces an HTTP error and then returns to
 * normal answers.
 */
package com.solvaza.lenovo.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.solvaza.lenovo.ft.activity.ChangePwActivity;
import com.solvaza.lenovo.ft.activity.LoginActivity;
import com.solvaza.lenovo.ft.activity.RegisterActivity;
import com.solvaza.lenovo.ft.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, registration and password change against the stand-in's users.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before each test, so answers set with answerAll in an earlier test do not carry over.
     */
    @Before
    public void start() throws Exception {
        TestSupport.server();
    }

    /**
     * The cast fails if the id is not an EditText, which catches a wrong layout id early.
     */
    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Submits and checks the toast; a request sent by mistake would toast the server's msg. */
    private static void submitAndExpectToast(Activity activity, int button, String toast) throws Exception {
        TestSupport.click(activity.findViewById(button));
        // A fixed 300 ms instead of a condition: a failed field check toasts at once, and the wait
        // gives any request sent by mistake time to answer and replace that toast.
        final long until = System.currentTimeMillis() + 300;
        TestSupport.waitFor("any answer", () -> System.currentTimeMillis() > until);
        // Exact match, so the trailing space in the account prompt is part of the expected text.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A failed field check must keep the screen open.
        assertFalse(activity.isFinishing());
    }

    private static void submitAndWaitForToast(Activity activity, int button, final String toast) throws Exception {
        // Cleared first so a toast with the same text from an earlier step cannot end the wait at
        // once.
        ShadowToast.reset();
        TestSupport.click(activity.findViewById(button));
        TestSupport.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginChecksItsFieldsSavesTheUserOrToastsTheServersMsg() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an empty form the account field is checked first.
        submitAndExpectToast(login, R.id.go_login, "请输入帐号 ");
        fill(login, R.id.l_put_you_phone, "2380000000");
        // Ten digits fail the phone format check before the password is looked at.
        submitAndExpectToast(login, R.id.go_login, "请输入格式正确的号码");
        fill(login, R.id.l_put_you_phone, "13800000000");
        submitAndExpectToast(login, R.id.go_login, "请输入密码");

        fill(login, R.id.put_you_pw, "654321");
        // Now every field passes, so the server answers and its msg is toasted while the screen
        // stays open.
        submitAndWaitForToast(login, R.id.go_login, "帐号或密码错误");
        assertFalse(login.isFinishing());

        fill(login, R.id.put_you_pw, "123456");
        TestSupport.click(login.findViewById(R.id.go_login));
        // A good login finishes the screen; the saved prefs then say logged in and hold the nick
        // from the server's answer.
        TestSupport.waitFor("the login", login::isFinishing);
        AppPrefs prefs = AppPrefs.getInstance(login);
        assertTrue(prefs.isLogin());
        assertEquals("财经读者", prefs.getNick());

        // A new login screen, because the first one has finished.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(again.findViewById(R.id.register_account));
        assertEquals(RegisterActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerOpensLoginFilledInAndRefusesATakenPhone() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, R.id.r_put_you_phone, "13900000001");
        fill(register, R.id.r_put_you_pw, "pw0001");
        // A missing code is caught locally, before any request.
        submitAndExpectToast(register, R.id.go_register, "请输入数字验证码");
        fill(register, R.id.put_you_code, "2468");
        submitAndWaitForToast(register, R.id.go_register, "注册成功");
        assertTrue(register.isFinishing());

        // After registering, the screen finishes and starts login with the phone and password it
        // was given.
        Intent filled = shadowOf(register).getNextStartedActivity();
        // Building LoginActivity from that intent shows both fields filled in, so one click logs
        // the new user in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, filled).setup().get();
        assertEquals("13900000001", ((EditText) login.findViewById(R.id.l_put_you_phone)).getText().toString());
        assertEquals("pw0001", ((EditText) login.findViewById(R.id.put_you_pw)).getText().toString());
        TestSupport.click(login.findViewById(R.id.go_login));
        TestSupport.waitFor("the login", login::isFinishing);
        assertEquals("用户0001", AppPrefs.getInstance(login).getNick());

        // Registering the same phone again is refused by the server, and the screen stays open.
        RegisterActivity twice = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(twice, R.id.r_put_you_phone, "13900000001");
        fill(twice, R.id.put_you_code, "2468");
        fill(twice, R.id.r_put_you_pw, "other");
        submitAndWaitForToast(twice, R.id.go_register, "该手机号已注册");
        assertFalse(twice.isFinishing());
    }

    @Test
    public void changePasswordChecksTheOldOneThenTheNewOneLogsIn() throws Exception {
        ChangePwActivity change = Robolectric.buildActivity(ChangePwActivity.class).setup().get();
        // The change screen checks in order: account, phone format, old password, new password.
        submitAndExpectToast(change, R.id.go_login, "请输入帐号 ");
        fill(change, R.id.l_put_you_phone, "1390000000");
        submitAndExpectToast(change, R.id.go_login, "请输入格式正确的号码");
        fill(change, R.id.l_put_you_phone, "13900000002");
        submitAndExpectToast(change, R.id.go_login, "请输入原名密码");
        fill(change, R.id.put_yout_old_pw, "old");
        submitAndExpectToast(change, R.id.go_login, "请输入新密码");

        // Creates the user whose password is changed below.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, R.id.r_put_you_phone, "13900000002");
        fill(register, R.id.put_you_code, "1");
        fill(register, R.id.r_put_you_pw, "first");
        submitAndWaitForToast(register, R.id.go_register, "注册成功");

        fill(change, R.id.put_you_new_pw, "second");
        // Every request now fails with HTTP 500 and an empty body; the toast shows the status
        // reason phrase.
        TestSupport.answerAll(500, "");
        submitAndWaitForToast(change, R.id.go_login, "Internal Server Error");
        // Back to normal answers; the first try still fails because the old password field holds
        // "old".
        TestSupport.server();
        submitAndWaitForToast(change, R.id.go_login, "原密码错误");
        assertFalse(change.isFinishing());
        fill(change, R.id.put_yout_old_pw, "first");
        submitAndWaitForToast(change, R.id.go_login, "修改成功");
        assertTrue(change.isFinishing());
        // The saved "info" entry is the phone followed directly by the new password, with no
        // separator: "13900000002" plus "second".
        assertEquals("13900000002second",
                change.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("info", null));

        // The new password now logs in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.l_put_you_phone, "13900000002");
        fill(login, R.id.put_you_pw, "second");
        TestSupport.click(login.findViewById(R.id.go_login));
        TestSupport.waitFor("the login with the new password", login::isFinishing);
    }
}
