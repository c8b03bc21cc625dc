/*
 * Runs the account tab, settings, free-trial form and contact screen end to end under Robolectric
 * against one StubServer shared by the whole class. Each test signs in through the real login
 * screen with logIn. It then takes the intent of each next screen with started and builds that
 * screen itself with open, because Robolectric records started activities instead of launching
 * them. Asynchronous results are awaited with waitUntil, not with fixed sleeps. Since the server
 * is shared, j16 can expect exactly one application only because no other test here submits one.
 */
package com.talravel.aihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.fragment.AccountFragment;
import app.login.dialog.UpdateDialog;
import app.ui.dialog.MessageDialog;
import app.ui.tag.SelectableTextAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.talravel.aihuo.mvp.home.view.activity.HomeActivity;
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity;
import com.talravel.aihuo.mvp.mine.view.activity.SettingActivity;
import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity;
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** J14 account tab, J15 settings, J16 free-trial form, J17 contact us, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = JobsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Every wait in this class passes the same 15000 limit and a null second argument.
     */
    private static void waitUntil(String what, BooleanSupplier done) {
        JobsTestSupport.waitUntil(15000, null, what, done);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The next started activity of that class, skipping others. */
    private static Intent started(Class<?> cls) {
        // A one-slot array, because the lambda cannot assign a captured local.
        Intent[] found = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            Intent i;
            // Drains the queue of started intents and drops those for other classes, so an earlier
            // start cannot hide the wanted one. Dropped intents are gone for later calls.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, so views and first requests exist when this
        // returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in on the login screen (privacy consent already given) with the code the stand-in sent. */
    private static void logIn(String phone) {
        JobsTestSupport.consent();
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mEtPhone)).setText(phone);
        TextView getCode = login.findViewById(R.id.mTvGetCode);
        // The code known before the click is kept, so the wait below passes only on a newly issued
        // code and not one left by an earlier test.
        String before = server.lastCode(phone);
        getCode.performClick();
        // the countdown shows and a new code has come
        waitUntil("login code", () -> getCode.getText().toString().startsWith("重新获取")
                && !Objects.equals(before, server.lastCode(phone)));
        ((EditText) login.findViewById(R.id.mEtCode)).setText(server.lastCode(phone));
        login.findViewById(R.id.mViewSelected).performClick();
        login.findViewById(R.id.mTvLogin).performClick();
    }

    private static AccountFragment accountTab(String phone) {
        logIn(phone);
        // HomeActivity is built from the intent the login actually started, so any extras it
        // carries reach the screen.
        HomeActivity home = open(HomeActivity.class, started(HomeActivity.class));
        return JobsTestSupport.shown(home, AccountFragment.class, AccountJobsTest::waitUntil);
    }

    @Test
    public void j14_accountTabShowsPlanAndRemainingDays() {
        AccountFragment tab = accountTab("13800000001");
        TextView expire = tab.getView().findViewById(R.id.mTvExpireTime);
        // The expiry text is empty until the first countdown tick fills it.
        waitUntil("countdown tick", () -> expire.getText().length() > 0);

        assertEquals("张会员", ((TextView) tab.getView().findViewById(R.id.mTvName)).getText().toString());
        assertEquals("专业版", ((TextView) tab.getView().findViewById(R.id.ivVipType)).getText().toString());
        LocalDateTime end = LocalDateTime.of(2030, 12, 31, 23, 59, 59);
        long days = ChronoUnit.DAYS.between(LocalDateTime.now(), end);
        String text = expire.getText().toString();
        // Example: with 1000 days left, the text must start with "1000天" and end with "/2190天".
        assertTrue(text, text.startsWith(days + "天") && text.endsWith("/2190天"));
        int progress = ((ProgressBar) tab.getView().findViewById(R.id.mPbTime)).getProgress();
        // With 1000 days left, (2190 - 1000) * 100 / 2190 = 54.3, rounded to 54. The delta of 1
        // tolerates a different rounding on the screen.
        assertEquals(Math.round((2190 - days) * 100f / 2190), progress, 1);
    }

    @Test
    public void j15_settingsUpdateDialogAndLogOut() {
        AccountFragment tab = accountTab("13800000001");
        tab.getView().findViewById(R.id.mLlSetting).performClick();
        SettingActivity settings = open(SettingActivity.class, started(SettingActivity.class));
        assertEquals("v1.3.1", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());

        settings.findViewById(R.id.clVersion).performClick();
        // The update dialog comes from an asynchronous step and needs a wait. The logout confirm
        // below is read straight away.
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V1.4.0版本更新啦", ((TextView) update.findViewById(R.id.mTvTitle)).getText().toString());
        update.dismiss();

        // A token must be present first, so the emptiness check after logout proves logout removed
        // it.
        assertFalse(prefs("cache").getString("token", "").isEmpty());
        settings.findViewById(R.id.clLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof MessageDialog);
        assertEquals("是否退出本账号？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.tvConfirm).performClick();

        assertNotNull(started(LoginMainActivity.class));
        assertTrue(settings.isFinishing());
        // Logout empties the whole "cache" file, while the consent flag in "preferences" survives.
        // This matches the split between CacheManager and PreferenceProperty.
        assertTrue(prefs("cache").getAll().isEmpty());
        assertEquals("1", prefs("preferences").getString("is_first_install_agree", ""));
    }

    @Test
    public void j16_freeTrialForm() {
        logIn("13800000002");
        OpenTrialActivity trial = open(OpenTrialActivity.class, started(OpenTrialActivity.class));
        RecyclerView types = trial.findViewById(R.id.mRvCompanySource);
        SelectableTextAdapter adapter = (SelectableTextAdapter) types.getAdapter();
        // Company types arrive asynchronously, so the adapter is empty at first.
        waitUntil("company types", () -> adapter.getData().size() > 0);
        assertEquals(Arrays.asList("品牌方", "商家/店铺", "工厂/供应链", "服务商/机构", "其他"), adapter.getData());

        TextView submit = trial.findViewById(R.id.mTvConfirm);
        ((EditText) trial.findViewById(R.id.mEtCompanyName)).setText("示例服饰");
        // No view holders exist before layout, so the list is measured and laid out by hand.
        // Without this, findViewHolderForAdapterPosition would return null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("商家/店铺", adapter.getSelectedText());
        // With the job title still empty, submit stays unselected, and clicking it only shows the
        // required-field toast.
        assertFalse(submit.isSelected());
        submit.performClick();
        assertEquals("您的职位为必填，请确认已填写", ShadowToast.getTextOfLatestToast());

        ((EditText) trial.findViewById(R.id.mEtJobs)).setText("运营");
        // Filling the job title alone selects submit. Email is left empty and is sent as an empty
        // string.
        assertTrue(submit.isSelected());
        submit.performClick();
        waitUntil("application", () -> trial.isFinishing());
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.applications().size());
        StubServer.Application a = server.applications().get(0);
        // The entry clicked at position 1 is submitted as company type "2", and the source is
        // always "Android".
        assertEquals(Arrays.asList("13800000002", "示例服饰", "2", "运营", "", "Android"),
                Arrays.asList(a.phone(), a.companyName(), a.companyType(), a.position(), a.email(), a.source()));
    }

    @Test
    public void j17_contactDialsCopiesAndSaves() {
        AccountFragment tab = accountTab("13800000001");
        tab.getView().findViewById(R.id.mLlContractUs).performClick();
        ContractUsActivity contact = open(ContractUsActivity.class, started(ContractUsActivity.class));

        TextView phone = contact.findViewById(R.id.tvPhoneNumber);
        assertEquals("400-000-0000", phone.getText().toString());
        phone.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dashes of the shown number are removed in the dial URI: "400-000-0000" becomes
        // "tel:4000000000".
        assertEquals("tel:4000000000", dial.getDataString());

        contact.findViewById(R.id.tvWechatValue).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the value copies the email shown there and confirms with a toast.
        assertEquals("service@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱已复制", ShadowToast.getTextOfLatestToast());

        ImageView qr = contact.findViewById(R.id.ivWechatQR);
        waitUntil("QR picture", () -> qr.getDrawable() instanceof BitmapDrawable);
        // The image loads asynchronously. One pixel's exact colour checks that the loaded bitmap
        // was drawn.
        assertEquals(0xFF333333, ((BitmapDrawable) qr.getDrawable()).getBitmap().getPixel(10, 10));
        qr.performLongClick();
        // A long press asks for storage permission with request code 101 and shows the tips list
        // naming that permission.
        assertEquals(101, shadowOf(contact).getLastRequestedPermission().requestCode);
        RecyclerView tips = contact.findViewById(R.id.mRvAuthTips);
        assertEquals(android.view.View.VISIBLE, tips.getVisibility());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ((BaseQuickAdapter<?, ?>) tips.getAdapter()).getData().get(0));

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(contact.getContentResolver()).setNextDatabaseIdForInserts(0);
        // Inserts into the gallery are routed to this in-memory stream, so the saved bytes can be
        // read back below.
        shadowOf(contact.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by hand, because granting the permission in the shadow does not
        // call the activity back.
        contact.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("二维码已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, tips.getVisibility());
        String saved = shadowOf(contact.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        // The name is "shopdata_", then eight digits, a dash, six digits and ".jpg".
        assertTrue(saved, saved.matches("shopdata_\\d{8}-\\d{6}\\.jpg"));
        // Only the first two bytes of the written stream are checked.
        assertEquals((byte) 0xFF, gallery.toByteArray()[0]);
        assertEquals((byte) 0xD8, gallery.toByteArray()[1]);
    }
}
