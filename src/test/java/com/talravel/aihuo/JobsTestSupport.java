package com.talravel.aihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity;
import com.talravel.aihuo.mvp.route.view.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import app.brand.overview.BaseTrendFragment;
import app.home.consumer.overview.IndustryTabFragment;
import stub.server.StubServer;

/** What the jobs' tests share: the server stand-in, bounded waits on the main looper, the login cache. */
final class JobsTestSupport {
    /** Looper step of the waits that let time pass. */
    static final Duration STEP = Duration.ofMillis(50);

    private JobsTestSupport() {
    }

    /** Starts the server stand-in and points the app at it. */
    static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("aihuo.baseUrl", server.baseUrl());
        return server;
    }

    /** Idles the main looper (by step, or what is due when step is null) until done; fails after timeoutMs. */
    static void waitUntil(long timeoutMs, Duration step, String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError(what == null ? "timed out" : "timed out: " + what);
            if (step == null) shadowOf(Looper.getMainLooper()).idle();
            else shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** GET from the stand-in as the app sends it (with the token when given); the whole answer. */
    static JsonObject answer(StubServer server, String token, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("wToken", "test");
            if (token != null) c.setRequestProperty("Authorization", token);
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The result of a successful GET. */
    static JsonElement get(StubServer server, String token, String path) {
        JsonObject answer = answer(server, token, path);
        assertTrue(answer.toString(), answer.get("success").getAsBoolean());
        return answer.get("result");
    }

    /** Signs the phone in at the server directly and returns its token. */
    static String serverToken(StubServer server, String phone) {
        answer(server, null, "/backend-api/sso-auth/sms/send-login-code?phone=" + phone);
        return answer(server, null, "/backend-api/sso-auth/auth/mobile-phone-code-login?phone=" + phone + "&code=" + server.lastCode(phone))
                .getAsJsonObject("result").get("token").getAsString();
    }

    /** A signed-in session as the app caches it after login. */
    static void session(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", 0).edit()
                .putString("token", token).putBoolean("isLogin", true).commit();
    }

    /** The privacy consent as the login screen stores it. */
    static void consent() {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit()
                .putString("is_first_install_agree", "1").putBoolean("guide_AGREE_PRIVACY_POLICY,", true).commit();
    }

    /** Signed in as the login screen leaves it (token cached, consent given), then the launcher up to Home, once ready holds too. */
    static HomeActivity launchHome(String token, String what, BooleanSupplier ready) {
        session(token);
        consent();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] home = new Intent[1];
        waitUntil(15000, STEP, what, () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(HomeActivity.class.getName())) home[0] = i;
            }
            return home[0] != null && ready.getAsBoolean();
        });
        return Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
    }

    /** The activity's fragment of that type once its view is made, waiting with wait. */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type, BiConsumer<String, BooleanSupplier> wait) {
        Object[] found = new Object[1];
        wait.accept(type.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** A finger drag over v by dy pixels (up when positive), held still at the end (no fling). */
    static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_CANCEL, x, y - dy, 0));
    }

    /**
     * The page's title as the data centre pins it: none with the page dragged back down to its name, then pinned
     * once the page is dragged up until the name has scrolled away.
     */
    static View pinnedTitle(BaseTrendFragment<?> page) {
        FrameLayout pin = ((IndustryTabFragment) page.requireParentFragment()).getTitleContainer();
        View nsv = page.requireView().findViewById(R.id.mNsv), bar = page.requireView().findViewById(R.id.mAbl);
        View name = page.requireView().findViewById(R.id.mTvName);
        drag(nsv, -5000);
        waitUntil(5000, STEP, "name back, title unpinned", () -> bar.getTop() == 0 && pin.getChildCount() == 0);
        drag(nsv, 3 * name.getBottom());
        waitUntil(5000, STEP, "title pinned", () -> pin.getChildCount() == 1);
        assertTrue("name still showing", bar.getTop() + name.getTop() <= 0);
        assertEquals(page.mClOverflowTitleView, pin.getChildAt(0));
        return pin.getChildAt(0);
    }

    /** The items of the list view id. */
    static List<?> data(View v, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) v.findViewById(id)).getAdapter()).getData();
    }
}
