/*
 * Runs two Robolectric tests against a StubServer started once for the class and shared by both:
 * one checks the path prefix, headers, token and answer of a monitor-list call made through the
 * app's DataRepository, the other drives the slider captcha that a blocked response brings up.
 * Each test first signs in through the app's ApiService with the code the server recorded and
 * stores the token in CacheManager. The captcha test queues blocks with blockNext, subscribes
 * through ResponseTransformer, finds the dialog's SeekBar or Button by walking its view tree, and
 * polls with waitUntil until the subscriber gets a value or an error. Requests are read back from
 * server.requests(), a list that grows across both tests, so assertions use the newest entry or
 * count from a size remembered beforehand.
 */
package com.talravel.aihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import app.captcha.CaptchaManager;
import app.net.interceptor.DataRepository;
import app.net.interceptor.NetworkClient;
import app.network.api.ApiService;
import app.ui.statusbar.CacheManager;
import app.util.ResponseTransformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.talravel.aidata.common.frame.base.BaseListResponse;
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean;
import com.talravel.aihuo.mvp.login.view.activity.AgreementInfoActivity;

import io.reactivex.FlowableTransformer;
import io.reactivex.subscribers.TestSubscriber;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** J19 (WAF block, slider captcha, retry; signature header) and J20 (prefix, headers, token, base URL). */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    /**
     * Set before the first test and stopped after the last, so its request list keeps the requests
     * of both tests; each test reads it relative to its own starting point.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = JobsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void j20_prefixHeadersTokenAndAnswer() throws Exception {
        String token = signIn();
        // Right after signIn the newest request is the login call, which shows the auth prefix
        // differs from the monitor call's prefix below.
        assertEquals("/backend-api/sso-auth/auth/mobile-phone-code-login", last().path());
        // blockingFirst waits for the answer, so the request below is already recorded with the
        // headers the app's client added.
        BaseListResponse<MonitorListBean> answer = repo().getMonitorList("brand").blockingFirst();
        StubServer.Request r = last();
        assertEquals("/android-api/huo1818-oltp/app/monitor/monitor-list", r.path());
        assertEquals("brand", r.query().get("monitorType"));
        assertEquals(token, r.headers().get("authorization"));
        assertEquals("android", r.headers().get("client"));
        assertEquals("2", r.headers().get("group"));
        assertEquals("1.3.1", r.headers().get("x-client-version"));
        assertEquals(NetworkClient.userAgentLazy.getValue(), r.headers().get("user-agent"));
        // Both sides are "brand/categoryId" strings in order, so a missing, extra or reordered
        // brand fails the test.
        assertEquals(monitoredBrands(), brands(answer));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void j19_blockedCallCaptchaRetryAndSignature() throws Exception {
        // Taken before signIn so the wtoken check at the end also covers the sign-in requests.
        int first = server.requests().size();
        signIn();
        // Built to be the top activity; captchaOn asserts the captcha dialog belongs to it.
        Activity top = Robolectric.buildActivity(AgreementInfoActivity.class).setup().get();

        int before = server.requests().size();
        server.blockNext();
        TestSubscriber<Object> passed = call();
        // Progress 100 equals the slider's max, which reports success and lets the blocked call be
        // retried.
        find(captchaOn(top), SeekBar.class).setProgress(100);
        // The retry completes asynchronously, so the test polls instead of checking at once.
        waitUntil(() -> passed.valueCount() + passed.errorCount() > 0);
        passed.assertNoErrors();
        assertEquals(monitoredBrands(), brands((BaseListResponse<MonitorListBean>) passed.values().get(0)));
        assertEquals(2, server.requests().size() - before); // the blocked call and its retry

        server.blockNext();
        server.blockNext(); // the retry after the slider is blocked again
        TestSubscriber<Object> stillBlocked = call();
        find(captchaOn(top), SeekBar.class).setProgress(100);
        waitUntil(() -> stillBlocked.errorCount() > 0);
        // Both blocks were used up, so the call fails with this message instead of opening a
        // further captcha.
        assertEquals("滑块验证成功后，再次请求接口失败", stillBlocked.errors().get(0).getMessage());

        server.blockNext();
        TestSubscriber<Object> canceled = call();
        // Cancel reports an error to the listener rather than a failed slide, which yields a
        // different message.
        find(captchaOn(top), Button.class).performClick();
        waitUntil(() -> canceled.errorCount() > 0);
        assertEquals("访问验证异常", canceled.errors().get(0).getMessage());

        // every request the app sent carries the signer's wToken (GET: signed without a body)
        String sign = CaptchaManager.INSTANCE.signBytes(null);
        for (StubServer.Request r : server.requests().subList(first, server.requests().size())) {
            // The path is the failure message, so a mismatch names the request that carried the
            // wrong token.
            assertEquals(r.path(), sign, r.headers().get("wtoken"));
        }
    }

    static DataRepository repo() {
        // Goes through the App's component so calls use the app's own configured client and
        // interceptors.
        return ((App) RuntimeEnvironment.getApplication()).getMApiComponent().getDataRepository();
    }

    /** Signs in through the app's ApiService and caches the token as login does. */
    static String signIn() {
        ApiService api = repo().getApiService();
        api.sendLoginCode("13800000001").blockingFirst();
        // lastCode only holds a code after sendLoginCode has finished, which the blockingFirst
        // above ensures.
        String token = api.loginByPhoneCode("13800000001", server.lastCode("13800000001")).blockingFirst().getResult().getToken();
        // j20 expects the authorization header to equal this stored value.
        new CacheManager<>("token", "").setValue(null, token);
        return token;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static TestSubscriber<Object> call() {
        TestSubscriber<Object> ts = new TestSubscriber<>();
        // The raw cast lets the transformer apply whatever its declared types; values come out as
        // Object and j19 casts them back. Subscribing without blocking lets the test work the
        // captcha while the call waits.
        repo().getMonitorList("brand").compose((FlowableTransformer) ResponseTransformer.INSTANCE).subscribe(ts);
        return ts;
    }

    /** The slider captcha showing on the top activity. */
    static Dialog captchaOn(Activity top) throws InterruptedException {
        // Waits until the newest dialog is showing and holds a SeekBar, so an earlier or unrelated
        // dialog is not taken.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog(), SeekBar.class) != null);
        Context owner = ShadowDialog.getLatestDialog().getContext();
        while (owner != top && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(top, owner);
        return ShadowDialog.getLatestDialog();
    }

    static <V extends View> V find(Dialog d, Class<V> type) {
        // The list works as a queue: each view is checked, then its children are appended, so the
        // search is breadth-first from the decor view and returns null when no view matches.
        List<View> views = new ArrayList<>(List.of(d.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            if (type.isInstance(views.get(i))) return type.cast(views.get(i));
            for (int c = 0; views.get(i) instanceof ViewGroup && c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                views.add(((ViewGroup) views.get(i)).getChildAt(c));
            }
        }
        return null;
    }

    static StubServer.Request last() {
        List<StubServer.Request> all = server.requests();
        // Throws on an empty list; callers make a request first.
        return all.get(all.size() - 1);
    }

    static List<String> brands(BaseListResponse<MonitorListBean> answer) {
        // Success is asserted first so a failed answer is reported as such rather than as a list
        // mismatch.
        assertEquals(Boolean.TRUE, answer.getSuccess());
        List<String> out = new ArrayList<>();
        for (MonitorListBean b : answer.getResult()) out.add(b.getBrand() + "/" + b.getCategoryId());
        return out;
    }

    /** From the server's data file: the monitored brands, each with its category. */
    static List<String> monitoredBrands() {
        JsonElement root = JsonParser.parseReader(new JsonReader(new InputStreamReader(
                NetworkJobsTest.class.getResourceAsStream("/stub-server-data.json"), StandardCharsets.UTF_8)));
        List<String> out = new ArrayList<>();
        // Order follows monitor.brand; every entry in brands with that name is added, so a name
        // listed twice in brands appears twice.
        for (JsonElement name : root.getAsJsonObject().getAsJsonObject("monitor").getAsJsonArray("brand")) {
            for (JsonElement b : root.getAsJsonObject().getAsJsonArray("brands")) {
                if (b.getAsJsonObject().get("brand").equals(name)) out.add(name.getAsString() + "/" + b.getAsJsonObject().get("categoryId").getAsString());
            }
        }
        // Requiring more than one brand makes the comparison check a list and its order, not a
        // single item.
        assertTrue(out.size() > 1);
        return out;
    }

    static void waitUntil(BooleanSupplier done) {
        JobsTestSupport.waitUntil(20000, null, null, done);
    }
}
