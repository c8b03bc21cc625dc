/*
 * Robolectric tests that drive the start, login and session-end screens against the stub server:
 * each test builds activities directly and follows the intents the app starts. The instance list
 * started holds the class names of started activities in start order; waitStarted fills it and
 * launch clears it, so order checks only see activities started since the last launch. Login state
 * is written to the "cache" and "preferences" files the way the app stores it. Dialogs are worked
 * by clicking their button ids, and toasts, dialogs and started intents are read from
 * Robolectric's shadows.
 */
package com.talravel.aihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.login.dialog.AgreementDialog;
import app.login.dialog.ConfirmDialog;
import app.login.dialog.PrivacyExitDialog;
import app.login.dialog.PrivacyPolicyDialog;
import app.login.observer.ErrorResponseObserver;

import com.talravel.aihuo.mvp.home.view.activity.HomeActivity;
import com.talravel.aihuo.mvp.login.view.activity.AgreementInfoActivity;
import com.talravel.aihuo.mvp.login.view.activity.InvalidAccountActivity;
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity;
import com.talravel.aihuo.mvp.login.view.activity.PrivacyPolicyWebActivity;
import com.talravel.aihuo.mvp.route.view.activity.SplashActivity;
import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity;
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** J1-J7, J18: start, login side and session end, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * One server for the whole class, started before the first test and stopped after the last.
     */
    static StubServer server;
    /**
     * Class names of started activities, oldest first.
     */
    final List<String> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = JobsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void j1_startRoutesNewAndLoggedInUsers() throws Exception {
        // With no session stored, the splash routes to the login screen and finishes itself.
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        waitStarted(LoginMainActivity.class);
        assertTrue(splash.isFinishing());

        // The first account goes to Home only, and sets the isShow preference to true.
        JobsTestSupport.session(JobsTestSupport.serverToken(server, "13800000001"));
        launch();
        waitStarted(HomeActivity.class);
        assertFalse(started.contains(OpenTrialActivity.class.getName()));
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).getBoolean("isShow", false));

        // The second account also gets the trial screen, started after Home.
        JobsTestSupport.session(JobsTestSupport.serverToken(server, "13800000002"));
        launch();
        waitStarted(OpenTrialActivity.class);
        assertTrue(started.indexOf(HomeActivity.class.getName()) < started.indexOf(OpenTrialActivity.class.getName()));
    }

    @Test
    public void j2_privacyConsentAndAgreementPrompt() {
        // With no consent stored, the screen opens with the privacy dialog; cancelling it opens
        // the exit dialog, and cancelling that finishes the screen.
        LoginMainActivity refused = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), R.id.mTvCancel);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof PrivacyExitDialog);
        click(exit, R.id.mTvCancel);
        assertTrue(refused.isFinishing());

        LoginMainActivity a = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PrivacyPolicyDialog);
        // Cancelling the policy opens a second dialog; confirming that one leaves the policy
        // dialog still showing.
        click(policy, R.id.mTvCancel);
        click(ShadowDialog.getLatestDialog(), R.id.mTvConfirm);
        assertTrue(policy.isShowing());
        click(policy, R.id.mTvConfirm);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        // Confirming the policy leads to a ConfirmDialog whose button id is mTvComfirm; confirming
        // it stores both consent values.
        click(confirm, R.id.mTvComfirm);
        SharedPreferences prefs = a.getSharedPreferences("preferences", 0);
        assertEquals("1", prefs.getString("is_first_install_agree", ""));
        assertTrue(prefs.getBoolean("guide_AGREE_PRIVACY_POLICY,", false));

        text(a, R.id.mEtPhone).setText("13800000001");
        text(a, R.id.mEtCode).setText("123456");
        View tips = a.findViewById(R.id.mViewTipsClick);
        // With phone and code entered but the agreement unchecked, the tips view shows.
        assertEquals(View.VISIBLE, tips.getVisibility());
        tips.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AgreementDialog);
        // Confirming the prompt checks the agreement and hides the tips; the code-error toast that
        // follows shows the login was then sent, and the server rejected that code.
        click(prompt, R.id.mTvConfirm);
        assertTrue(a.agreementChecked);
        assertEquals(View.GONE, tips.getVisibility());
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j3_smsCodeButtonCountdownAndError() {
        LoginMainActivity a = loginScreen();
        TextView getCode = text(a, R.id.mTvGetCode);
        // Ten digits keep the button disabled; eleven enable it.
        text(a, R.id.mEtPhone).setText("1380000000");
        assertFalse(getCode.isEnabled());
        text(a, R.id.mEtPhone).setText("13800000009");
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        // During the countdown the text starts with the resend prefix and the button stays
        // disabled.
        waitUntil(() -> getCode.getText().toString().startsWith("重新获取"));
        assertFalse(getCode.isEnabled());
        // Moving the looper clock 61 seconds ends the countdown and restores the button's text and
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(a.getString(R.string.get_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // Eleven characters enable the button, so the click reaches the check that rejects the
        // letter with a toast.
        text(a, R.id.mEtPhone).setText("1380000000x");
        getCode.performClick();
        waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        // a send-code answer that is a 401 in plain text shows nothing and leaves the screen as it is
        new ErrorResponseObserver(a.getPresenter(), a).onError(new HttpException(
                retrofit2.Response.error(401, ResponseBody.create(MediaType.parse("text/plain"), "Unauthorized"))));
        // The latest toast is still the one from before, so the error showed nothing new.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // a tap at the right end of the empty code field, where no clear icon shows, opens the keyboard
        TextView code = text(a, R.id.mEtCode);
        InputMethodManager keyboard = a.getSystemService(InputMethodManager.class);
        // The keyboard is hidden first, so the check below can only pass if the tap opens it.
        keyboard.hideSoftInputFromWindow(code.getWindowToken(), 0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The tap lands 2 px from the right edge, at half the field's height.
            code.dispatchTouchEvent(MotionEvent.obtain(now, now, action, code.getWidth() - 2f, code.getHeight() / 2f, 0));
        }
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void j4_loginWithCode() {
        LoginMainActivity a = loginScreen();
        text(a, R.id.mEtPhone).setText("13800000002");
        // The code known before the request lets the wait tell when the server has issued a new
        // one.
        String before = server.lastCode("13800000002");
        text(a, R.id.mTvGetCode).performClick();
        waitUntil(() -> text(a, R.id.mTvGetCode).getText().toString().startsWith("重新获取")
                && !Objects.equals(before, server.lastCode("13800000002")));
        String code = server.lastCode("13800000002");
        // Ticks the agreement, so the login goes straight to the server.
        a.findViewById(R.id.mViewSelected).performClick();
        // A wrong code is whichever of these two differs from the real one.
        text(a, R.id.mEtCode).setText(code.equals("000000") ? "111111" : "000000");
        text(a, R.id.mTvLogin).performClick();
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        text(a, R.id.mEtCode).setText(code);
        text(a, R.id.mTvLogin).performClick();
        // A good code starts Home and then the trial screen, finishes the login screen and caches
        // the token and isLogin.
        waitStarted(OpenTrialActivity.class);
        assertTrue(started.contains(HomeActivity.class.getName()));
        assertTrue(a.isFinishing());
        SharedPreferences cache = a.getSharedPreferences("cache", 0);
        assertFalse(cache.getString("token", "").isEmpty());
        assertTrue(cache.getBoolean("isLogin", false));
    }

    @Test
    public void j5_userAgreementFromAssets() throws Exception {
        LoginMainActivity a = loginScreen();
        AgreementInfoActivity info = (AgreementInfoActivity) openLink(a, "《用户服务协议》", AgreementInfoActivity.class);
        String shown = text(info, R.id.tvAgreement).getText().toString();
        try (InputStream in = info.getAssets().open("agreement.txt")) {
            String asset = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The screen shows the asset's text; whitespace at the ends is ignored.
            assertEquals(asset.trim(), shown.trim());
        }
        assertTrue(shown.startsWith("用户服务协议"));
    }

    @Test
    public void j6_privacyPolicyPageWithTitleBar() throws Exception {
        LoginMainActivity a = loginScreen();
        PrivacyPolicyWebActivity web = (PrivacyPolicyWebActivity) openLink(a, "《隐私协议》", PrivacyPolicyWebActivity.class);
        WebView view = web.findViewById(R.id.web_view_content);
        // The WebView has loaded a page under the expected document host, and the title bar is
        // visible.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://cdn.app-docs.example/"));
        assertTrue(text(web, R.id.tv_title_text).isShown());
        web.findViewById(R.id.titleBarIvBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void j7_aboutSheetFromBottomArea() {
        LoginMainActivity a = loginScreen();
        View bottom = a.findViewById(R.id.mBottomView);
        // A tap near the top of the bottom area opens the about sheet.
        touch(bottom, MotionEvent.ACTION_DOWN, 20);
        touch(bottom, MotionEvent.ACTION_UP, 20);
        DialogFragment about = aboutSheet(a);
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.ll_left, R.id.ll_center, R.id.ll_right, R.id.ll_right2}) {
            texts.add(text(about.getView().findViewById(id), R.id.mTvNum).getText().toString());
        }
        // The sheet shows these four fixed numbers, in order.
        assertEquals(List.of("190+", "50000+", "500W+", "100亿+"), texts);
        about.dismiss();
        // Idling lets the dismissal finish before the next gesture.
        shadowOf(Looper.getMainLooper()).idle();

        // A press that moves 40 px up opens the sheet as well.
        touch(bottom, MotionEvent.ACTION_DOWN, 60);
        touch(bottom, MotionEvent.ACTION_MOVE, 20);
        assertNotNull(aboutSheet(a));
    }

    @Test
    public void j18_sessionEndAndInvalidAccount() throws Exception {
        // With a token the server rejects, the app returns to login with the expired-session toast
        // and clears the cached token.
        JobsTestSupport.session("no-such-token");
        launch();
        waitStarted(LoginMainActivity.class);
        assertEquals("用户登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("cache", 0).getString("token", ""));

        // The third account is routed to the invalid-account screen, which clears isLogin; its
        // call button opens the contact screen.
        JobsTestSupport.session(JobsTestSupport.serverToken(server, "13800000003"));
        launch();
        Activity screen = start(waitStarted(InvalidAccountActivity.class));
        assertFalse(screen.getSharedPreferences("cache", 0).getBoolean("isLogin", true));
        screen.findViewById(R.id.tv_button_call).performClick();
        waitStarted(ContractUsActivity.class);
    }

    // ---- helpers ----

    /** The launcher activity the manifest declares, started as the launcher starts it. */
    Activity launch() throws Exception {
        // Clearing the list means later order checks see only this launch.
        started.clear();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows whatever activity it
        // names.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        // Builds the class the intent names, passing the intent, and takes it through setup to the
        // resumed state.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    LoginMainActivity loginScreen() {
        // Stores only the first-install agreement flag, one of the two values the policy confirm
        // stores, before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit()
                .putString("is_first_install_agree", "1").commit();
        return Robolectric.buildActivity(LoginMainActivity.class).setup().get();
    }

    /** Waits until the app has started the activity; returns its intent. */
    Intent waitStarted(Class<?> cls) {
        // The lambda cannot assign a local, so the intent is carried out in a one-element array.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity gives the most recent first
            List<Intent> batch = new ArrayList<>();
            // Each round drains every pending intent; inserting at the front turns the
            // newest-first order into oldest-first.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) batch.add(0, i);
            for (Intent i : batch) {
                started.add(i.getComponent().getClassName());
                // If the class is started more than once, the last intent wins.
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void waitUntil(BooleanSupplier done) {
        // 20 second bound; with no step, each round only runs what is already due, and the clock
        // is not moved.
        JobsTestSupport.waitUntil(20000, null, null, done);
    }

    static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    static TextView text(View v, int id) {
        return v.findViewById(id);
    }

    static void click(Dialog d, int id) {
        // Throws if the dialog has no view with that id.
        d.findViewById(id).performClick();
    }

    static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, at x 10 px and the given y.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0));
    }

    static DialogFragment aboutSheet(LoginMainActivity a) {
        // Idling first lets the fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AboutHuoDialogFragment");
        // The sheet must be found and its dialog showing.
        assertTrue(f != null && f.getDialog() != null && f.getDialog().isShowing());
        return f;
    }

    /** Taps the linked title in the agreement line and starts the screen it opens. */
    Activity openLink(LoginMainActivity a, String title, Class<?> opens) throws Exception {
        TextView line = text(a, R.id.mTvPrivacyAgreement);
        Spanned s = (Spanned) line.getText();
        // Uses the first occurrence of the title and the clickable span on its first character,
        // calls onClick as a tap would, then builds the activity it started.
        int at = s.toString().indexOf(title);
        s.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(line);
        return start(waitStarted(opens));
    }
}
