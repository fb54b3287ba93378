// Stand-in backend: the endpoints of the replacement server, each answer computed from the request and State.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.State.copy;
import static server.State.d;
import static server.State.find;
import static server.State.img;
import static server.State.money;
import static server.State.n;
import static server.State.now;
import static server.State.o;
import static server.State.page;
import static server.State.s;
import static server.State.where;

final class Api {
    private static final Random RND = new Random();

    private Api() {
    }

    static JsonObject ok() {
        return o("msg", "ok", "code", 200);
    }

    static JsonObject fail(String msg, int code) {
        return o("msg", msg, "code", code);
    }

    static JsonObject expired() {
        return fail("登录已过期", 4002);
    }

    static JsonObject res(String r) {
        return o("result", r);
    }

    static JsonObject data(Object result) {
        return o("msg", "ok", "code", 200, "status", 200, "data", o("result", result));
    }

    static JsonObject result(Object result) {
        return o("msg", "ok", "code", 200, "status", 200, "result", result);
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static boolean code(State s, String phone, String code) {
        if (phone == null || code == null || !code.trim().equals(s.smsCodes.get(phone.trim()))) return false;
        s.smsCodes.remove(phone.trim());
        return true;
    }

    static JsonObject login(State s, JsonObject u) {
        return o("result", "ok", "TOKEN", "tk" + s(u, "id"), "rcToken", "rc" + s(u, "id"), "user", s.userJson(u));
    }

    static List<JsonObject> level1(State s) {
        return where(s.cats, c -> s(c, "parent").isEmpty());
    }

    static List<JsonObject> cats(State s, List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : l) r.add(s.catJson(c));
        return r;
    }

    static List<JsonObject> bySales(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        r.sort(Comparator.comparingInt((JsonObject g) -> n(g, "sales")).reversed());
        return r;
    }

    static List<JsonObject> near(State s, List<JsonObject> l, String lat, String lng) {
        List<JsonObject> r = new ArrayList<>(l);
        r.sort(Comparator.comparingDouble(g -> State.dist(s.shop(s(g, "shop")), lat, lng)));
        return r;
    }

