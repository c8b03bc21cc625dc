/*
 * Stand-in for the app's backend, not the real server: the data side of StubServer. It reads
 * /stub-server-data.json and computes the olap answers (figures, ranks, trends, consumer voice,
 * tags) from each request's dates, category, brand and shop.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class DataSet {
    /** An error answer: success false with this code and text. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** A closed range of days; months is 1 for a month, 3 for a quarter, 0 for days. */
    record Period(LocalDate from, LocalDate to, int months) {
        /** The period that many periods earlier (negative: later). */
        Period shift(int back) {
            if (months > 0) {
                YearMonth m = YearMonth.from(from).minusMonths((long) months * back);
                return new Period(m.atDay(1), m.plusMonths(months - 1).atEndOfMonth(), months);
            }
            long len = to.toEpochDay() - from.toEpochDay() + 1;
            return new Period(from.minusDays(len * back), to.minusDays(len * back), 0);
        }
    }

    /** Fen in a yuan. */
    static final long FEN = 100;
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    /** Daily metrics; the three counts (items, shops, brands) take the period's maximum, the rest are summed. */
    static final String[] METRICS = {"saleVolume", "saleAmount", "itemCount", "shopCount", "brandCount",
            "collectCount", "commentCount", "preSaleVolume", "preSaleAmount", "newlyCount"};

    final JsonObject root;
    final LocalDate start;
    final LocalDate end;
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> shops = new LinkedHashMap<>();
    /** The server's address less its scheme ("//127.0.0.1:port"), put before the logos' paths: the app adds "http:". */
    String logoHost = "";

    DataSet() {
        root = new Gson().fromJson(new InputStreamReader(
                DataSet.class.getResourceAsStream("/stub-server-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        start = LocalDate.parse(root.get("start").getAsString(), DAY);
        end = LocalDate.parse(root.get("end").getAsString(), DAY);
        for (JsonElement e : root.getAsJsonArray("categories")) categories.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("brands")) brands.put(str(e, "brand"), e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("shops")) shops.put(str(e, "shopId"), e.getAsJsonObject());
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static String param(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isBlank()) throw new Fail("P01", "缺少参数" + name);
        return v;
    }

    /** "30" (last 30 days of the data), yyyyMMdd, yyyyMM or yyyyQ (quarter); dashes are ignored. */
    Period period(String date) {
        String s = date.replace("-", "");
        try {
            if (s.equals("30")) return new Period(end.minusDays(29), end, 0);
            if (s.length() == 8) return new Period(LocalDate.parse(s, DAY), LocalDate.parse(s, DAY), 0);
            if (s.length() == 6) return new Period(YearMonth.parse(s, MONTH).atDay(1), YearMonth.parse(s, MONTH).atEndOfMonth(), 1);
            if (s.length() == 5) {
                YearMonth m = YearMonth.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4)) * 3 - 2);
                return new Period(m.atDay(1), m.plusMonths(2).atEndOfMonth(), 3);
            }
        } catch (RuntimeException e) {
            // falls through to the error below
        }
        throw new Fail("P02", "日期格式不正确: " + date);
    }

    // ---- daily figures ----

    /**
     * One day of an item with a "base": the base moved by a weekly and a monthly wave and a slow growth.
     * Prices in the data are in yuan. saleAmount is answered in fen (the app's cards, tables and charts
     * show it through NumberFormatter.formatCompact, which divides by 100), preSaleAmount in yuan (its
     * card goes through formatCompactAny).
     */
    long[] baseDay(JsonObject item, String key, LocalDate d) {
        JsonObject b = item.getAsJsonObject("base");
        long i = d.toEpochDay();
        int seed = Math.floorMod(key.hashCode(), 97);
        double f = 1 + 0.25 * StrictMath.sin(2 * Math.PI * (i + seed) / 7) + 0.1 * StrictMath.sin(2 * Math.PI * (i + 3L * seed) / 30)
                + 0.0005 * (i - start.toEpochDay());
        long vol = Math.round(get(b, "vol") * f);
        long price = get(b, "price");
        long pre = vol / 20;
        return new long[]{vol, vol * price * FEN, Math.round(get(b, "items") * (0.9 + 0.1 * f)), Math.round(get(b, "shops") * (0.9 + 0.1 * f)),
                Math.round(get(b, "brands") * (0.9 + 0.1 * f)), Math.round(get(b, "collect") * f), Math.round(get(b, "comment") * f),
                pre, pre * price, Math.round(get(b, "items") * 0.004 * f)};
    }

    static long get(JsonObject b, String k) {
        return b.has(k) ? b.get(k).getAsLong() : 0;
    }

    /** A category's day: its own base if it is a leaf, else the sum of its children. */
    long[] categoryDay(String id, LocalDate d) {
        JsonObject c = categories.get(id);
        if (c.has("base")) return baseDay(c, id, d);
        long[] sum = new long[METRICS.length];
        for (String child : children(id)) {
            long[] x = categoryDay(child, d);
            for (int k = 0; k < sum.length; k++) sum[k] += x[k];
        }
        return sum;
    }

    List<String> children(String id) {
        List<String> list = new ArrayList<>();
        categories.forEach((k, v) -> { if (id.equals(str(v, "parent"))) list.add(k); });
        return list;
    }

    Function<LocalDate, long[]> category(String id) {
        if (!categories.containsKey(id)) throw new Fail("D01", "类目不存在: " + id);
        return d -> categoryDay(id, d);
    }

    Function<LocalDate, long[]> brand(String name) {
        JsonObject b = brands.get(name);
        if (b == null) throw new Fail("D02", "品牌不存在: " + name);
        return d -> baseDay(b, name, d);
    }

    Function<LocalDate, long[]> shop(String id) {
        JsonObject s = shops.get(id);
        if (s == null) throw new Fail("D03", "店铺不存在: " + id);
        return d -> baseDay(s, id, d);
    }

    /** The period's totals over the days the data holds, or null when it holds none. */
    long[] total(Function<LocalDate, long[]> item, Period p) {
        LocalDate from = p.from().isBefore(start) ? start : p.from();
        LocalDate to = p.to().isAfter(end) ? end : p.to();
        if (from.isAfter(to)) return null;
        long[] t = new long[METRICS.length];
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            long[] x = item.apply(d);
            for (int k = 0; k < t.length; k++) t[k] = k >= 2 && k <= 4 ? Math.max(t[k], x[k]) : t[k] + x[k];
        }
        return t;
    }

    /** Whole-period totals for a ratio base, only when the data holds the whole period. */
    long[] fullTotal(Function<LocalDate, long[]> item, Period p) {
        return p.from().isBefore(start) || p.to().isAfter(end) ? null : total(item, p);
    }

    /**
     * Every metric with its MomRatio (a fraction against the period before, null when the data
     * lacks it), plus avgPrice (in fen, like saleAmount); null without data. No Yoy ratios: the data holds no year before.
     */
    Map<String, Object> figures(Function<LocalDate, long[]> item, Period p) {
        long[] cur = total(item, p);
        if (cur == null) return null;
        long[] mom = fullTotal(item, p.shift(1));
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < METRICS.length; k++) {
            m.put(METRICS[k], cur[k]);
            m.put(METRICS[k] + "MomRatio", mom == null ? null : ratio(cur[k], mom[k]));
        }
        m.put("avgPrice", String.valueOf(Math.round(avg(cur))));
        m.put("avgPriceMomRatio", mom == null ? null : ratio(avg(cur), avg(mom)));
        return m;
    }

    static double avg(long[] t) {
        return t[0] == 0 ? 0 : (double) t[1] / t[0];
    }

    static Double ratio(double cur, double base) {
        return base == 0 ? null : Math.round((cur - base) / base * 10000) / 10000.0;
    }

    /** Category levels from the root down to the category (up to cat4t), as the beans name them. */
    Map<String, Object> mapping(String id) {
        List<JsonObject> chain = new ArrayList<>();
        for (String c = id; c != null; c = str(categories.get(c), "parent")) chain.add(0, categories.get(c));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bigCategoryId", str(chain.get(0), "id"));
        m.put("bigCategoryName", str(chain.get(0), "name"));
        for (int k = 0; k < chain.size() && k < 4; k++) {
            m.put("cat" + (k + 1) + "tId", str(chain.get(k), "id"));
            m.put("cat" + (k + 1) + "tName", str(chain.get(k), "name"));
        }
        m.put("lastCategoryId", id);
        m.put("lastCategoryName", str(categories.get(id), "name"));
        m.put("sortOrder", String.valueOf(new ArrayList<>(categories.keySet()).indexOf(id)));
        m.put("categoryChangeList", List.of());
        return m;
    }

    /** A category list entry (consumer and tag category lists). */
    Map<String, Object> categoryEntry(String id, boolean levelAsNumber) {
        Map<String, Object> m = mapping(id);
        int level = 0;
        for (String c = id; c != null; c = str(categories.get(c), "parent")) level++;
        m.put("level", levelAsNumber ? (Object) level : String.valueOf(level));
        m.put("isParent", children(id).isEmpty() ? "0" : "1");
        m.put("parentCategoryId", str(categories.get(id), "parent"));
        m.put("status", "1");
        return m;
    }

    // ---- endpoints ----

    /** Every type answers from the data's last day: the newest complete month, and the load date the day after. */
    Object dataTime(String type) {
        if (!type.matches("\\d+")) throw new Fail("P03", "数据类型不正确: " + type);
        Map<String, Object> m = new LinkedHashMap<>();
        YearMonth month = YearMonth.from(end.plusDays(1)).minusMonths(1);
        m.put("dataDate", end.format(DAY));
        m.put("monthDate", month.format(MONTH));
        m.put("insertDate", end.plusDays(1).format(DAY));
        m.put("updateDate", end.plusDays(1).format(DAY));
        m.put("allDataUpdateDate", end.plusDays(1).format(DAY));
        m.put("status", 1);
        m.put("type", Integer.parseInt(type));
        return m;
    }

    Object monitorList(String type) {
        JsonArray ids = root.getAsJsonObject("monitor").getAsJsonArray(type);
        if (ids == null) throw new Fail("P03", "监控类型不正确: " + type);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : ids) {
            String id = e.getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            String cat = type.equals("industry") ? id : str(type.equals("brand") ? brands.get(id) : shops.get(id), "categoryId");
            if (type.equals("brand")) m.put("brand", id);
            if (type.equals("shop")) {
                m.put("shopId", id);
                m.put("shopName", str(shops.get(id), "shopName"));
            }
            m.put("categoryId", cat);
            m.put("categoryMapping", mapping(cat));
            list.add(m);
        }
        return list;
    }

    Object industrySaleTrend(Map<String, String> q) {
        String from = param(q, "startDate"), to = param(q, "endDate"), id = param(q, "categoryId");
        Function<LocalDate, long[]> item = category(id);
        List<Object> trend = new ArrayList<>();
        for (Period p = period(from); !p.from().isAfter(period(to).from()); p = p.shift(-1)) {
            Map<String, Object> m = figures(item, p);
            if (m == null) continue;
            m.put("trendDate", p.months() == 3 ? p.from().getYear() + "" + (p.from().getMonthValue() + 2) / 3 : p.from().format(p.months() == 1 ? MONTH : DAY));
            m.put("categoryId", id);
            m.put("categoryName", str(categories.get(id), "name"));
            m.put("categoryMapping", mapping(id));
            trend.add(m);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("forecastList", List.of());
        r.put("trendList", trend);
        return r;
    }

    Object focusInfo(Map<String, String> q) {
        String date = param(q, "date"), id = param(q, "categoryId");
        Map<String, Object> m = figures(category(id), period(date));
        if (m != null) {
            m.put("date", date);
            m.put("categoryId", id);
            m.put("categoryMapping", mapping(id));
        }
        return m;
    }

    /** The category's children for the period, by sales amount, with each one's share of the parent. */
    Object subCategoryRank(Map<String, String> q) {
        String date = param(q, "date"), id = param(q, "categoryId");
        Period p = period(date);
        long[] parent = total(category(id), p);
        List<Map<String, Object>> list = new ArrayList<>();
        if (parent == null) return list;
        for (String child : children(id)) {
            Map<String, Object> m = figures(category(child), p);
            if (m == null) continue;
            m.put("saleAmountRatio", String.format("%.4f", (double) (Long) m.get("saleAmount") / parent[1]));
            m.put("saleVolumeRatio", String.format("%.4f", (double) (Long) m.get("saleVolume") / parent[0]));
            m.put("categoryId", child);
            m.put("categoryName", str(categories.get(child), "name"));
            m.put("categoryMapping", mapping(child));
            m.put("isParent", children(child).isEmpty() ? "0" : "1");
            m.put("trendDate", date);
            list.add(m);
        }
        list.sort(Comparator.comparing(m -> -(Long) m.get("saleAmount")));
        return list;
    }

    /** One row per month the data holds, oldest first. */
    Object brandSaleTrend(Map<String, String> q) {
        String name = param(q, "brand");
        Function<LocalDate, long[]> item = brand(name);
        List<Object> list = new ArrayList<>();
        for (YearMonth m = YearMonth.from(start); !m.isAfter(YearMonth.from(end)); m = m.plusMonths(1)) {
            Map<String, Object> f = figures(item, period(m.format(MONTH)));
            f.put("trendDate", m.format(MONTH));
            f.put("brand", name);
            f.put("categoryId", str(brands.get(name), "categoryId"));
            list.add(f);
        }
        return list;
    }

    Object brandInfo(Map<String, String> q) {
        String date = param(q, "date"), name = param(q, "brand");
        Map<String, Object> m = figures(brand(name), period(date));
        if (m != null) {
            m.put("brand", name);
            m.put("brandLogo", logoHost + str(brands.get(name), "logo"));
            m.put("date", date);
            m.put("isMonitor", root.getAsJsonObject("monitor").getAsJsonArray("brand").contains(new JsonPrimitive(name)) ? "1" : "0");
        }
        return m;
    }

    Map<String, Object> shopAttributes(String id) {
        JsonObject s = shops.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"shopId", "shopName", "sellerName", "province", "city", "openDate", "creditScore", "fansCount"}) m.put(k, str(s, k));
        m.put("shopLogo", logoHost + str(s, "logo"));
        m.put("mainCategoryId", str(s, "categoryId"));
        m.put("mainCategoryName", str(categories.get(str(s, "categoryId")), "name"));
        m.put("firstDataDate", start.format(DAY));
        return m;
    }

    /** One row per day between startDate and endDate (yyyyMMdd, both included) that the data holds. */
    Object shopSaleTrend(Map<String, String> q) {
        String id = param(q, "shopId");
        Function<LocalDate, long[]> item = shop(id);
        Period from = period(param(q, "startDate")), to = period(param(q, "endDate"));
        List<Object> list = new ArrayList<>();
        long volume = 0, amount = 0;
        for (LocalDate d = from.from(); !d.isAfter(to.to()); d = d.plusDays(1)) {
            Map<String, Object> m = figures(item, new Period(d, d, 0));
            if (m == null) continue;
            volume += (Long) m.get("saleVolume");
            amount += (Long) m.get("saleAmount");
            m.putAll(shopAttributes(id));
            m.put("date", d.format(DAY));
            list.add(m);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("shopDtoList", list);
        r.put("total", String.valueOf(list.size()));
        r.put("totalSaleVolume", String.valueOf(volume));
        r.put("totalSaleAmount", String.valueOf(amount));
        return r;
    }

    /** The shop over the last 30 days the data holds. */
    Object shopBaseInfo(Map<String, String> q) {
        String id = param(q, "shopId");
        Map<String, Object> m = figures(shop(id), period("30"));
        m.putAll(shopAttributes(id));
        m.put("id", id);
        m.put("date", end.format(DAY));
        m.put("avgSaleVolume", String.valueOf((Long) m.get("saleVolume") / 30));
        m.put("avgSaleAmount", String.valueOf((Long) m.get("saleAmount") / 30));
        m.put("categoryMapping", mapping(str(shops.get(id), "categoryId")));
        return m;
    }

    // ---- consumer voice ----

    Object consumerCategoryList() {
        List<Object> list = new ArrayList<>();
        for (JsonElement c : root.getAsJsonArray("comments")) {
            Map<String, Object> e = categoryEntry(str(c, "categoryId"), false);
            if (!list.contains(e)) list.add(e);
        }
        return list;
    }

    /**
     * The comments of the category in the month (date yyyyMM or yyyy-MM) inside the data's months:
     * each comment of the data recurs every third month from its own date, dated in the month asked for.
     */
    List<JsonObject> comments(Map<String, String> q) {
        String id = param(q, "categoryId");
        Period p = period(param(q, "date"));
        List<JsonObject> list = new ArrayList<>();
        if (p.months() != 1 || p.from().isBefore(start.withDayOfMonth(1)) || p.from().isAfter(end)) return list;
        YearMonth month = YearMonth.from(p.from());
        for (JsonElement e : root.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!id.equals(str(c, "categoryId")) || YearMonth.parse(str(c, "date"), MONTH).until(month, ChronoUnit.MONTHS) % 3 != 0) continue;
            c.addProperty("commentId", str(c, "commentId") + "-" + month.format(MONTH));
            c.addProperty("date", month.format(MONTH));
            c.addProperty("commentTime", month + str(c, "commentTime").substring(7));
            list.add(c);
        }
        return list;
    }

    /** The comments, each with picUrl, the address of the product picture the stand-in serves. */
    Object commentContent(Map<String, String> q, String picUrl) {
        List<Object> list = new ArrayList<>();
        for (JsonObject c : comments(q)) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"commentId", "commentTime", "date", "itemId", "itemTitle", "shopId", "shopName", "sku"}) m.put(k, str(c, k));
            m.put("commentContent", str(c, "content"));
            m.put("picUrl", picUrl);
            m.put("lastCategoryId", str(c, "categoryId"));
            m.put("categoryMapping", categoryEntry(str(c, "categoryId"), false));
            List<Object> keywords = new ArrayList<>();
            for (JsonElement k : c.getAsJsonArray("keywords")) {
                JsonArray a = k.getAsJsonArray();
                keywords.add(Map.of("keyword", a.get(0).getAsString(), "keywordType", a.get(1).getAsString(), "distributionType", a.get(2).getAsString()));
            }
            m.put("orgKeywords", keywords);
            m.put("crowds", List.of());
            m.put("scenes", List.of());
            list.add(m);
        }
        return list;
    }

    /** Keyword counts of the month's comments: keywordType "1" is positive, any other negative. */
    Object consumerOverview(Map<String, String> q) {
        List<JsonObject> comments = comments(q);
        int all = 0, good = 0;
        for (JsonObject c : comments) {
            for (JsonElement k : c.getAsJsonArray("keywords")) {
                all++;
                if (k.getAsJsonArray().get(1).getAsString().equals("1")) good++;
            }
        }
        return Map.of("commentCount", String.valueOf(comments.size()), "keywordCount", String.valueOf(all),
                "goodKeywordCount", String.valueOf(good), "badKeywordCount", String.valueOf(all - good));
    }

    /** Keywords grouped by distributionType, with each type's share and its positive/negative split. */
    Object distribution(Map<String, String> q) {
        Map<String, int[]> types = new LinkedHashMap<>(); // keywords, positive, comments
        int all = 0;
        for (JsonObject c : comments(q)) {
            List<String> seen = new ArrayList<>();
            for (JsonElement k : c.getAsJsonArray("keywords")) {
                JsonArray a = k.getAsJsonArray();
                int[] t = types.computeIfAbsent(a.get(2).getAsString(), x -> new int[3]);
                t[0]++;
                if (a.get(1).getAsString().equals("1")) t[1]++;
                if (!seen.contains(a.get(2).getAsString())) {
                    seen.add(a.get(2).getAsString());
                    t[2]++;
                }
                all++;
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : types.entrySet()) {
            int[] t = e.getValue();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("distributionType", e.getKey());
            m.put("keywordCount", t[0]);
            m.put("goodKeywordCount", t[1]);
            m.put("badKeywordCount", t[0] - t[1]);
            m.put("commentCount", String.valueOf(t[2]));
            m.put("distributionTypeRatio", (float) t[0] / all);
            m.put("goodDistributionTypeRatio", (double) t[1] / t[0]);
            m.put("badDistributionTypeRatio", (double) (t[0] - t[1]) / t[0]);
            list.add(m);
        }
        return list;
    }

    // ---- global tags ----

    JsonObject tags(String id) {
        for (JsonElement t : root.getAsJsonArray("tags")) if (id.equals(str(t, "categoryId"))) return t.getAsJsonObject().getAsJsonObject("properties");
        return new JsonObject();
    }

    Object tagCategoryList() {
        List<Object> list = new ArrayList<>();
        for (JsonElement t : root.getAsJsonArray("tags")) list.add(categoryEntry(str(t, "categoryId"), true));
        return list;
    }

    Object selectorList(Map<String, String> q) {
        return new ArrayList<>(tags(param(q, "categoryId")).keySet());
    }

    /** The property's values for the month (inside the data's months), the base indexes moved by a per-month wave, by sales index. */
    Object tagAnalyse(Map<String, String> q) {
        String key = param(q, "propertyKey");
        Period p = period(param(q, "date"));
        JsonObject values = tags(param(q, "categoryId")).getAsJsonObject(key);
        List<Map<String, Object>> list = new ArrayList<>();
        if (values == null || p.from().isBefore(start.withDayOfMonth(1)) || p.from().isAfter(end)) return list;
        for (Map.Entry<String, JsonElement> v : values.entrySet()) {
            JsonArray b = v.getValue().getAsJsonArray();
            double f = 1 + 0.15 * StrictMath.sin(p.from().getMonthValue() + Math.floorMod(v.getKey().hashCode(), 13));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("propertyKey", key);
            m.put("propertyValue", v.getKey());
            m.put("eCommerceProductsNum", String.valueOf(Math.round(b.get(0).getAsLong() * f)));
            // in hundredths: the app shows this index through NumberFormatter.formatCompact, which divides by 100
            m.put("eCommerceSalesIndex", String.valueOf(Math.round(b.get(1).getAsLong() * f) * 100));
            m.put("socialMediaIndex", String.valueOf(Math.round(b.get(2).getAsLong() * f)));
            m.put("socialMediaInteractionIndex", String.valueOf(Math.round(b.get(3).getAsLong() * f)));
            list.add(m);
        }
        list.sort(Comparator.comparing(m -> -Long.parseLong((String) m.get("eCommerceSalesIndex"))));
        return list;
    }
}
