/*
 * Robolectric tests that sign an account in at the stub server, launch the app through the splash
 * screen to HomeActivity, and check that the home screen and its industry tab show what the same
 * server returns for the same requests. startLoggedIn stores the token in the static token field
 * that get and olap send, so each test calls it before any server query. The helpers find the
 * industry fragment nested in the home pager's fragments, read adapter data from the
 * RecyclerViews, and click rows in popup windows. The server is started once for the class and
 * stopped after all its tests.
 */
package com.talravel.aihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.category.subcategory.listener.IndustryOverviewFragment;
import app.login.dialog.UpdateDialog;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend;
import com.talravel.aihuo.mvp.brand.model.OverViewItem;
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity;
import com.talravel.aihuo.mvp.industry.model.SaleTrendBean;
import com.talravel.aihuo.mvp.industry.model.SubCategoryRankBean;
import com.talravel.aihuo.widget.HostSlidingTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** J8 home with its four tabs, J9 the industry data tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndustryJobsTest {
    /**
     * The one account both tests sign in as.
     */
    private static final String PHONE = "13800000001";
    private static StubServer server;
    /**
     * Set by startLoggedIn; while it is still null, requests go out with no Authorization header.
     */
    private static String token;

    @BeforeClass
    public static void startServer() {
        // Starting the server also sets the aihuo.baseUrl system property, so the app's requests
        // reach it; this must happen before any activity is launched.
        server = JobsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitUntil(String what, BooleanSupplier done) {
        // Bounded at 15 seconds, and the main looper's clock moves 50 ms per round, so delayed
        // posts and network callbacks get to run.
        JobsTestSupport.waitUntil(15000, JobsTestSupport.STEP, what, done);
    }

    /** GET from the stand-in as the app sends it; the answer's result. */
    private static JsonElement get(String path) {
        // Fails with the whole answer when its success flag is false; otherwise returns only its
        // result element.
        return JobsTestSupport.get(server, token, path);
    }

    private static JsonElement olap(String path) {
        // All data queries share this path prefix.
        return get("/android-api/huo1818-olap/app/" + path);
    }

    /** Logged in as the login screen leaves it (token and isLogin cached, consent given), then the launcher. */
    private static HomeActivity startLoggedIn() {
        // The token comes from the server's own SMS-code login, not from the login screen.
        token = JobsTestSupport.serverToken(server, PHONE);
        // launchHome returns once the splash has started HomeActivity and the isShow key exists in
        // the preferences file; only then does it build HomeActivity from that same intent.
        return JobsTestSupport.launchHome(token, "home and the show-product setting", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE).contains("isShow"));
    }

    @Test
    public void j8_homeAsksForTheDataMonthThenShowsFourTabs() {
        HomeActivity home = startLoggedIn();
        ViewPager pager = home.findViewById(R.id.mVp);
        // Titles and tabs can be read only after the pager has an adapter, so the test waits for
        // one.
        waitUntil("tabs", () -> pager.getAdapter() != null);
        // The month the home screen keeps must equal the server's data month for type 3.
        String month = olap("etl/data-time?type=3").getAsJsonObject().get("monthDate").getAsString();
        assertEquals(month, home.getCurrentMonth());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString());
        assertEquals(Arrays.asList("数据中心", "消费者说", "全域标签", "我的"), titles);
        // tabsContainer is a field of the tab layout, read directly; it holds one child view per
        // tab.
        LinearLayout bar = ((HostSlidingTabLayout) home.findViewById(R.id.mHomeTabLayout)).tabsContainer;
        assertEquals(4, bar.getChildCount());
        View tab3 = bar.getChildAt(3);
        assertEquals("我的", ((TextView) tab3).getText().toString());
        // The click moves the pager at once, so the check needs no wait.
        tab3.performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    private static IndustryOverviewFragment industryTab(HomeActivity home) {
        // The lambda cannot assign a local, so a one-element array carries the result out.
        IndustryOverviewFragment[] tab = new IndustryOverviewFragment[1];
        waitUntil("industry tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // The industry fragment sits one level down, in a child manager of a home
                // fragment. Only a fragment whose view exists counts, so the tab that is returned
                // has been inflated; if several match, the last one wins.
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof IndustryOverviewFragment && c.getView() != null) tab[0] = (IndustryOverviewFragment) c;
                }
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    /** The rank rows shown: name and sales amount. */
    private static List<String> ranks(View v) {
        List<String> rows = new ArrayList<>();
        // Each row becomes "name:amount", so the list on screen and the server's list compare as
        // equal lists, order included.
        for (Object o : JobsTestSupport.data(v, R.id.mRvDetailData)) {
            rows.add(((SubCategoryRankBean) o).getCategoryName() + ":" + ((SubCategoryRankBean) o).getSaleAmount());
        }
        return rows;
    }

    /** The stand-in's rank rows for the month and category. */
    private static List<String> ranks(String month, String categoryId) {
        List<String> rows = new ArrayList<>();
        // The server's rows are built in the same "name:amount" form, with the amount taken as its
        // JSON string.
        for (JsonElement e : olap("industry/sub-category-rank?date=" + month + "&categoryId=" + categoryId).getAsJsonArray()) {
            rows.add(e.getAsJsonObject().get("categoryName").getAsString() + ":" + e.getAsJsonObject().get("saleAmount").getAsString());
        }
        return rows;
    }

    private static PopupWindow latestPopup() {
        // Robolectric's record of the popup shown most recently; null before any popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks row i of the list in the next popup shown after before. */
    private static void pick(PopupWindow before, int id, int i) {
        // The wait ends only on a showing popup other than before, so a popup left over from an
        // earlier pick is never used; null accepts the first popup shown.
        waitUntil("popup", () -> latestPopup() != null && latestPopup() != before && latestPopup().isShowing());
        PopupWindow popup = latestPopup();
        RecyclerView list = popup.getContentView().findViewById(id);
        // The popup's list gets no layout pass here, so it is measured 1080 wide and up to 1920
        // tall, then laid out, giving row i a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void j9_industryTabShowsRanksOverviewAndTrendAndSwitches() {
        HomeActivity home = startLoggedIn();
        IndustryOverviewFragment tab = industryTab(home);
        View v = tab.getView();
        LineChart chart = v.findViewById(R.id.mHsSaleTrend);
        // All three sections load separately, so the wait holds until ranks exist, the chart has
        // data and the overview has its nine cards.
        waitUntil("data", () -> !ranks(v).isEmpty() && chart.getData() != null && JobsTestSupport.data(v, R.id.mRvOverViewData).size() == 9);
        String month = home.getCurrentMonth();

        // the first monitored category, the server's month
        JsonObject cat = get("/android-api/huo1818-oltp/app/monitor/monitor-list?monitorType=industry").getAsJsonArray().get(0).getAsJsonObject();
        // With no category chosen yet, the tab shows the first entry of the monitor list.
        String catId = cat.get("categoryId").getAsString();
        JsonObject mapping = cat.getAsJsonObject("categoryMapping");
        // The name line joins the category's two mapping names with a hyphen.
        assertEquals(mapping.get("cat1tName").getAsString() + "-" + mapping.get("cat2tName").getAsString(),
                ((TextView) v.findViewById(R.id.mTvName)).getText().toString());
        // Rows must match the server's in content and in order.
        assertEquals(ranks(month, catId), ranks(v));

        JsonObject focus = olap("industry/focus-info?date=" + month + "&categoryId=" + catId).getAsJsonObject();
        List<?> cards = JobsTestSupport.data(v, R.id.mRvOverViewData);
        // The cards follow this key order: card i shows the server's value for keys[i], compared
        // as strings.
        String[] keys = {"brandCount", "shopCount", "itemCount", "collectCount", "saleVolume", "saleAmount", "commentCount", "preSaleVolume", "preSaleAmount"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], focus.get(keys[i]).getAsString(), ((OverViewItem) cards.get(i)).getNum());
        }

        // The query uses the tab's own trendDateType and trendEndDate fields, so it matches the
        // request the tab made.
        JsonArray trend = olap("industry/sale-trend?startDate=" + tab.trendDateType + "&endDate=" + tab.trendEndDate + "&categoryId=" + catId)
                .getAsJsonObject().getAsJsonArray("trendList");
        // The chart has one entry per trend item, with x equal to its index and y the default
        // metric, saleVolume.
        assertEquals(trend.size(), chart.getData().getDataSetByIndex(0).getEntryCount());
        for (int i = 0; i < trend.size(); i++) {
            Entry e = chart.getData().getDataSetByIndex(0).getEntryForIndex(i);
            assertEquals(i, e.getX(), 0f);
            assertEquals(trend.get(i).getAsJsonObject().get("saleVolume").getAsFloat(), e.getY(), 0f);
        }

        // sample-data banner and the version check
        assertEquals(View.VISIBLE, v.findViewById(R.id.mTvTopTipBg).getVisibility());
        // The sample-data banner's text ends with this fixed phrase.
        assertTrue(((TextView) v.findViewById(R.id.mTvTopTipBg)).getText().toString().endsWith("联系客服"));
        // The version check has shown an UpdateDialog; it is dismissed before the taps that
        // follow.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(update), update instanceof UpdateDialog);
        update.dismiss();

        // tips: the info icon shows the market tip, a tap on the section hides it
        v.findViewById(R.id.mIconIndustryInfo).performClick();
        // The info icon shows the tips view, and a tap on the overview section hides it again.
        assertEquals(View.VISIBLE, v.findViewById(R.id.mTvTips).getVisibility());
        v.findViewById(R.id.mClOverView).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.mTvTips).getVisibility());

        // trend metric: 销售额
        v.findViewById(R.id.mViewTrendChoose).performClick();
        // The metric popup is the first popup in this test, so any popup will do; row 1 is the
        // sales-amount metric.
        pick(null, R.id.mRvList, 1);
        assertEquals("销售额", ((TextView) v.findViewById(R.id.mTvTrend)).getText().toString());
        // After the switch, each entry's y is that item's saleAmount, and its data object carries
        // TYPE_SALE_AMOUNT.
        for (int i = 0; i < trend.size(); i++) {
            assertEquals(trend.get(i).getAsJsonObject().get("saleAmount").getAsFloat(), chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY(), 0f);
            assertEquals(DataSaleTrend.TYPE_SALE_AMOUNT, ((DataSaleTrend) chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getData()).getType());
        }
        // an amount with a fraction is drawn at its value
        tab.showSaleTrend(new Gson().fromJson("{\"trendList\":[{\"trendDate\":\"" + month + "\",\"saleAmount\":\"1234.5\"}]}", SaleTrendBean.class));
        int last = chart.getData().getDataSetByIndex(0).getEntryCount() - 1; // a single point comes after a placeholder
        // The fraction survives: the point's y is exactly 1234.5, not rounded.
        assertEquals(1234.5f, chart.getData().getDataSetByIndex(0).getEntryForIndex(last).getY(), 0f);

        // rank period: the month before, from the date popup
        String before = tab.getDateSelectOptions().get(1).getValue();
        // The metric popup is still the latest one, so it is kept as before; otherwise pick could
        // click that popup instead of the date popup.
        PopupWindow trendPopup = latestPopup();
        v.findViewById(R.id.mLlDateSelect).performClick();
        // Row 1 of the month list is the same option 1 read above.
        pick(trendPopup, R.id.mRvMonth, 1);
        List<String> expected = ranks(before, catId);
        // The two months' ranks must differ, or the wait below would pass without any reload.
        assertTrue(!expected.equals(ranks(month, catId)));
        // The new ranks arrive asynchronously, so the test polls until the list matches the
        // server's list for that month.
        waitUntil("ranks of " + before, () -> ranks(v).equals(expected));
        // After the pick, the date label shows that option's title.
        assertEquals(tab.getDateSelectOptions().get(1).getTitle(), ((TextView) v.findViewById(R.id.mTvDateSelect)).getText().toString());

        // category: the second monitored one, from the bottom popup
        JsonObject cat2 = get("/android-api/huo1818-oltp/app/monitor/monitor-list?monitorType=industry").getAsJsonArray().get(1).getAsJsonObject();
        // As with the date pick, the last popup is kept so that only the category popup opened
        // next counts.
        PopupWindow datePopup = latestPopup();
        v.findViewById(R.id.mViewCategory).performClick();
        // Row 1 of the category list must be the second monitor-list entry; the rank check below
        // enforces this.
        pick(datePopup, R.id.mRvList, 1);
        // The month chosen above still applies after the category changes.
        List<String> expected2 = ranks(before, cat2.get("categoryId").getAsString());
        waitUntil("ranks of the second category", () -> ranks(v).equals(expected2));
        // Only the end of the name is checked: the second category's cat2tName.
        assertTrue(((TextView) v.findViewById(R.id.mTvName)).getText().toString()
                .endsWith(cat2.getAsJsonObject("categoryMapping").get("cat2tName").getAsString()));

        // the title pinned once the name has scrolled away opens the top category popup
        JobsTestSupport.pinnedTitle(tab).findViewById(R.id.mViewTop).performClick();
        // The top control on the pinned title opens the tab's own industry popup.
        waitUntil("top popup", () -> tab.mIndustryPopupManager.getPopupWindow().isShowing());
    }
}