    static <T> List<T> first(List<T> l, int k) {
        return new ArrayList<>(l.subList(0, Math.min(k, l.size())));
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static void register(Map<String, StubServer.Handler> r, State s) {
        users(r, s);
        goods(r, s);
        shops(r, s);
        orders(r, s);
        mine(r, s);
        butlers(r, s);
        community(r, s);
    }

    static void users(Map<String, StubServer.Handler> r, State s) {
        r.put("user/sendMsg", q -> {
            if (empty(q.p("phone"))) return res("请输入手机号");
            String code = String.format("%06d", RND.nextInt(1000000));
            s.smsCodes.put(q.p("phone").trim(), code);
            System.out.println("[stub] SMS code for " + q.p("phone").trim() + ": " + code);
            return res("ok");
        });
        r.put("user/register", q -> {
            String phone = q.p("phone");
            if (empty(phone)) return res("请输入手机号");
            if (find(s.users, "phone", phone) != null) return res("该手机号已注册");
            if (empty(q.p("password")) || !q.p("password").equals(q.p("reLoginpass"))) return res("两次输入密码不一致");
            if (!code(s, phone, q.p("vCode"))) return res("验证码错误");
            JsonObject u = o("id", s.id(), "phone", phone, "password", q.p("password"), "username", q.p("username"),
                    "sex", q.i("sex"), "degree", 0, "qqOpenId", q.p("qqOpenId"), "wxOpenId", q.p("wxOpenId"));
            s.users.add(u);
            return login(s, u);
        });
        r.put("user/loginBypass", q -> {
            JsonObject u = find(s.users, "phone", q.p("phone"));
            return u != null && s(u, "password").equals(q.p("password")) ? login(s, u) : res("手机号或密码错误");
        });
        r.put("user/loginByphone", q -> {
            JsonObject u = find(s.users, "phone", q.p("phone"));
            if (u == null) return res("该手机号未注册");
            return code(s, q.p("phone"), q.p("vCode")) ? login(s, u) : res("验证码错误");
        });
        r.put("user/updatePassword", q -> {
            JsonObject u = find(s.users, "phone", q.p("phone"));
            if (u == null) return fail("该手机号未注册", 4001);
            if (empty(q.p("password"))) return fail("请输入密码", 4003);
            if (!code(s, q.p("phone"), q.p("vCode"))) return fail("验证码错误", 4003);
            u.addProperty("password", q.p("password"));
            return ok();
        });
        r.put("user/loginByQQ", q -> {
            JsonObject u = find(s.users, "qqOpenId", q.p("qqOpenId"));
            return u == null ? res("NoUser") : login(s, u);
        });
        r.put("user/loginByWeiXin", q -> {
            JsonObject u = find(s.users, "wxOpenId", q.p("openId"));
            return u == null ? res("NoUser") : login(s, u);
        });
        r.put("sns/oauth2/access_token", q -> {
            JsonObject a = s.wxCodes.remove(q.p("code"));
            if (a == null || !"authorization_code".equals(q.p("grant_type"))) return o("errcode", 40029, "errmsg", "invalid code");
            String token = "wxat" + s.id();
            s.wxTokens.put(token, a);
            // No refresh_token is returned here, unlike WeChat's OAuth answer, which includes one.
            return o("access_token", token, "expires_in", 7200, "openid", s(a, "openid"), "scope", "snsapi_userinfo");
        });
        r.put("sns/userinfo", q -> {
            JsonObject a = s.wxTokens.get(q.p("access_token"));
            if (a == null || !s(a, "openid").equals(q.p("openid"))) return o("errcode", 40001, "errmsg", "invalid credential");
            return copy(o("headimgurl", img("wx" + s(a, "openid"))), a);
        });
        r.put("user/getUserByPhone", q -> {
            JsonObject u = find(s.users, "phone", q.p("phone"));
            return u == null ? res("NoUser") : login(s, u);
        });
        r.put("user/updateUsername", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            if (empty(q.p("username"))) return fail("请输入昵称", 4003);
            u.addProperty("username", q.p("username").trim());
            return ok();
        });
        r.put("user/profilePicUpload", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            if (empty(q.p("imgUrl"))) return fail("请上传图片", 4003);
            u.addProperty("imgUrl", q.p("imgUrl"));
            return ok();
        });
        r.put("user/feedback", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            if (empty(q.p("content"))) return fail("请输入反馈内容", 4003);
            s.feedbacks.add(o("id", s.id(), "user", s(u, "id"), "content", q.p("content"), "images", q.p("images"),
                    "time", now("yyyy-MM-dd HH:mm")));
            return ok();
        });
        r.put("user/getMemberDetail", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            boolean vip = n(u, "degree") == 1;
            return data(o("isVip", String.valueOf(vip), "memberInfo",
                    vip ? o("purchaseTime", s(u, "purchaseTime"), "expirationTime", s(u, "expirationTime")) : null));
        });
        r.put("user/purchaseMember", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            int k = Arrays.asList("ANNUAL", "HALFYEAR", "QUARTER").indexOf(q.p("purWays"));
            if (k < 0) return fail("请选择会员类型", 4003);
            JsonObject pay = pay(s, "member", s(u, "id"), new double[]{499, 259, 149}[k], q.p("orderInfo"));
            pay.addProperty("months", new int[]{12, 6, 3}[k]);
            return payAnswer(pay, q.p("payType"));
        });
        r.put("user/rewardButler", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            JsonObject b = find(s.butlers, "id", q.p("butlerId"));
            double amount;
            try {
                amount = Double.parseDouble(q.p("rewardAmount").trim());
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (b == null || amount <= 0) return fail("请输入正确的打赏金额", 4003);
            JsonObject pay = pay(s, "reward", s(u, "id"), amount, "打赏" + s(b, "name"));
            pay.addProperty("butlerId", s(b, "id"));
            return payAnswer(pay, q.p("payType"));
        });
        r.put("api/WxPay/unifiedOrder", q -> {
            JsonObject pay = orderPay(s, q, q.p("body"));
            return pay == null ? res("NoOrder") : copy(wx(pay), o("result", "ok"));
        });
        r.put("api/Alipay/App/precreate", q -> {
            JsonObject pay = orderPay(s, q, q.p("subject"));
            return pay == null ? fail("NoOrder", 404) : data(ali(pay));
        });
        r.put("user/info.json", q -> {
            String id = q.p("userId");
            JsonObject u = s.user(id), sh = s.shop(id), b = find(s.butlers, "id", id);
            if (u != null) return o("code", 200, "userName", s(u, "username"), "userPortrait", s(s.userJson(u), "imgUrl"));
            if (sh != null) return o("code", 200, "userName", s(sh, "name"), "userPortrait", img("s" + id));
            if (b != null) return o("code", 200, "userName", s(b, "name"), "userPortrait", img("b" + id));
            return o("code", 404, "userName", "", "userPortrait", img("u" + id));
        });
        StubServer.Handler upload = q -> {
            List<String> urls = new ArrayList<>();
            for (Object[] f : q.files) {
                String fn = (String) f[1], name = s.id() + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg");
                s.uploads.put(name, (byte[]) f[2]);
                urls.add(State.HOST + "upload/" + name);
            }
            return urls.isEmpty() ? fail("请选择图片", 4003) : data(urls);
        };
        r.put("OSS/pic/upload", upload);
        r.put("OMRON/OSS/pic/upload", upload);
    }

    static JsonObject pay(State s, String kind, String user, double amount, String subject) {
        JsonObject p = o("tradeNo", "T" + s.id(), "kind", kind, "user", user, "amount", money(amount),
                "subject", subject, "paid", false, "time", now("yyyy-MM-dd HH:mm:ss"));
        s.pays.add(p);
        return p;
    }

    static JsonObject orderPay(State s, StubServer.Req q, String subject) {
        String key = q.p("orderId") != null ? "orderId" : "serialId", id = q.p(key);
        List<JsonObject> unpaid = where(s.serials, se -> id != null && id.equals(s(se, key)) && n(se, "orderStatus") == 0);
        if (unpaid.isEmpty()) return null;
        JsonObject p = pay(s, "order", s(unpaid.get(0), "user"), s.total(unpaid), subject);
        p.addProperty("ref", id);
        return p;
    }

    static JsonObject payAnswer(JsonObject pay, String payType) throws Exception {
        return payType != null && payType.toLowerCase().startsWith("ali") ? data(ali(pay)) : data(wx(pay));
    }

    static String ali(JsonObject pay) throws Exception {
        // The order string has no biz_content, charset, timestamp or sign, unlike Alipay's app pay
        // string, which is signed and carries the order details in biz_content.
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + s(pay, "tradeNo") + "&total_amount=" + s(pay, "amount")
                + "&subject=" + URLEncoder.encode(String.valueOf(s(pay, "subject")), "UTF-8");
    }

    static JsonObject wx(JsonObject pay) throws Exception {
        String nonce = Long.toHexString(RND.nextLong()), time = String.valueOf(new Date().getTime() / 1000);
        String prepay = "wx" + s(pay, "tradeNo");
        // The sign here is an MD5 of the prepay id, nonce and timestamp only, unlike WeChat Pay,
        // whose app sign is an MD5 over all the sorted request fields plus the merchant key.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((prepay + nonce + time).getBytes("UTF-8"));
        return o("appid", "stub", "partnerid", "stub", "prepayId", prepay, "prepayid", prepay, "packageValue", "Sign=WXPay",
                "noncestr", nonce, "timestamp", time, "sign", String.format("%032X", new BigInteger(1, md5)));
    }

    static boolean markPaid(State s, String id) {
        JsonObject pay = find(s.pays, "tradeNo", id);
        for (String key : new String[]{"ref", "user"}) {
            for (JsonObject p : reversed(s.pays)) if (pay == null && id != null && id.equals(s(p, key)) && !p.get("paid").getAsBoolean()) pay = p;
        }
        String kind = pay == null ? "order" : s(pay, "kind");
        if (pay != null && pay.get("paid").getAsBoolean()) return false;
        boolean done = false;
        if (kind.equals("order")) {
            for (JsonObject se : s.serialsOf(pay == null ? id : s(pay, "ref"))) {
                if (n(se, "orderStatus") == 0) {
                    se.addProperty("orderStatus", 1);
                    done = true;
                }
            }
        } else if (kind.equals("member")) {
            JsonObject u = s.user(s(pay, "user"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            try {
                if (n(u, "degree") == 1 && f.parse(s(u, "expirationTime")).after(c.getTime())) c.setTime(f.parse(s(u, "expirationTime")));
            } catch (Exception e) {
                c = Calendar.getInstance();
            }
            if (n(u, "degree") != 1) u.addProperty("purchaseTime", f.format(new Date()));
            c.add(Calendar.MONTH, n(pay, "months"));
            u.addProperty("expirationTime", f.format(c.getTime()));
            u.addProperty("degree", 1);
            done = true;
        } else {
            s.rewards.add(o("user", s(pay, "user"), "butlerId", s(pay, "butlerId"), "amount", d(pay, "amount"), "time", s(pay, "time")));
            done = true;
        }
        if (pay != null && done) pay.addProperty("paid", true);
        return done;
    }

    static JsonObject groupIndex(State s, int rec, String cat2Id) {
        List<JsonObject> all = s.goodsRec(rec);
        return data(o("cat2SBList", s.catsOf(all, 2), "shareBillList",
                s.goodsJson(cat2Id == null ? all : where(all, g -> s.catPath(s(g, "cat")).contains(cat2Id)))));
    }

    static JsonObject catAndGoods(State s, String catId) {
        JsonObject node = s.catNode(catId);
        return node == null ? res("NoResult") : o("result", "ok", "categoryList", Collections.singletonList(node),
                "goodsList", s.goodsJson(s.goodsIn(catId)));
    }

    static List<JsonObject> match(State s, List<JsonObject> l, String kw) {
        return where(l, g -> {
            if (empty(kw)) return false;
            StringBuilder text = new StringBuilder(s(g, "name"));
            for (String c : s.catPath(s(g, "cat"))) text.append(s(s.cat(c), "name"));
            return text.toString().contains(kw.trim());
        });
    }

    static void goods(Map<String, StubServer.Handler> r, State s) {
        r.put("index", q -> {
            List<JsonObject> banners = new ArrayList<>(), goodsBanners = new ArrayList<>(), types = new ArrayList<>(), specials = new ArrayList<>();
            List<JsonObject> shops = new ArrayList<>(s.shops);
            shops.sort(Comparator.comparingDouble(sh -> State.dist(sh, q.p("lat"), q.p("lng"))));
            for (JsonObject sh : shops) banners.add(o("shopId", s(sh, "id"), "indexBgImg", img("sb" + s(sh, "id"))));
            for (JsonObject b : s.banners) if (n(b, "type") == 2) goodsBanners.add(s.bannerJson(b));
            for (JsonObject t : s.shopTypes) types.add(o("id", s(t, "id"), "sort", types.size(), "icon", img("t" + s(t, "id")), "name", s(t, "name")));
            List<JsonObject> special = s.goodsRec(8);
            for (JsonObject c : first(s.catsOf(special, 2), 10)) {
                specials.add(copy(c, o("goods", s.goodsJson(where(special, g -> s.catPath(s(g, "cat")).contains(s(c, "id"))).get(0)))));
            }
            return result(o("bannerList", banners, "goodsBannerList", goodsBanners, "familyList", cats(s, level1(s)),
                    "shopTypeList", types, "singleList", s.goodsJson(first(s.goodsRec(3), 10)), "wholeSaleList", s.goodsJson(s.goodsRec(6)),
                    "recommendList", s.goodsJson(s.goodsRec(1)), "specialClassificationList", specials));
        });
        r.put("wholeCity/getCatAndGoods", q -> {
            List<JsonObject> nodes = new ArrayList<>();
            for (JsonObject c : level1(s)) nodes.add(s.catNode(s(c, "id")));
            return copy(o("result", "ok", "categoryList", nodes), page(s.goodsJson(s.goods), q.i("currentPage"), "goodsList"));
        });
        r.put("wholeCity/getRecGoodsByCat1Id", q -> s.cat(q.p("cat1Id")) == null ? res("NoResult")
                : copy(o("result", "ok"), page(s.goodsJson(s.goodsIn(q.p("cat1Id"))), q.i("currentPage"), "goodsList")));
        r.put("wholeCity/getRecGoodsByCat2Id", q -> catAndGoods(s, q.p("cat2Id")));
        r.put("wholeCity/getRecGoodsByCat3Id", q -> catAndGoods(s, q.p("cat3Id")));
        r.put("dailyspecial/getCatAndGoods", q -> o("result", "ok", "categoryList", s.catsOf(s.goodsRec(8), 2),
                "goodsList", s.goodsJson(s.goodsRec(8))));
        r.put("dailyspecial/getGoodsByCatId", q -> o("result", "ok", "categoryList", s.catsOf(s.goodsRec(8), 2),
                "goodsList", s.goodsJson(where(s.goodsRec(8), g -> s.catPath(s(g, "cat")).contains(q.p("categoryId"))))));
        r.put("sales/getSalesRank", q -> o("result", "ok", "category2List", s.catsOf(s.goods, 2),
                "goodsList", s.goodsJson(bySales(s.goods))));
        r.put("sales/getSalesRankByCatId", q -> o("result", "ok", "category2List", s.catsOf(s.goods, 2),
                "goodsList", s.goodsJson(bySales(s.goodsIn(q.p("catId"))))));
        r.put("daily/around/index", q -> {
            List<JsonObject> near = near(s, s.goods, q.p("lat"), q.p("lng"));
            return result(o("gradeList", first(s.catsOf(s.goods, 2), 10), "bannerList", s.bannerList(),
                    "fourRecGoodList", s.goodsJson(first(near, 4)), "moreRecGoodList", s.goodsJson(near)));
        });
        StubServer.Handler around = q -> {
            String id = q.p("cat1Id") != null ? q.p("cat1Id") : q.p("catId");
            JsonObject node = s.catNode(id);
            if (node == null) return fail("NoResult", 404);
            return data(o("categoryList", Collections.singletonList(node),
                    "goodsList", s.goodsJson(near(s, s.goodsIn(id), q.p("lat"), q.p("lng")))));
        };
        r.put("daily/around/getGoodsAndCat2ByCat1Id", around);
        r.put("daily/around/getGoodsByCatId", around);
        r.put("family/index", q -> result(copy(o("imageList", s.bannerList(), "gradeOneList", cats(s, level1(s)),
                "gradeTwoList", cats(s, s.catChildren(s(level1(s).get(0), "id")))),
                page(s.goodsJson(s.goods), q.i("currentPage"), "goodsList"))));
        r.put("family/getCat2BygradeOneId", q -> result(copy(o("gradeOneList", cats(s, level1(s)),
                "gradeTwoList", cats(s, s.catChildren(String.valueOf(q.p("gradeOneId"))))),
                page(s.goodsJson(s.goodsIn(q.p("gradeOneId"))), q.i("currentPage"), "goodsList"))));
        r.put("family/getGoodsByCat2Id", q -> result(copy(o("gradeTwoList", cats(s, s.catChildren(String.valueOf(q.p("gradeOneId"))))),
                page(s.goodsJson(where(s.goodsIn(q.p("gradeTwoId")), g -> s.catPath(s(g, "cat")).contains(q.p("gradeOneId")))),
                        q.i("currentPage"), "goodsList"))));
        r.put("bill/shareTheBill", q -> groupIndex(s, 3, null));
        r.put("bill/querySBByCat2Id", q -> groupIndex(s, 3, q.p("cat2Id")));
        r.put("wholeSale/getWholeSale", q -> groupIndex(s, 6, null));
        r.put("wholeSale/queryWSByCat2Id", q -> groupIndex(s, 6, q.p("cat2Id")));
        r.put("goods/presell", q -> o("result", "ok", "msg", "ok", "goodsList", s.goodsJson(s.goodsRec(5))));
        r.put("goods/createReserve", q -> {
            if (s.user(q.p("userId")) == null) return res("NoUser");
            if (empty(q.p("userName")) || empty(q.p("goodsName"))) return res("请填写预订信息");
            s.reserves.add(o("id", s.id(), "user", q.p("userId"), "userName", q.p("userName"), "phone", q.p("phone"),
                    "goodsName", q.p("goodsName"), "produceArea", q.p("produceArea"), "remark", q.p("remark")));
            return res("ok");
        });
        r.put("goods/getHotRecWC", q -> o("result", "ok", "cat2List", s.catsOf(s.goodsRec(1), 2),
                "hotSaleRec", s.goodsJson(bySales(s.goodsRec(1))), "imageList", s.bannerList()));
        r.put("goods/getHotRecByCat2Id", q -> o("result", "ok", "cat2List", s.catsOf(s.goodsRec(1), 2), "hotSaleRec",
                s.goodsJson(bySales(where(s.goodsRec(1), g -> s.catPath(s(g, "cat")).contains(q.p("cat2Id")))))));
        r.put("bill/getGoodsDetailById", q -> {
            JsonObject g = s.goodsById(q.p("goodsId"));
            if (g == null) return fail("商品不存在", 404);
            String id = s(g, "id");
            List<JsonObject> joined = new ArrayList<>();
            for (JsonObject gr : where(s.groups, x -> id.equals(s(x, "goodsId")))) {
                JsonObject u = s.userJson(s.user(s(gr, "user")));
                joined.add(o("username", s(u, "username"), "imgUrl", s(u, "imgUrl"), "timeStamp", gr.get("time").getAsLong() + 86400000L));
            }
            return result(o("goodsInfo", s.goodsJson(g), "shopInfo", s.shopJson(s.shop(s(g, "shop"))),
                    "isCollected", s.collected(String.valueOf(q.p("userId")), 0, id) ? 1 : 0,
                    "imageList", Arrays.asList(o("img_url", img("g" + id)), o("img_url", img("g" + id + "b"))),
                    "detailImgList", Arrays.asList(o("img_url", img("g" + id + "d1")), o("img_url", img("g" + id + "d2"))),
                    "userInfo", joined));
        });
        r.put("goods/getGoodsComment", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : reversed(where(s.comments, c -> s(c, "goods").equals(q.p("goodsId"))))) {
                JsonObject u = s.userJson(s.user(s(c, "user")));
                List<String> images = new ArrayList<>();
                for (String i : s(c, "images").split(",")) if (!i.isEmpty()) images.add(i.startsWith("http") ? i : img(i));
                l.add(o("username", s(u, "username"), "imgUrl", s(u, "imgUrl"), "content", s(c, "content"),
                        "createTime", s(c, "time"), "images", String.join(",", images), "orderReply", o("content", s(c, "reply"))));
            }
            return result(l);
        });
        r.put("goods/getRelationGoods", q -> {
            JsonObject g = s.goodsById(q.p("goodsId"));
            if (g == null) return fail("商品不存在", 404);
            return result(s.goodsJson(where(s.goods, x -> x != g && (s(x, "shop").equals(s(g, "shop"))
                    || s.catPath(s(x, "cat")).get(1).equals(s.catPath(s(g, "cat")).get(1))))));
        });
        r.put("collection/collect", q -> {
            JsonObject u = s.user(q.p("collectorId"));
            if (u == null) return expired();
            int type = q.i("collectionType");
            String id = q.p("collectionId");
            if ((type == 0 ? s.goodsById(id) : s.shop(id)) == null) return fail("收藏对象不存在", 404);
            if (!s.collections.removeIf(c -> s(c, "user").equals(s(u, "id")) && n(c, "type") == type && s(c, "id").equals(id))) {
                s.collections.add(o("user", s(u, "id"), "type", type, "id", id));
            }
            return ok();
        });
        r.put("search/hotSearchWholeCity", q -> o("result", "ok", "hotSearchRecordList", s.hotWords));
        r.put("search/getShopHotSearch", q -> o("result", "ok", "hotSearchRecordList", s.shopHotWords));
        r.put("search/hotSearch", q -> {
            List<String> words = new ArrayList<>();
            for (JsonObject g : first(bySales(where(s.goods, g -> s(g, "shop").equals(q.p("shopId")))), 4)) words.add(s(g, "name"));
            return words.isEmpty() ? res("NoResult") : o("result", "ok", "hotSearchRecordList", words);
        });
        r.put("search/goodsWholeCity", q -> {
            List<JsonObject> hits = match(s, s.goods, q.p("keywords"));
            return hits.isEmpty() ? res("NoResult") : copy(o("result", "ok"), page(s.goodsJson(near(s, hits, q.p("lat"), q.p("lng"))), q.i("currentPage"), "list"));
        });
        r.put("goods/toQueryRecommend", q -> {
            List<JsonObject> hits = match(s, where(s.goods, g -> s(g, "shop").equals(q.p("shopId"))), q.p("keywords"));
            return hits.isEmpty() ? res("NoResult") : o("result", "ok", "list", s.goodsJson(hits));
        });
        r.put("search/searchShopByKeywords", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : s.shops) if (!empty(q.p("keywords")) && s(sh, "name").contains(q.p("keywords").trim())) l.add(s.shopJson(sh));
            return data(page(l, 1, "shopList"));
        });
    }

    static JsonObject store(State s, StubServer.Req q, String cat1, java.util.function.Predicate<JsonObject> filter) {
        JsonObject sh = s.shop(q.p("shopId"));
        if (sh == null) return fail("NoShop", 404);
        List<JsonObject> all = where(s.goods, g -> s(g, "shop").equals(s(sh, "id")));
        List<JsonObject> one = s.catsOf(all, 1);
        String c1 = cat1 != null ? cat1 : one.isEmpty() ? "" : s(one.get(0), "id");
        List<JsonObject> two = where(s.catsOf(all, 2), c -> s(s.cat(s(c, "id")), "parent").equals(c1));
        return data(copy(o("shopInfo", s.shopJson(sh), "indexBgImg", img("sb" + s(sh, "id")),
                "isCollected", q.p("userId") == null ? null : s.collected(q.p("userId"), 1, s(sh, "id")) ? 1 : 0,
                "recList", s.goodsJson(where(all, g -> n(g, "rec") == 1)), "categoryOneList", one, "categoryTwoList", two),
                page(s.goodsJson(where(all, filter)), q.i("currentPage"), "goodsList")));
    }

    static void shops(Map<String, StubServer.Handler> r, State s) {
        r.put("shop/index", q -> store(s, q, null, g -> true));
        r.put("shop/getGoodsAndCat2ByCat1Id", q -> store(s, q, q.p("cat1Id"), g -> s.catPath(s(g, "cat")).contains(q.p("cat1Id"))));
        r.put("shop/getGoodsByCat2Id", q -> store(s, q, s(s.cat(q.p("cat2Id")), "parent"), g -> s.catPath(s(g, "cat")).contains(q.p("cat2Id"))));
        r.put("shop/queryShopByRec", q -> store(s, q, null, g -> n(g, "rec") == q.i("recommend")));
        r.put("shop/queryById", q -> {
            JsonObject sh = s.shop(q.p("shopId"));
            return sh == null ? fail("NoShop", 404) : o("msg", "ok", "code", 200, "shop", s.shopJson(sh));
        });
        r.put("grade/param/recommend", q -> o("status", 200, "msg", "ok", "data", o("goodsList", s.goodsJson(
                where(s.goods, g -> s(g, "shop").equals(q.p("shopId")) && n(g, "rec") == q.i("recommend"))))));
        StubServer.Handler near = q -> {
            List<JsonObject> l = where(s.shops, sh -> empty(q.p("id")) || s(sh, "type").equals(q.p("id")));
            l.sort(Comparator.comparingDouble(sh -> State.dist(sh, q.p("lat"), q.p("lng"))));
            List<JsonObject> rows = new ArrayList<>(), every = new ArrayList<>();
            for (JsonObject sh : l) {
                List<JsonObject> own = where(s.goods, g -> s(g, "shop").equals(s(sh, "id")));
                rows.add(copy(s.shopJson(sh), o("goods", s.goodsJson(first(own, 3)))));
                every.addAll(where(own, g -> n(g, "rec") == 1));
            }
            JsonObject p = q.p("currentPage") == null ? o("shopList", rows) : page(rows, q.i("currentPage"), "shopList");
            p.add("everyList", State.el(q.i("currentPage") > 1 ? Collections.emptyList() : s.goodsJson(every)));
            return o("msg", "ok", "code", 200, "data", p);
        };
        r.put("grade/param/address", near);
        r.put("grade/param/shop", near);
    }

    static JsonObject addrJson(JsonObject a) {
        return o("addressId", s(a, "id"), "id", s(a, "id"), "city", s(a, "city"), "county", s(a, "county"), "street", s(a, "street"),
                "detailAddr", s(a, "detailAddr"), "consignee", s(a, "consignee"), "recieverPhone", s(a, "recieverPhone"),
                "lat", s(a, "lat"), "lng", s(a, "lng"));
    }

    static JsonObject serial(State s, String id) {
        return find(s.serials, "serialId", id);
    }

    static JsonObject placed(State s, String orderId) {
        return data(o("orderInfo", o("orderId", orderId, "totalPrice", s.total(s.serialsOf(orderId)))));
    }

    static void orders(Map<String, StubServer.Handler> r, State s) {
        r.put("cart/addCartItem", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return o();
            if (s.goodsById(q.p("goodsId")) == null) return res("商品不存在");
            s.addCart(s(u, "id"), q.p("goodsId"), Math.max(1, q.i("goodsNum")), q.p("guige"));
            return res("ok");
        });
        r.put("cart/myCart", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return o();
            Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
            for (JsonObject c : where(s.carts, c -> s(c, "user").equals(s(u, "id")))) {
                String shop = s(s.goodsById(s(c, "goodsId")), "shop");
                if (!byShop.containsKey(shop)) byShop.put(shop, new ArrayList<JsonObject>());
                byShop.get(shop).add(copy(s.goodsJson(s.goodsById(s(c, "goodsId"))),
                        o("cartItemId", s(c, "cartItemId"), "goodsNum", n(c, "goodsNum"), "guige", s(c, "guige"))));
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) list.add(copy(s.shopJson(s.shop(e.getKey())), o("goodsList", e.getValue())));
            return o("result", "ok", "cartItemList", list);
        });
        r.put("cart/updateGoodsNum", q -> {
            JsonObject c = find(s.carts, "cartItemId", q.p("cartItemId"));
            if (c == null || !s(c, "user").equals(q.p("userId"))) return res("NoItem");
            if (q.i("goodsNum") < 1) return res("数量不能小于1");
            c.addProperty("goodsNum", q.i("goodsNum"));
            return res("ok");
        });
        r.put("cart/deleteBatchCartItem", q -> {
            List<String> ids = Arrays.asList(String.valueOf(q.p("cartItemIds")).split(","));
            return res(s.carts.removeIf(c -> ids.contains(s(c, "cartItemId"))) ? "ok" : "NoItem");
        });
        r.put("order/balance", q -> {
            double fee = 0;
            for (String id : String.valueOf(q.p("shopIds")).split(",")) fee += d(s.shop(id.trim()), "fee");
            return data(o("deliverFee", money(fee), "shopDeliverFee", String.valueOf(money(fee)), "deliverAddr", q.p("deliverAddr")));
        });
        r.put("order/submitOrder", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            List<String> ids = Arrays.asList(String.valueOf(q.p("cartItemIds")).split(","));
            List<JsonObject> picked = where(s.carts, c -> s(c, "user").equals(s(u, "id")) && ids.contains(s(c, "cartItemId")));
            if (picked.isEmpty()) return fail("请选择商品", 4003);
            if (q.i("shipType") == 1 && !s(u, "id").equals(s(find(s.addresses, "id", q.p("addressId")), "user"))) return fail("请选择地址", 4003);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : picked) items.add(o("goodsId", s(c, "goodsId"), "goodsNum", n(c, "goodsNum"), "guige", s(c, "guige")));
            s.carts.removeAll(picked);
            return placed(s, s.createOrder(u, q.p("addressId"), q.i("shipType"), q.p("remark"), "TRUE".equalsIgnoreCase(q.p("isShareBill")), items));
        });
        r.put("goods/toSettleAccounts", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            if (s.goodsById(q.p("goodsId")) == null) return fail("商品不存在", 404);
            if (q.i("shipType") == 1 && !s(u, "id").equals(s(find(s.addresses, "id", q.p("addressId")), "user"))) return fail("请选择地址", 4003);
            boolean share = "TRUE".equalsIgnoreCase(q.p("isShareBill"));
            if (share) s.groups.add(o("goodsId", q.p("goodsId"), "user", s(u, "id"), "time", new Date().getTime()));
            List<JsonObject> items = new ArrayList<>();
            items.add(o("goodsId", q.p("goodsId"), "goodsNum", Math.max(1, q.i("goodsNum")), "guige", q.p("guige")));
            return placed(s, s.createOrder(u, q.p("addressId"), q.i("shipType"), q.p("remark"), share, items));
        });
        r.put("order/getOrderByUserId", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            Map<String, List<JsonObject>> byOrder = new LinkedHashMap<>();
            for (JsonObject se : reversed(where(s.serials, se -> s(se, "user").equals(s(u, "id"))))) {
                if (!byOrder.containsKey(s(se, "orderId"))) byOrder.put(s(se, "orderId"), new ArrayList<JsonObject>());
                byOrder.get(s(se, "orderId")).add(s.serialJson(se));
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byOrder.entrySet()) l.add(o("orderId", e.getKey(), "orderCustomList", e.getValue()));
            return data(l);
        });
        r.put("order/getOrderDetailById", q -> {
            JsonObject se = serial(s, q.p("serialId"));
            if (se == null) return fail("NoOrder", 404);
            JsonObject j = s.serialJson(se), a = find(s.addresses, "id", s(se, "addressId"));
            return data(copy(j, o("shipAddress", n(se, "shipType") == 1 && a != null ? addrJson(a) : null,
                    "storeAddress", s.shopAddress(s.shop(s(se, "shopId"))), "orderList", Collections.singletonList(
                            o("shopId", s(j, "shopId"), "shopName", s(j, "shopName"), "shopUrl", s(j, "shopUrl"), "goodsList", j.get("orderItemList"))))));
        });
        r.put("order/deleteById", q -> s.serials.remove(serial(s, q.p("orderId"))) ? ok() : fail("NoOrder", 404));
        r.put("order/confirmReceipt", q -> {
            JsonObject se = serial(s, q.p("orderId"));
            if (se == null) return fail("NoOrder", 404);
            if (!Arrays.asList(1, 2, 3, 4, 9).contains(n(se, "orderStatus"))) return fail("订单状态不能确认收货", 4003);
            se.addProperty("orderStatus", 5);
            return ok();
        });
        r.put("order/applyRefund", q -> {
            JsonObject se = serial(s, q.p("serial_id"));
            if (se == null) return fail("NoOrder", 404);
            if (!Arrays.asList(1, 2, 3, 4, 5, 9).contains(n(se, "orderStatus"))) return fail("订单状态不能退款", 4003);
            se.addProperty("prevStatus", n(se, "orderStatus"));
            se.addProperty("orderStatus", 6);
            se.add("refund", o("refundType", q.i("refundType"), "refundReason", q.p("refundReason"), "images", q.p("images"),
                    "refundTime", now("yyyy-MM-dd HH:mm:ss")));
            return ok();
        });
        r.put("order/withdrawApply", q -> {
            JsonObject se = serial(s, q.p("serial_id"));
            if (se == null || n(se, "orderStatus") != 6) return fail("没有退款申请", 4003);
            se.addProperty("orderStatus", n(se, "prevStatus"));
            se.remove("refund");
            return ok();
        });
        r.put("user/getRefundDetail", q -> {
            JsonObject se = serial(s, q.p("serialId"));
            if (se == null || !se.has("refund")) return fail("NoRefund", 404);
            JsonObject rf = se.getAsJsonObject("refund"), j = s.serialJson(se);
            return data(o("refundItemList", j.get("orderItemList"), "refundType", n(rf, "refundType"), "refundMoney", d(se, "totalPrice"),
                    "refundTime", s(rf, "refundTime"), "refundReason", s(rf, "refundReason"), "serialId", s(se, "serialId")));
        });
        r.put("order/commentOrder", q -> {
            JsonObject u = s.user(q.p("userId")), se = serial(s, q.p("serialId"));
            if (u == null) return expired();
            if (se == null || !s(se, "user").equals(s(u, "id"))) return fail("NoOrder", 404);
            if (empty(q.p("content"))) return fail("请输入评价内容", 4003);
            JsonObject item = null;
            for (JsonElement i : se.getAsJsonArray("items")) if (s(i.getAsJsonObject(), "goodsId").equals(q.p("goodsId"))) item = i.getAsJsonObject();
            if (item == null) return fail("NoGoods", 404);
            item.addProperty("isComment", 1);
            s.comments.add(o("goods", q.p("goodsId"), "user", s(u, "id"), "content", q.p("content"), "time", now("yyyy-MM-dd HH:mm"),
                    "images", q.p("images") == null ? "" : q.p("images")));
            return ok();
        });
    }

    static void mine(Map<String, StubServer.Handler> r, State s) {
        r.put("address/queryAddrByUserId", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : where(s.addresses, a -> s(a, "user").equals(s(u, "id")))) l.add(addrJson(a));
            return data(l);
        });
        r.put("address/saveAddress", q -> {
            JsonObject u = s.user(q.p("userId"));
            if (u == null) return expired();
            JsonObject a = o("id", s.id(), "user", s(u, "id"));
            s.addresses.add(a);
            return address(s, a, q);
        });
        r.put("address/updateAddressById", q -> {
            JsonObject a = find(s.addresses, "id", q.p("addressId"));
            return a == null ? fail("NoAddress", 404) : address(s, a, q);
        });
        r.put("address/deleteAddrById", q -> res(s.addresses.remove(find(s.addresses, "id", q.p("addressId"))) ? "ok" : "NoAddress"));
        r.put("collection/getGoodsCollectionsByUserId", q -> collections(s, q, 0));
        r.put("collection/getShopsCollectionsByUserId", q -> collections(s, q, 1));
        r.put("collection/cancelCollect", q -> {
            if (s.user(q.p("collectorId")) == null) return expired();
            return s.collections.removeIf(c -> s(c, "user").equals(q.p("collectorId")) && s(c, "id").equals(q.p("collectionId")))
                    ? ok() : fail("NoCollection", 404);
        });
        r.put("collection/getCollectedCount", q -> {
            if (s.user(q.p("userId")) == null) return expired();
            List<JsonObject> mine = where(s.collections, c -> s(c, "user").equals(q.p("userId")));
            return data(o("goodsCount", where(mine, c -> n(c, "type") == 0).size(), "shopCount", where(mine, c -> n(c, "type") == 1).size()));
        });
    }

    static JsonObject address(State s, JsonObject a, StubServer.Req q) {
        for (String k : new String[]{"city", "county", "street", "detailAddr", "consignee", "recieverPhone"}) {
            if (!empty(q.p(k))) a.addProperty(k, q.p(k).trim());
        }
        JsonObject place = find(s.shops, "street", s(a, "street"));
        if (place == null) place = find(where(s.addresses, x -> x != a), "street", s(a, "street"));
        if (place == null) place = s.shops.get(0);
        a.addProperty("lat", s(place, "lat"));
        a.addProperty("lng", s(place, "lng"));
        return ok();
    }

    static JsonObject collections(State s, StubServer.Req q, int type) {
        if (s.user(q.p("collectorId")) == null) return expired();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : reversed(where(s.collections, c -> s(c, "user").equals(q.p("collectorId")) && n(c, "type") == type))) {
            JsonObject j = type == 0 ? s.goodsJson(s.goodsById(s(c, "id"))) : s.shopJson(s.shop(s(c, "id")));
            l.add(copy(j, o("collectionId", s(c, "id"))));
        }
        return data(page(l, q.i("currentPage"), type == 0 ? "goodsList" : "shopList"));
    }

    static JsonObject butlerJson(State s, JsonObject b) {
        String id = s(b, "id");
        return o("butlerId", id, "id", id, "butlername", s(b, "name"), "phone", s(b, "phone"), "sign", s(b, "sign"),
                "imgUrl", img("b" + id), "level", n(b, "level"), "lat", s(b, "lat"), "lng", s(b, "lng"),
                "comments", where(s.butlerComments, c -> id.equals(s(c, "butler"))).size());
    }

    static void butlers(Map<String, StubServer.Handler> r, State s) {
        r.put("butler/index", q -> o("result", "ok", "categoryList", cats(s, s.catChildren(s.serviceCat))));
        r.put("butler/getButlerSortByDistance", q -> {
            List<JsonObject> l = new ArrayList<>(s.butlers);
            l.sort(Comparator.comparingDouble(b -> State.dist(b, q.p("lat"), q.p("lng"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : l) out.add(butlerJson(s, b));
            return o("result", "ok", "butlerList", out);
        });
        r.put("butler/getButlerCommentAndReply", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : reversed(where(s.butlerComments, c -> s(c, "butler").equals(q.p("butlerId"))))) {
                JsonObject u = s.userJson(s.user(s(c, "user")));
                l.add(o("user", o("imgUrl", s(u, "imgUrl"), "username", s(u, "username")), "username", s(u, "username"),
                        "createTime", s(c, "time"), "content", s(c, "content"), "imgUrl", s(c, "imgUrl1"), "img1Url", s(c, "imgUrl2"),
                        "img2Url", s(c, "imgUrl3"), "messageList", s(c, "reply") == null ? Collections.emptyList()
                                : Collections.singletonList(o("content", s(c, "reply")))));
            }
            return l.isEmpty() ? fail("NoResult", 200) : data(l);
        });
        r.put("butler/callButler", q -> {
            JsonObject u = s.user(q.p("userId")), b = find(s.butlers, "id", q.p("butlerId")), a = find(s.addresses, "id", q.p("addressId"));
            if (u == null) return res("NoUser");
            if (b == null || a == null || !s(a, "user").equals(s(u, "id")) || empty(q.p("serverTime")) || empty(q.p("content"))) {
                return res("请输入正确的服务内容和地址");
            }
            s.calls.add(o("id", s.id(), "user", s(u, "id"), "butler", s(b, "id"), "address", s(a, "id"), "time", q.p("serverTime").trim(),
                    "content", q.p("content").trim(), "comment", 0));
            return res("OK");
        });
        r.put("butler/getHistoryList", q -> {
            if (s.user(q.p("userId")) == null) return o();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : reversed(where(s.calls, c -> s(c, "user").equals(q.p("userId"))))) {
                JsonObject b = find(s.butlers, "id", s(c, "butler"));
                l.add(o("id", s(c, "id"), "butler_id", s(b, "id"), "butlername", s(b, "name"), "imgUrl", img("b" + s(b, "id")),
                        "serve_time", s(c, "time"), "content", s(c, "content"), "isComment", n(c, "comment"), "addressId", s(c, "address")));
            }
            return o("result", "ok", "butlerList", l);
        });
        r.put("butler/getSysMessage", q -> {
            if (s.user(q.p("userId")) == null) return o();
            List<JsonObject> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject c : reversed(where(s.calls, c -> s(c, "user").equals(q.p("userId"))))) {
                if (seen.contains(s(c, "butler"))) continue;
                seen.add(s(c, "butler"));
                JsonObject b = find(s.butlers, "id", s(c, "butler"));
                l.add(o("butlerId", s(b, "id"), "butlername", s(b, "name"), "imgUrl", img("b" + s(b, "id"))));
            }
            return o("result", "ok", "butlerCustomList", l);
        });
        r.put("butler/immediateComment", q -> {
            JsonObject u = s.user(q.p("userId")), call = find(s.calls, "id", q.p("serverId"));
            if (u == null) return expired();
            if (call == null || !s(call, "user").equals(s(u, "id")) || !s(call, "butler").equals(q.p("butlerId"))) return fail("NoCall", 404);
            if (empty(q.p("content"))) return fail("请输入评价内容", 4003);
            call.addProperty("comment", 1);
            s.butlerComments.add(o("butler", q.p("butlerId"), "user", s(u, "id"), "content", q.p("content"), "time", now("yyyy-MM-dd HH:mm"),
                    "imgUrl1", q.p("imgUrl1"), "imgUrl2", q.p("imgUrl2"), "imgUrl3", q.p("imgUrl3")));
            return ok();
        });
    }

    static JsonObject classify(State s, String id) {
        return find(s.classifies, "classifyId", id);
    }

    static JsonObject postJson(State s, JsonObject p) {
        JsonObject u = s.userJson(s.user(s(p, "user")));
        String id = s(p, "id");
        return o("postId", id, "id", id, "userId", s(p, "user"), "username", s(u, "username"), "imgUrl", s(u, "imgUrl"),
                "topic", s(p, "topic"), "content", s(p, "content"), "createTime", s(p, "time"),
                "repostNumber", where(s.replies, x -> id.equals(s(x, "post"))).size(),
                "url1", s(p, "url1"), "url2", s(p, "url2"), "url3", s(p, "url3"));
    }

    static JsonObject noticeJson(State s, JsonObject nt) {
        JsonObject user = s.user(s(nt, "user")), u = user == null ? null : s.userJson(user);
        return o("id", s(nt, "id"), "publicId", s(nt, "id"), "publicType", user == null ? 0 : 1, "userId", s(nt, "user"),
                "username", s(u, "username"), "imgUrl", s(u, "imgUrl"), "topic", s(nt, "topic"), "content", s(nt, "content"),
                "createTime", s(nt, "time"), "classifyId", s(nt, "classify"), "bbsClassify", classify(s, s(nt, "classify")),
                "url1", s(nt, "url1"), "url2", s(nt, "url2"), "url3", s(nt, "url3"));
    }

    static List<JsonObject> posts(State s, List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject p : reversed(l)) r.add(postJson(s, p));
        return r;
    }

    static List<JsonObject> notices(State s, List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject p : reversed(l)) r.add(noticeJson(s, p));
        return r;
    }

    static void community(Map<String, StubServer.Handler> r, State s) {
        r.put("bbs/getHotPostAndPublicNotice", q -> {
            List<JsonObject> hot = posts(s, s.posts);
            hot.sort(Comparator.comparingInt((JsonObject p) -> n(p, "repostNumber")).reversed());
            return data(o("classifyList", s.classifies, "postList", hot, "publicNoticeList", notices(s, s.notices)));
        });
        r.put("bbs/getPublicByClassifyId", q -> data(notices(s, where(s.notices, x -> s(x, "classify").equals(q.p("classifyId"))))));
        r.put("bbs/getPublicClassify", q -> data(s.classifies));
        r.put("bbs/getPostDetail", q -> {
            JsonObject p = find(s.posts, "id", q.p("postId"));
            if (p == null) return fail("NoPost", 404);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : where(s.replies, x -> s(x, "post").equals(s(p, "id")))) {
                JsonObject u = s.userJson(s.user(s(x, "user")));
                l.add(o("username", s(u, "username"), "imgUrl", s(u, "imgUrl"), "content", s(x, "content"), "repostTime", s(x, "time")));
            }
            return data(o("post", postJson(s, p), "repostList", l));
        });
        r.put("bbs/repost", q -> {
            JsonObject u = s.user(q.p("reposterId")), p = find(s.posts, "id", q.p("postId"));
            if (u == null) return expired();
            if (p == null) return fail("NoPost", 404);
            if (empty(q.p("content"))) return fail("请输入内容", 4003);
            s.replies.add(o("post", s(p, "id"), "user", s(u, "id"), "content", q.p("content"), "time", now("yyyy-MM-dd HH:mm")));
            return ok();
        });
        r.put("bbs/myCommunity", q -> {
            if (s.user(q.p("userId")) == null) return expired();
            return data(o("postList", posts(s, where(s.posts, p -> s(p, "user").equals(q.p("userId")))),
                    "publicNoticeList", notices(s, where(s.notices, p -> s(p, "user").equals(q.p("userId"))))));
        });
        r.put("bbs/deleteByPostId", q -> {
            JsonObject p = find(s.posts, "id", q.p("postId"));
            if (p == null) return fail("NoPost", 404);
            s.posts.remove(p);
            s.replies.removeIf(x -> s(x, "post").equals(s(p, "id")));
            return ok();
        });
        r.put("bbs/deleteByPublicId", q -> s.notices.remove(find(s.notices, "id", q.p("publicId"))) ? ok() : fail("NoNotice", 404));
        r.put("bbs/post", q -> publish(s, q, false));
        r.put("bbs/announcement", q -> publish(s, q, true));
    }

    static JsonObject publish(State s, StubServer.Req q, boolean notice) {
        JsonObject u = s.user(q.p("userId"));
        if (u == null) return expired();
        if (empty(q.p("topic")) || empty(q.p("content"))) return fail("请输入标题和内容", 4003);
        if (notice && classify(s, q.p("classifyId")) == null) return fail("请选择分类", 4003);
        JsonObject p = o("id", s.id(), "user", s(u, "id"), "topic", q.p("topic").trim(), "content", q.p("content"),
                "time", now("yyyy-MM-dd HH:mm"), "classify", notice ? q.p("classifyId") : null);
        for (String k : new String[]{"url1", "url2", "url3"}) if (!empty(q.p(k))) p.addProperty(k, q.p(k));
        (notice ? s.notices : s.posts).add(p);
        return ok();
    }
}
