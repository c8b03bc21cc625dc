/*
 * Tests HomeActivity's consumer-voice tab and global-tag tab against one stub server that all
 * tests in the class share. Each test fetches a token, launches Home through JobsTestSupport and
 * finds its tab fragment. It then compares cards, comments, keyword chips, bars and tag rows with
 * what olap returns for the same category and month. Month changes go through a popup in which the
 * tests pick row 1 for the month before and row 0 for the current month; they rebuild the queries
 * by swapping the yyyyMM text. Lists are measured and laid out before rows are read, because a
 * RecyclerView makes row holders only in layout.
 */
package com.talravel.aihuo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.GlobalTagAdapter;
import app.home.consumer.overview.ConsumerOverviewFragment;
import app.home.consumer.overview.IndustryDataFragment;
import app.ui.span.RoundedTagSpan;
import app.ui.statusbar.NumberFormatter;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean;
import com.talravel.aihuo.mvp.home.model.bean.ExpandStatus;
import com.talravel.aihuo.mvp.home.model.bean.GlobalTagBean;
import com.talravel.aihuo.mvp.home.model.vo.CommentKeyWords;
import com.talravel.aihuo.mvp.home.model.vo.CommentOverViewBean;
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** J12 consumer voice and J13 global tags, as HomeActivity hosts them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerTagsJobsTest {
    private static final String PHONE = "13800000001";
    /**
     * Shared by every test; started once before them and stopped once after them.
     */
    private static StubServer server;
    /**
     * Set by startLoggedIn; olap uses it, so a test must log in before it calls olap.
     */
    private static String token;

    @BeforeClass
    public static void startServer() {
        server = JobsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitUntil(String what, BooleanSupplier done) {
        // Waits up to 15 seconds; what names the condition if the wait gives up.
        JobsTestSupport.waitUntil(15000, JobsTestSupport.STEP, what, done);
    }

    private static JsonElement olap(String path) {
        // path holds the endpoint and its query, with no leading slash.
        return JobsTestSupport.get(server, token, "/android-api/huo1818-olap/app/" + path);
    }

    /** Logged in (token cached, consent given), started from the launcher up to Home. */
    private static HomeActivity startLoggedIn() {
        token = JobsTestSupport.serverToken(server, PHONE);
        // Uses the target "home" with a condition that is already true, so Home is returned as
        // soon as it is reached.
        return JobsTestSupport.launchHome(token, "home", () -> true);
    }

    private static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        return JobsTestSupport.shown(home, type, ConsumerTagsJobsTest::waitUntil);
    }

    /** Row i of a list, after laying the list out. */
    private static View row(RecyclerView list, int i) {
        // Width is exactly 1080, and height is left unspecified so the list can grow to hold every
        // row. Row i therefore has a holder once layout is done.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the month popup to open, then picks its month row i. */
    private static void pickMonth(int i) {
        // Reads the popup from the application's shadow, since the popup is not part of the
        // fragment's views.
        waitUntil("month popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The month list must be laid out before row i has a holder to click.
        row(popup.getContentView().findViewById(R.id.mRvMonth), i).performClick();
    }

    /**
     * Joins each card's name and value, ending each with ';'. For example, cards 评论数 12 and 声量数 30
     * give "评论数12;声量数30;".
     */
    private static String cardsOf(View v) {
        StringBuilder s = new StringBuilder();
        for (Object o : JobsTestSupport.data(v, R.id.mRvDetailData)) s.append(((CommentOverViewBean) o).getName()).append(((CommentOverViewBean) o).getValue()).append(';');
        return s.toString();
    }

    private static String cardsFromServer(String q) {
        JsonObject o = olap("consumer/overview?" + q).getAsJsonObject();
        // Builds the same shape in the card order the screen must match, so a plain string compare
        // checks names, values and order at once.
        return "评论数" + o.get("commentCount").getAsString() + ";声量数" + o.get("keywordCount").getAsString()
                + ";正向声量数" + o.get("goodKeywordCount").getAsString() + ";负向声量数" + o.get("badKeywordCount").getAsString() + ";";
    }

    private static List<String> commentIds(View v) {
        List<String> ids = new ArrayList<>();
        for (Object o : JobsTestSupport.data(v, R.id.mRvComment)) ids.add(((ConsumerOriginalCommentBean) o).getCommentId());
        return ids;
    }

    /** Checks the comments (ids, keyword chips) and the bars against the server for the query. */
    private static void assertConsumerData(View v, String q) {
        List<String> ids = new ArrayList<>();
        for (JsonElement c : olap("consumer/comment-content?" + q).getAsJsonArray()) {
            ids.add(c.getAsJsonObject().get("commentId").getAsString());
            List<String> chips = new ArrayList<>();
            for (JsonElement k : c.getAsJsonObject().getAsJsonArray("orgKeywords")) chips.add(k.getAsJsonObject().get("keyword").getAsString());
            ConsumerOriginalCommentBean shown = (ConsumerOriginalCommentBean) JobsTestSupport.data(v, R.id.mRvComment).get(ids.size() - 1);
            List<String> shownChips = new ArrayList<>();
            for (CommentKeyWords w : shown.getLocalCommentKeywords()) if (w.isKeyWord()) shownChips.add(w.getText());
            assertEquals(chips, shownChips);
            Spanned text = (Spanned) ((TextView) row(v.findViewById(R.id.mRvComment), ids.size() - 1).findViewById(R.id.tvCommentText)).getText();
            assertEquals(chips.size(), text.getSpans(0, text.length(), RoundedTagSpan.class).length);
        }
        // Checks the full id order, including any rows the server did not return.
        assertEquals(ids, commentIds(v));
        List<JsonObject> bars = new ArrayList<>();
        for (JsonElement d : olap("consumer/distribution?" + q).getAsJsonArray()) bars.add(d.getAsJsonObject());
        // Sorts by keywordCount from highest to lowest, and the reverse that follows makes it
        // lowest to highest. For example, counts 5, 9 and 2 become 9, 5, 2 and then 2, 5, 9, so
        // entry 0 is the smallest.
        bars.sort(Comparator.comparing((JsonObject d) -> -d.get("keywordCount").getAsFloat()));
        Collections.reverse(bars);
        HorizontalBarChart chart = v.findViewById(R.id.barChart);
        assertEquals(bars.size(), chart.getData().getDataSetByIndex(0).getEntryCount());
        for (int i = 0; i < bars.size(); i++) {
            JsonObject d = bars.get(i);
            // Each bar is stacked: good count first, bad count second.
            assertArrayEquals(new float[]{d.get("goodKeywordCount").getAsFloat(), d.get("badKeywordCount").getAsFloat()},
                    ((BarEntry) chart.getData().getDataSetByIndex(0).getEntryForIndex(i)).getYVals(), 0f);
            // The axis label at index i is that bar's distributionType.
            assertEquals(d.get("distributionType").getAsString(), chart.getXAxis().getValueFormatter().getAxisLabel(i, chart.getXAxis()));
        }
    }

    @Test
    public void j12_consumerVoiceShowsCategoryCardsBarsCommentsAndChangesMonth() {
        HomeActivity home = startLoggedIn();
        View v = tab(home, ConsumerOverviewFragment.class).getView();
        // The tab is expected to open on the first category of the list and on Home's current
        // month.
        JsonObject cat = olap("consumer/category-list").getAsJsonArray().get(0).getAsJsonObject();
        String name = cat.get("cat1tName").getAsString() + "-" + cat.get("cat2tName").getAsString();
        String q = "categoryId=" + cat.get("cat2tId").getAsString() + "&date=" + home.getCurrentMonth();
        // Cards alone could match before the comments load, so a non-empty comment list is
        // required as well.
        waitUntil("consumer data", () -> cardsOf(v).equals(cardsFromServer(q)) && !commentIds(v).isEmpty());
        assertEquals(name, ((TextView) v.findViewById(R.id.mTvName)).getText().toString());
        assertEquals(name, ((TextView) v.findViewById(R.id.mTvOverFlowTitle)).getText().toString());
        assertConsumerData(v, q);

        // the month before, from the date dropdown
        v.findViewById(R.id.mDvDate).performClick();
        pickMonth(1);
        // Works on the yyyyMM number: for example, 202509 gives 202508.
        String before = String.valueOf(Integer.parseInt(home.getCurrentMonth()) - 1);
        // Replaces every occurrence of the month text in the query, and the date is its only
        // place.
        String q1 = q.replace(home.getCurrentMonth(), before);
        List<String> ids1 = new ArrayList<>();
        for (JsonElement c : olap("consumer/comment-content?" + q1).getAsJsonArray()) ids1.add(c.getAsJsonObject().get("commentId").getAsString());
        // The expected ids are fetched first, so the wait can tell the new month's comments from
        // the old ones.
        waitUntil("data of " + before, () -> cardsOf(v).equals(cardsFromServer(q1)) && commentIds(v).equals(ids1));
        assertConsumerData(v, q1);
    }

    /**
     * A negative c gives the tag's first column (its list); otherwise it gives column c of the
     * value list.
     */
    private static List<String> column(GlobalTagBean tag, int c) {
        List<String> names = new ArrayList<>();
        for (GlobalTagBean.SubTagBean s : c < 0 ? tag.getList() : tag.getValueList().get(c)) names.add(s.getName());
        return names;
    }

    /** The texts that row i of the tag list shows in its first column: the heading, then the property values. */
    private static List<String> shownColumn(RecyclerView list, int i) {
        RecyclerView cells = ((RecyclerView) row(list, i).findViewById(R.id.rvSecondList)).getChildAt(0).findViewById(R.id.rvSecondList);
        List<String> texts = new ArrayList<>();
        for (int k = 0; k < cells.getChildCount(); k++) {
            TextView value = cells.getChildAt(k).findViewById(R.id.tvValue);
            texts.add((value.getVisibility() == View.VISIBLE ? value : (TextView) cells.getChildAt(k).findViewById(R.id.tvTitle)).getText().toString());
        }
        return texts;
    }

    /** Column 1 (property values) and the 电商商品数 column of a tag, from the server. */
    private static void assertRows(GlobalTagBean tag, String catId, String month) {
        List<String> values = new ArrayList<>(), products = new ArrayList<>();
        values.add(tag.getTagName());
        products.add("电商商品数");
        for (JsonElement e : olap("industry-tag/analyse?categoryId=" + catId + "&date=" + month + "&propertyKey=" + java.net.URLEncoder.encode(tag.getTagName(), StandardCharsets.UTF_8)).getAsJsonArray()) {
            values.add(e.getAsJsonObject().get("propertyValue").getAsString());
            // Formats the count the same way the screen does, with 万 and 亿 as the units.
            products.add(NumberFormatter.INSTANCE.formatCompactAny(e.getAsJsonObject().get("eCommerceProductsNum").getAsString(), "万", "亿"));
        }
        values.add(values.get(values.size() - 1));
        values.add(values.get(values.size() - 1));
        products.add(products.get(products.size() - 1));
        products.add(products.get(products.size() - 1));
        assertEquals(values, column(tag, -1));
        // Column 3 of the value list holds the product counts.
        assertEquals(products, column(tag, 3));
    }

    @Test
    public void j13_globalTagsShowCategoryTagsRowsExpandAndChangeMonth() {
        HomeActivity home = startLoggedIn();
        IndustryDataFragment f = tab(home, IndustryDataFragment.class);
        View v = f.getView();
        GlobalTagAdapter tags = f.getTagAdapter();
        // The first two tags open expanded by default, and a third must exist to test expanding.
        waitUntil("tags", () -> tags.getData().size() > 2 && tags.getData().get(1).getExpandStatus() == ExpandStatus.EXPANDED
                && tags.getData().get(0).getExpandStatus() == ExpandStatus.EXPANDED);
        JsonObject cat = olap("industry-tag/category-list").getAsJsonArray().get(0).getAsJsonObject();
        String catId = cat.get("cat2tId").getAsString(), month = home.getCurrentMonth();
        // The category label breaks its line after the dash.
        assertEquals(cat.get("cat1tName").getAsString() + "-\n" + cat.get("cat2tName").getAsString(), ((TextView) v.findViewById(R.id.mTvCategory)).getText().toString());
        List<String> names = new ArrayList<>();
        for (GlobalTagBean t : tags.getData()) names.add(t.getTagName());
        List<String> serverNames = new ArrayList<>();
        // The tags must appear in the order the selector list gives them.
        for (JsonElement e : olap("industry-tag/selector-analyse-list?categoryId=" + catId).getAsJsonArray()) serverNames.add(e.getAsString());
        assertEquals(serverNames, names);
        assertRows(tags.getData().get(0), catId, month);
        assertRows(tags.getData().get(1), catId, month);
        // Compares the drawn cells of row 0 with the model, not only the adapter data.
        assertEquals(column(tags.getData().get(0), -1), shownColumn(v.findViewById(R.id.mRvList), 0));
        assertEquals(ExpandStatus.COLLAPSED, tags.getData().get(2).getExpandStatus());

        // expand the third tag, collapse the first
        RecyclerView list = v.findViewById(R.id.mRvList);
        // Taken after layout, so the holder's views are the ones on screen.
        View third = row(list, 2);
        third.findViewById(R.id.llTitle).performClick();
        // Read at once, before any looper time passes.
        assertEquals(180, arrowAngle(third)); // loading: the arrow already turns to expanded
        waitUntil("third tag", () -> tags.getData().get(2).getExpandStatus() == ExpandStatus.EXPANDED);
        assertRows(tags.getData().get(2), catId, month);
        View first = row(list, 0);
        first.findViewById(R.id.llTitle).performClick();
        // Collapsing needs no load, so the status changes on the click itself.
        assertEquals(ExpandStatus.COLLAPSED, tags.getData().get(0).getExpandStatus());
        assertEquals(0, arrowAngle(first));

        // the month before: the expanded tags reload, the collapsed one is emptied
        String before = String.valueOf(Integer.parseInt(month) - 1);
        v.findViewById(R.id.mClDate).performClick();
        pickMonth(1);
        // Tags 1 and 2 are expanded at this point, so both must reload for the new month.
        waitUntil("tags of " + before, () -> before.equals(f.getSelectedDate()) && tags.getData().get(1).getExpandStatus() == ExpandStatus.EXPANDED
                && tags.getData().get(2).getExpandStatus() == ExpandStatus.EXPANDED);
        // Shows yyyyMM as yyyy-MM: for example, 202508 becomes 2025-08.
        assertEquals(before.substring(0, 4) + "-" + before.substring(4), ((TextView) v.findViewById(R.id.mTvDate)).getText().toString());
        assertRows(tags.getData().get(1), catId, before);
        assertRows(tags.getData().get(2), catId, before);
        // Tag 0 was collapsed before the switch, so its rows are emptied rather than reloaded.
        assertTrue(tags.getData().get(0).getList().isEmpty());

        // back to the first month: the first tag's rows are cached and it opens at once
        v.findViewById(R.id.mClDate).performClick();
        pickMonth(0);
        waitUntil("back to " + month, () -> month.equals(f.getSelectedDate()) && tags.getData().get(1).getExpandStatus() == ExpandStatus.EXPANDED);
        row(list, 0).findViewById(R.id.llTitle).performClick();
        assertEquals(ExpandStatus.EXPANDED, tags.getData().get(0).getExpandStatus());
        assertRows(tags.getData().get(0), catId, month);

        // tips
        v.findViewById(R.id.mViewInfo).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.mClOverflowTips).getVisibility());
        v.findViewById(R.id.mViewTips).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.mClOverflowTips).getVisibility());

        // an empty category list does not end the tab
        f.showCategories(new ArrayList<>());
        assertTrue(f.isAdded());
    }

    /** The expand arrow's angle as drawn: its rotation plus where its last animation ends. */
    private static int arrowAngle(View row) {
        View icon = row.findViewById(R.id.iconExpand);
        float angle = icon.getRotation();
        Animation a = icon.getAnimation();
        if (a != null) {
            Transformation t = new Transformation();
            long now = AnimationUtils.currentAnimationTimeMillis();
            a.getTransformation(now, t); // starts it, if no frame has yet
            a.getTransformation(now + a.getDuration(), t);
            float[] m = new float[9];
            t.getMatrix().getValues(m);
            angle += (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
        }
        return Math.floorMod(Math.round(angle), 360);
    }
}
