/*
 * Tests the brand page and the shop page of the data-center tab that HomeActivity hosts, against a
 * fresh stub server for each test. Each test caches a server token before opening HomeActivity and
 * taps its page in the tab strip. It then switches period, brand or shop, and trend metric through
 * the page's popups. Most expected figures come from a separate GET with the same token, so the
 * checks follow the server's data rather than fixed numbers. Every check polls through waitFor for
 * up to 15 seconds, because the page loads its data asynchronously.
 */
package com.talravel.aihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend;
import com.talravel.aihuo.mvp.brand.model.OverViewItem;
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.brand.overview.BaseTrendFragment;
import app.brand.overview.BrandOverViewFragment;
import app.home.consumer.overview.IndustryTabFragment;
import app.shop.overview.view.ShopOverviewFragment;
import app.ui.popup.ListPopup;
import app.ui.statusbar.CacheManager;
import stub.server.StubServer;

/** J10 brand data tab and J11 shop data tab, as HomeActivity hosts them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrandShopJobsTest {
    /**
     * The account whose token setUp fetches from the server.
     */
    private static final String PHONE = "13800000001";
    /**
     * The overview JSON keys in the order the brand cards show them: card i must show the value
     * under key i.
     */
    private static final String[] BRAND_CARDS = {"saleVolume", "saleAmount", "avgPrice", "itemCount", "shopCount", "collectCount"};
    /**
     * Same as BRAND_CARDS for the shop page's six cards.
     */
    private static final String[] SHOP_CARDS = {"saleVolume", "saleAmount", "avgPrice", "avgSaleVolume", "avgSaleAmount", "newlyCount"};
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = JobsTestSupport.startServer();
        token = JobsTestSupport.serverToken(server, PHONE);
        // Caches the token under the key "token" before HomeActivity is built, so the app's own
        // requests carry it.
        new CacheManager<>("token", "").setValue(null, token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void brandTab_overviewTrendPeriodBrandAndMetricSwitch() throws Exception {
        // Page 1 of the strip is the brand page.
        BrandOverViewFragment brand = openTab(BrandOverViewFragment.class, 1);
        // The page is loaded once it has six cards, a 15-point trend and the update note.
        waitFor(() -> brand.mOverViewDataAdapter.getData().size() == 6 && chartSize(brand) == 15
                && "数据更新到10月".equals(text(brand, R.id.mTvUpdateDateIntro)));
        // The brand page asks for data time with type 5, and for its monitor list with monitorType
        // brand.
        assertTrue(requested("/etl/data-time", "type", "5") && requested("/monitor/monitor-list", "monitorType", "brand"));
        assertEquals("森语", name(brand));
        // Before any period is picked, the overview is asked for with date=30.
        assertOverview(brand, "/brand/info?date=30&brand=" + enc("森语"), BRAND_CARDS);
        // 成交均价 as the card shows it: 森语's price in stub-server-data.json, 199 yuan
        RecyclerView cards = brand.requireView().findViewById(R.id.mRvOverViewData);
        // Card 2 is avgPrice, following BRAND_CARDS. Its holder exists only once the list has
        // bound it, hence the wait.
        waitFor(() -> cards.findViewHolderForAdapterPosition(2) != null
                && "199".equals(((TextView) cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mTvData)).getText().toString()));
        // The default metric is saleVolume, and the first point is dated 2024-07.
        assertChart(brand, trend("森语"), "saleVolume", "2024-07");

        // period: 2025-08 from the overview's date popup
        click(brand.requireView().findViewById(R.id.mViewDateChoose));
        pick(brand.mOverViewDatePopupManager, "2025-08");
        // Picking 2025-08 turns the date parameter into 202508.
        assertOverview(brand, "/brand/info?date=202508&brand=" + enc("森语"), BRAND_CARDS);
        assertEquals("2025-08", ((TextView) brand.requireView().findViewById(R.id.mClOverView).findViewById(R.id.mTvDate)).getText().toString());

        // brand: 夏至 from the bottom popup (header name), then metric 销售额
        String before = brand.mOverViewDataAdapter.getData().get(0).getNum();
        click(brand.requireView().findViewById(R.id.mViewName));
        pick(brand.mBottomIndustryPopupManager, "夏至");
        assertEquals("夏至", name(brand));
        assertOverview(brand, "/brand/info?date=202508&brand=" + enc("夏至"), BRAND_CARDS);
        assertNotEquals(before, brand.mOverViewDataAdapter.getData().get(0).getNum());
        // The trend request has no date, so a brand switch keeps the first label 2024-07.
        assertChart(brand, trend("夏至"), "saleVolume", "2024-07");
        click(brand.requireView().findViewById(R.id.mViewTrendChoose));
        pick(brand.mTrendDimPopupManager, "销售额");
        // Picking 销售额 redraws the same brand's rows with the saleAmount values.
        assertChart(brand, trend("夏至"), "saleAmount", "2024-07");

        // brand: 棉岸 from the top popup (the title pinned once the name has scrolled away)
        click(JobsTestSupport.pinnedTitle(brand).findViewById(R.id.mViewTop));
        pick(brand.mIndustryPopupManager, "棉岸");
        // The period 202508 picked earlier stays in force across both brand switches.
        assertOverview(brand, "/brand/info?date=202508&brand=" + enc("棉岸"), BRAND_CARDS);
        assertEquals("棉岸", name(brand));
    }

    @Test
    public void shopTab_overviewThirtyDayTrendMetricAndShopSwitch() throws Exception {
        // Page 2 of the strip is the shop page.
        ShopOverviewFragment shop = openTab(ShopOverviewFragment.class, 2);
        // 31 points: 20250831 to 20250930 inclusive, which are the dates that days() asks for.
        waitFor(() -> shop.mOverViewDataAdapter.getData().size() == 6 && chartSize(shop) == 31
                && "数据更新到10月01日".equals(text(shop, R.id.mTvUpdateDateIntro)));
        // Type 6 and monitorType shop tell this request apart from the brand page's.
        assertTrue(requested("/etl/data-time", "type", "6") && requested("/monitor/monitor-list", "monitorType", "shop"));
        assertEquals("森语官方旗舰店", name(shop));
        assertOverview(shop, "/shop/base-info?shopId=106001", SHOP_CARDS);
        JsonArray days = days("106001");
        assertChart(shop, days, "saleVolume", "08-31");

        // metric 销售额: rebuilt from the loaded days, no new request
        long trendCalls = server.requests().stream().filter(r -> r.path().endsWith("/shop/sale-trend")).count();
        click(shop.requireView().findViewById(R.id.mViewTrendChoose));
        pick(shop.mTrendDimPopupManager, "销售额");
        assertChart(shop, days, "saleAmount", "08-31");
        assertEquals(trendCalls, server.requests().stream().filter(r -> r.path().endsWith("/shop/sale-trend")).count());

        // shop: 夏至T恤店 from the bottom popup (header name)
        click(shop.requireView().findViewById(R.id.mViewName));
        pick(shop.mBottomIndustryPopupManager, "夏至T恤店");
        assertEquals("夏至T恤店", name(shop));
        // 夏至T恤店 is loaded with shopId 106002.
        assertOverview(shop, "/shop/base-info?shopId=106002", SHOP_CARDS);
        JsonArray days2 = days("106002");
        // The metric picked before the shop switch, saleAmount, stays in force.
        assertChart(shop, days2, "saleAmount", "08-31");

        // shop: 森语官方旗舰店 again from the top popup (the pinned title)
        click(JobsTestSupport.pinnedTitle(shop).findViewById(R.id.mViewTop));
        pick(shop.mIndustryPopupManager, "森语官方旗舰店");
        assertEquals("森语官方旗舰店", name(shop));
    }

    // ---- helpers ----

    /** Starts HomeActivity, waits for its tabs and taps the page's tab in the data-center tab's strip. */
    private <F extends Fragment> F openTab(Class<F> type, int page) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab fragments appear asynchronously, so the wait lasts until the first one has a view.
        waitFor(() -> !home.getFragments().isEmpty() && home.getFragments().get(0).getView() != null);
        IndustryTabFragment tab = (IndustryTabFragment) home.getFragments().get(0);
        ((ViewGroup) ((ViewGroup) tab.requireView().findViewById(R.id.mTabLayout)).getChildAt(0)).getChildAt(page).performClick();
        idle(50);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the data-center tab");
    }

    /** The overview cards, in order, are the stand-in's figures of the same request. */
    private void assertOverview(BaseTrendFragment<?> f, String path, String... keys) throws Exception {
        JsonObject expected = get("/android-api/huo1818-olap/app" + path).getAsJsonObject();
        waitFor(() -> {
            List<OverViewItem> items = f.mOverViewDataAdapter.getData();
            for (int i = 0; i < keys.length; i++) {
                if (items.size() <= i || !expected.get(keys[i]).getAsString().equals(items.get(i).getNum())) return false;
            }
            return true;
        });
    }

    /** The chart's entries are the rows' metric values in the rows' order, labelled by date. */
    private void assertChart(BaseTrendFragment<?> f, JsonArray rows, String key, String firstLabel) {
        waitFor(() -> {
            DataSet<?> set = chartSet(f);
            if (set == null || set.getEntryCount() != rows.size()) return false;
            for (int k = 0; k < rows.size(); k++) {
                DataSaleTrend point = (DataSaleTrend) set.getEntryForIndex(k).getData();
                if (point.getValue() != rows.get(k).getAsJsonObject().get(key).getAsLong()
                        || set.getEntryForIndex(k).getY() != (float) point.getValue()) return false;
            }
            return true;
        });
        assertEquals(firstLabel, ((DataSaleTrend) chartSet(f).getEntryForIndex(0).getData()).getDate());
    }

    /**
     * No date parameter is sent, the same as in the brand page's trend request.
     */
    private JsonArray trend(String brand) throws Exception {
        return get("/android-api/huo1818-olap/app/brand/sale-trend?brand=" + enc(brand)).getAsJsonArray();
    }

    /** The shop's days of the 30 days before the data date (20250930), as the tab asks for them. */
    private JsonArray days(String shopId) throws Exception {
        return get("/android-api/huo1818-olap/app/shop/sale-trend?startDate=20250831&endDate=20250930&shopId=" + shopId)
                .getAsJsonObject().getAsJsonArray("shopDtoList");
    }

    /**
     * Returns null until the chart has data; only the first data set is read.
     */
    private static DataSet<?> chartSet(BaseTrendFragment<?> f) {
        LineChart chart = f.requireView().findViewById(R.id.mHsSaleTrend);
        return chart.getData() == null ? null : chart.getData().getDataSetByIndex(0);
    }

    /**
     * Gives 0 while there is no data, so waitFor conditions can compare the size before the chart
     * is filled.
     */
    private static int chartSize(BaseTrendFragment<?> f) {
        DataSet<?> set = chartSet(f);
        return set == null ? 0 : set.getEntryCount();
    }

    /** The brand or shop name in the header. */
    private static String name(BaseTrendFragment<?> f) {
        return text(f, R.id.mTvName);
    }

    /**
     * Needs the fragment's view and a TextView under id; otherwise it throws instead of returning.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /**
     * True if any recorded request's path ends with pathEnd and its query value for param equals
     * value exactly.
     */
    private boolean requested(String pathEnd, String param, String value) {
        return server.requests().stream().anyMatch(r -> r.path().endsWith(pathEnd) && value.equals(r.query().get(param)));
    }

    /** Taps the list item with this text in the popup once it shows. */
    private static void pick(ListPopup popup, String text) {
        waitFor(() -> popup.getPopupWindow() != null && popup.getPopupWindow().isShowing());
        RecyclerView list = popup.getMWindowContentView().findViewById(R.id.mRvList);
        int position = popup.getAdapter().getData().indexOf(text);
        assertTrue(text + " not in the popup", position >= 0);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * performClick returns true only when a click listener ran, so a view with no listener fails
     * here.
     */
    private static void click(View v) {
        assertTrue(v.performClick());
        idle(50);
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks due within it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds, with no description for the failure.
        JobsTestSupport.waitUntil(15000, JobsTestSupport.STEP, null, condition);
    }

    private static String enc(String s) throws Exception {
        // Form encoding: each non-ASCII character becomes its percent-encoded UTF-8 bytes, and a
        // space becomes '+'.
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The result of a GET to the stand-in, as the app's token sees it. */
    private JsonElement get(String pathAndQuery) {
        // Goes straight to the server, not through the app, so the expected data does not depend
        // on the screen.
        return JobsTestSupport.get(server, token, pathAndQuery);
    }
}
