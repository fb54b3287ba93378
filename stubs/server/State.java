// Stand-in backend: the in-memory state of the replacement server, seeded from stubs/server/data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class State {
    public static final String HOST = "http://www.shop.example/";
    static final int PAGE = 10;

    public final List<JsonObject> cats = new ArrayList<>(), shops = new ArrayList<>(), goods = new ArrayList<>(),
            users = new ArrayList<>(), addresses = new ArrayList<>(), collections = new ArrayList<>(),
            carts = new ArrayList<>(), serials = new ArrayList<>(), groups = new ArrayList<>(),
            comments = new ArrayList<>(), butlers = new ArrayList<>(), butlerComments = new ArrayList<>(),
            calls = new ArrayList<>(), classifies = new ArrayList<>(), posts = new ArrayList<>(),
            replies = new ArrayList<>(), notices = new ArrayList<>(), feedbacks = new ArrayList<>(),
            reserves = new ArrayList<>(), pays = new ArrayList<>(), rewards = new ArrayList<>(),
            shopTypes = new ArrayList<>(), banners = new ArrayList<>();
    public final List<String> hotWords = new ArrayList<>(), shopHotWords = new ArrayList<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, JsonObject> wxCodes = new HashMap<>(), wxTokens = new HashMap<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final String serviceCat;
    private int nextId = 10000;

    State(String file) throws Exception {
        JsonObject d;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : d.getAsJsonArray("cats")) {
            JsonArray a = e.getAsJsonArray();
            cats.add(o("id", a.get(0).getAsString(), "name", a.get(1).getAsString(), "parent", a.get(2).getAsString()));
        }
        for (JsonElement e : d.getAsJsonArray("shopTypes")) {
            shopTypes.add(o("id", e.getAsJsonArray().get(0).getAsString(), "name", e.getAsJsonArray().get(1).getAsString()));
        }
        for (JsonElement e : d.getAsJsonArray("banners")) {
            banners.add(o("type", e.getAsJsonArray().get(0).getAsInt(), "ref", e.getAsJsonArray().get(1).getAsString()));
        }
        addAll(d, "shops", shops);
        addAll(d, "goods", goods);
        addAll(d, "users", users);
        addAll(d, "addresses", addresses);
        addAll(d, "comments", comments);
        addAll(d, "butlers", butlers);
        addAll(d, "butlerComments", butlerComments);
        addAll(d, "posts", posts);
        addAll(d, "notices", notices);
        serviceCat = d.get("serviceCat").getAsString();
        for (JsonObject p : posts) pictures(p, "p");
        for (JsonObject p : notices) pictures(p, "n");
        for (JsonElement e : d.getAsJsonArray("hotWords")) hotWords.add(e.getAsString());
        for (JsonElement e : d.getAsJsonArray("shopHotWords")) shopHotWords.add(e.getAsString());
        for (JsonElement e : d.getAsJsonArray("classifies")) {
            classifies.add(o("classifyId", e.getAsJsonArray().get(0).getAsString(), "classifyName", e.getAsJsonArray().get(1).getAsString()));
        }
        for (JsonElement e : d.getAsJsonArray("collections")) {
            JsonArray a = e.getAsJsonArray();
            collections.add(o("user", a.get(0).getAsString(), "type", a.get(1).getAsInt(), "id", a.get(2).getAsString()));
        }
        for (JsonElement e : d.getAsJsonArray("carts")) {
            JsonArray a = e.getAsJsonArray();
            addCart(a.get(0).getAsString(), a.get(1).getAsString(), a.get(2).getAsInt(), a.get(3).getAsString());
        }
        for (JsonElement e : d.getAsJsonArray("groups")) {
            groups.add(o("goodsId", e.getAsJsonArray().get(0).getAsString(), "user", e.getAsJsonArray().get(1).getAsString(), "time", new Date().getTime()));
        }
        for (JsonElement e : d.getAsJsonArray("replies")) {
            JsonArray a = e.getAsJsonArray();
            replies.add(o("post", a.get(0).getAsString(), "user", a.get(1).getAsString(), "content", a.get(2).getAsString(), "time", a.get(3).getAsString()));
        }
        for (JsonElement e : d.getAsJsonArray("calls")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("id", id());
            calls.add(c);
        }
        for (JsonElement e : d.getAsJsonArray("orders")) {
            JsonObject od = e.getAsJsonObject();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement i : od.getAsJsonArray("items")) {
                JsonArray a = i.getAsJsonArray();
                items.add(o("goodsId", a.get(0).getAsString(), "goodsNum", a.get(1).getAsInt(), "guige", a.get(2).getAsString()));
            }
            String orderId = createOrder(user(s(od, "user")), s(od, "address"), n(od, "ship"), "", false, items);
            for (JsonObject se : serials) if (orderId.equals(s(se, "orderId"))) se.addProperty("orderStatus", n(od, "status"));
        }
    }

    private static void pictures(JsonObject p, String prefix) {
        for (int i = 1; i <= n(p, "images"); i++) p.addProperty("url" + i, img(prefix + s(p, "id") + "_" + i));
        p.remove("images");
    }

    private static void addAll(JsonObject d, String key, List<JsonObject> to) {
        for (JsonElement e : d.getAsJsonArray(key)) to.add(e.getAsJsonObject());
    }

    public synchronized String id() {
        return String.valueOf(nextId++);
    }

    public static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) r.add((String) kv[i], el(kv[i + 1]));
        }
        return r;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(el(x));
            return a;
        }
        return new Gson().toJsonTree(v);
    }

    public static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    public static double d(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsDouble();
    }

    public static int n(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    static JsonObject copy(JsonObject a, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) a.add(e.getKey(), e.getValue());
        return a;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String img(String name) {
        return HOST + "img/" + name + ".png";
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static <T> List<T> where(List<T> l, Predicate<T> p) {
        List<T> r = new ArrayList<>();
        for (T t : l) if (p.test(t)) r.add(t);
        return r;
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : l) if (value.equals(s(o, key))) return o;
        return null;
    }

    static JsonObject page(List<JsonObject> l, int page, String listKey) {
        int count = Math.max(1, (l.size() + PAGE - 1) / PAGE), p = Math.max(1, page);
        List<JsonObject> part = p > count ? Collections.<JsonObject>emptyList() : l.subList((p - 1) * PAGE, Math.min(l.size(), p * PAGE));
        return o(listKey, part, "pageInfo", o("currentPage", p, "pageCount", count, "pageSize", PAGE, "total", l.size()));
    }

    static double dist(JsonObject o, String lat, String lng) {
        try {
            double a = d(o, "lat") - Double.parseDouble(lat), b = d(o, "lng") - Double.parseDouble(lng);
            return a * a + b * b;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public JsonObject user(String id) {
        return find(users, "id", id);
    }

    public JsonObject goodsById(String id) {
        return find(goods, "id", id);
    }

    public JsonObject shop(String id) {
        return find(shops, "id", id);
    }

    JsonObject cat(String id) {
        return find(cats, "id", id);
    }

    List<String> catPath(String id) {
        List<String> r = new ArrayList<>();
        for (JsonObject c = cat(id); c != null; c = cat(s(c, "parent"))) r.add(s(c, "id"));
        return r;
    }

    List<JsonObject> catChildren(String parent) {
        return where(cats, c -> parent.equals(s(c, "parent")));
    }

    List<JsonObject> goodsIn(String catId) {
        return where(goods, g -> catId == null || catPath(s(g, "cat")).contains(catId));
    }

    List<JsonObject> goodsRec(int rec) {
        return where(goods, g -> n(g, "rec") == rec);
    }

    List<JsonObject> catsOf(List<JsonObject> gl, int level) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : cats) {
            String id = s(c, "id");
            if (catPath(id).size() == level && !where(gl, g -> catPath(s(g, "cat")).contains(id)).isEmpty()) r.add(catJson(c));
        }
        return r;
    }

    JsonObject catJson(JsonObject c) {
        return o("id", s(c, "id"), "name", s(c, "name"), "url", img("c" + s(c, "id")), "imgUrl", img("c" + s(c, "id")));
    }

    JsonObject catNode(String id) {
        JsonObject c = cat(id);
        if (c == null) return null;
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject k : catChildren(id)) kids.add(catJson(k));
        return copy(catJson(c), o("grade", kids));
    }

    String spec(JsonObject g) {
        JsonArray sp = g.has("spec") ? g.getAsJsonArray("spec") : null;
        return o("color", sp == null ? Collections.singletonList("默认") : sp.get(0),
                "size", sp == null ? Collections.singletonList("标准") : sp.get(1)).toString();
    }

    public JsonObject goodsJson(JsonObject g) {
        String id = s(g, "id");
        JsonObject shop = shop(s(g, "shop"));
        return o("id", id, "goodsId", id, "name", s(g, "name"), "goodsName", s(g, "name"), "shopId", s(g, "shop"),
                "shopName", s(shop, "name"), "imgUrl", img("g" + id), "mainImgUrl", img("g" + id),
                "price", d(g, "price"), "hyPrice", d(g, "hy"), "shop_price", d(g, "hy"), "sales", n(g, "sales"),
                "prize", n(g, "prize"), "recommend", n(g, "rec"), "endTime", s(g, "end"), "guige", spec(g), "catId", s(g, "cat"));
    }

    List<JsonObject> goodsJson(List<JsonObject> gl) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject g : gl) r.add(goodsJson(g));
        return r;
    }

    JsonObject shopAddress(JsonObject sh) {
        return o("id", "a" + s(sh, "id"), "addressId", "a" + s(sh, "id"), "city", s(sh, "city"), "county", s(sh, "county"),
                "street", s(sh, "street"), "district", s(sh, "district"), "detailAddr", s(sh, "district"),
                "lat", s(sh, "lat"), "lng", s(sh, "lng"));
    }

    public JsonObject shopJson(JsonObject sh) {
        String id = s(sh, "id");
        return o("id", id, "shopId", id, "shopName", s(sh, "name"), "store_name", s(sh, "name"), "username", s(sh, "name"),
                "shopUrl", img("s" + id), "imgUrl", img("s" + id), "indexBgImg", img("sb" + id), "remark", s(sh, "remark"),
                "beginTime", s(sh, "begin"), "endTime", s(sh, "end"), "deliverFee", d(sh, "fee"),
                "store_address", s(sh, "city") + s(sh, "county") + s(sh, "street") + s(sh, "district"),
                "address", shopAddress(sh), "addressVo", shopAddress(sh),
                "image", Collections.singletonList(o("img_url", img("s" + id))));
    }

    public JsonObject userJson(JsonObject u) {
        return o("id", s(u, "id"), "username", s(u, "username"), "imgUrl", u.has("imgUrl") ? s(u, "imgUrl") : img("u" + s(u, "id")),
                "sex", n(u, "sex"), "age", n(u, "age"), "degree", n(u, "degree"), "phone", s(u, "phone"), "status", 1, "salt", "");
    }

    JsonObject bannerJson(JsonObject b) {
        return o("type", n(b, "type"), "url", s(b, "ref"), "imgPath", img("bn" + s(b, "ref")));
    }

    List<JsonObject> bannerList() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject b : banners) r.add(bannerJson(b));
        return r;
    }

    boolean collected(String userId, int type, String id) {
        for (JsonObject c : collections) {
            if (s(c, "user").equals(userId) && n(c, "type") == type && s(c, "id").equals(id)) return true;
        }
        return false;
    }

    JsonObject addCart(String userId, String goodsId, int num, String guige) {
        String g = guige == null ? "" : guige;
        for (JsonObject c : carts) {
            if (s(c, "user").equals(userId) && s(c, "goodsId").equals(goodsId) && s(c, "guige").equals(g)) {
                c.addProperty("goodsNum", n(c, "goodsNum") + num);
                return c;
            }
        }
        JsonObject c = o("cartItemId", id(), "user", userId, "goodsId", goodsId, "goodsNum", num, "guige", g);
        carts.add(c);
        return c;
    }

    String createOrder(JsonObject u, String addressId, int shipType, String remark, boolean shareBill, List<JsonObject> items) {
        String orderId = id(), time = now("yyyy-MM-dd HH:mm:ss");
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject i : items) {
            String shop = s(goodsById(s(i, "goodsId")), "shop");
            if (!byShop.containsKey(shop)) byShop.put(shop, new ArrayList<JsonObject>());
            i.addProperty("orderItemId", id());
            i.addProperty("isComment", 0);
            byShop.get(shop).add(i);
        }
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
            double total = shipType == 1 ? d(shop(e.getKey()), "fee") : 0;
            for (JsonObject i : e.getValue()) {
                JsonObject g = goodsById(s(i, "goodsId"));
                total += n(i, "goodsNum") * (shareBill || n(u, "degree") == 1 ? d(g, "hy") : d(g, "price"));
            }
            serials.add(o("serialId", id(), "orderId", orderId, "user", s(u, "id"), "shopId", e.getKey(), "orderStatus", 0,
                    "totalPrice", money(total), "shipType", shipType, "addressId", addressId, "remark", remark,
                    "shareBill", shareBill, "createTime", time, "items", e.getValue()));
        }
        return orderId;
    }

    public List<JsonObject> serialsOf(String id) {
        List<JsonObject> r = where(serials, se -> s(se, "orderId").equals(id));
        return r.isEmpty() ? where(serials, se -> s(se, "serialId").equals(id)) : r;
    }

    double total(List<JsonObject> sl) {
        double t = 0;
        for (JsonObject se : sl) t += d(se, "totalPrice");
        return money(t);
    }

    JsonObject itemJson(JsonObject i) {
        JsonObject g = goodsById(s(i, "goodsId"));
        return copy(goodsJson(g), o("orderItemId", s(i, "orderItemId"), "goodsNum", n(i, "goodsNum"), "guige", s(i, "guige"),
                "isComment", n(i, "isComment"), "goodsCustom", goodsJson(g)));
    }

    public JsonObject serialJson(JsonObject se) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement i : se.getAsJsonArray("items")) items.add(itemJson(i.getAsJsonObject()));
        JsonObject sh = shop(s(se, "shopId"));
        return o("serialId", s(se, "serialId"), "orderId", s(se, "orderId"), "orderStatus", n(se, "orderStatus"),
                "totalPrice", d(se, "totalPrice"), "createTime", s(se, "createTime"), "shopId", s(sh, "id"),
                "shopName", s(sh, "name"), "shopUrl", img("s" + s(sh, "id")), "shipType", n(se, "shipType"),
                "remark", s(se, "remark"), "orderItemList", items, "goodsList", items);
    }
}
