// Part of the API server stand-in (see ApiServer): cities, the gym home, gym lists and details, gym orders, the wallet
// (recharge offers, membership cards, histories, red packets, withdrawals) and the QR check-in. Paying from the balance
// is the server's own work and is done here; WeChat and Alipay are outside services: their answers carry what the
// app's payer reads, the request is kept as an unpaid payment, and nothing is ever marked paid.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static apistub.Endpoints.envelope;
import static apistub.Endpoints.now;
import static apistub.Endpoints.ok;
import static apistub.Endpoints.required;
import static apistub.Endpoints.s;

class GymEndpoints {
    private static final int PAGE_SIZE = 10;
    /** Order states (buyServiceType): bought but unpaid, paid and not used yet, used at the gym, cancelled. */
    private static final int UNPAID = 0, USED = 1, UNFINISHED = 2, REFUNDED = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Endpoints e) {
        Store store = e.store;
        // The release that getAppMsg announces, served under media/ for the app's update download (gym.apk.url).
        for (java.util.Map.Entry<String, JsonElement> file : store.object("releaseFiles").entrySet()) {
            store.files.put(file.getKey(), java.util.Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        e.on("api-user/other/getCitys", r -> ok("查询成功", store.list("cities")));
        e.on("api-fitness/fitness/getFitnessIndex", r -> {
            String city = city(store, r);
            JsonObject answer = ok("查询成功", null);
            answer.add("banners", adverts(store, 1, city));
            answer.add("nearby", adverts(store, 3, city));
            answer.add("fitnessType", store.list("fitnessTypes"));
            return answer;
        });
        // One fitness type a page at a time (the home tabs), a name or address search (likeParam), or all the
        // city's gyms (the map); nearest first when the request gives a position.
        e.on("api-fitness/fitness/getFitnessList", r -> {
            String city = city(store, r);
            String type = s(r, "fitnessTypeId");
            String like = s(r, "likeParam");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement g : store.list("gyms")) {
                JsonObject gym = g.getAsJsonObject();
                if ((city == null || city.equals(Store.str(gym, "fitnessCity")))
                        && (type == null || type.equals(Store.str(gym, "fitnessTypeId")))
                        && (like == null || Store.str(gym, "fitnessName").contains(like)
                        || Store.str(gym, "fitnessAddress").contains(like))) {
                    found.add(shown(store, gym, r));
                }
            }
            found.sort(Comparator.comparingDouble(gym -> gym.get("distance").getAsDouble()));
            JsonObject answer = ok("查询成功", type == null ? toArray(found) : page(found, r));
            answer.addProperty("count", found.size());
            return answer;
        });
        e.on("api-fitness/fitness/getFitness", r -> ok("查询成功", shown(store, gym(store, required(r, "fitnessNumber")), r)));
        e.on("api-pay/extract/buyServices", r -> {
            JsonObject user = e.session(r);
            synchronized (store) {
                JsonObject[] found = activity(store, required(r, "fitnessActivityId"));
                String fitnessNumber = s(r, "fitnessNumber");
                if (found == null || fitnessNumber != null && !fitnessNumber.equals(Store.str(found[0], "fitnessNumber"))) {
                    throw new Endpoints.Refused(10031, "该活动不存在");
                }
                JsonObject gym = found[0], activity = found[1];
                String now = now();
                if (now.compareTo(Store.str(activity, "groundStartTime")) < 0
                        || now.compareTo(Store.str(activity, "groundStopTime")) > 0) {
                    throw new Endpoints.Refused(10063, "该活动不在售卖期");
                }
                JsonObject order = new JsonObject();
                order.addProperty("buyServiceId", store.nextId());
                order.addProperty("buyServiceNumber", store.newNumber());
                order.addProperty("buyServiceTime", now);
                order.add("fitnessActivityId", activity.get("fitnessActivityId"));
                order.addProperty("userNumber", Store.str(user, "userNumber"));
                order.addProperty("buyServiceType", UNPAID);
                for (String key : new String[]{"fitnessActivityType", "fitnessWeek", "fitnessActivityName",
                        "useStartTime", "useStopTime", "fitnessActivityDescription"}) {
                    order.add(key, activity.get(key));
                }
                for (String key : new String[]{"fitnessNumber", "fitnessName", "fitnessAddress"}) {
                    order.add(key, gym.get(key));
                }
                order.add("payServiceMoney", activity.get("fitnessActivityPrice"));
                order.add("originalCost", activity.get("fitnessActivityPrice"));
                order.addProperty("discount", 0);
                store.list("buyServices").add(order);
                return ok("下单成功", order);
            }
        });
        // payMethod 1 Alipay, 2 WeChat, 3 balance; orderType 1 recharge, 2 membership card, 3 gym order.
        e.on("api-pay/extract/userRecharge", r -> {
            JsonObject user = e.session(r);
            String method = required(r, "payMethod");
            String type = required(r, "orderType");
            if (!method.matches("[123]")) {
                throw new Endpoints.Refused(10015, "支付方式错误");
            }
            synchronized (store) {
                JsonObject item;
                long amount;
                if (type.equals("1")) {
                    item = store.find("rechargeOffers", "chargeMoneyId", required(r, "chargeMoneyId"));
                    if (item == null) {
                        throw new Endpoints.Refused(10062, "充值金额不存在");
                    }
                    String giveId = item.has("giveList") ? Store.str(item.getAsJsonObject("giveList"), "giveId") : "0";
                    String cardId = item.has("leaguerCardId") ? Store.str(item, "leaguerCardId") : "0";
                    if (!giveId.equals(orZero(s(r, "giveId"))) || !cardId.equals(orZero(s(r, "leaguerCardId")))) {
                        throw new Endpoints.Refused(10015, "充值赠送不符");
                    }
                    if (method.equals("3")) {
                        throw new Endpoints.Refused(10015, "余额不能用于充值");
                    }
                    amount = cents(item.get("chargeMoney").getAsDouble());
                } else if (type.equals("2")) {
                    item = store.find("leaguerCards", "leaguerCardId", required(r, "leaguerCardId"));
                    if (item == null) {
                        throw new Endpoints.Refused(10062, "会员卡不存在");
                    }
                    amount = cents(item.get("leaguerCardMoney").getAsDouble());
                } else if (type.equals("3")) {
                    item = order(store, user, required(r, "orderNumber"), null);
                    String activityId = s(r, "fitnessActivityId");
                    if (activityId != null && !activityId.equals(Store.str(item, "fitnessActivityId"))) {
                        throw new Endpoints.Refused(10062, "订单不存在");
                    }
                    if (item.get("buyServiceType").getAsInt() != UNPAID) {
                        throw new Endpoints.Refused(10063, "订单已支付或已取消");
                    }
                    amount = price(user, item.get("originalCost").getAsDouble());
                } else {
                    throw new Endpoints.Refused(10015, "订单类型错误");
                }
                if (Math.abs(cents(money(r, "money")) - amount) > 1) {
                    throw new Endpoints.Refused(10061, "订单金额有误");
                }
                if (method.equals("3")) {
                    long balance = cents(user.get("balance").getAsDouble());
                    if (balance < amount) {
                        throw new Endpoints.Refused(10060, "余额不足");
                    }
                    user.addProperty("balance", (balance - amount) / 100.0);
                    if (type.equals("2")) {
                        buyCard(store, user, item, amount);
                    } else {
                        item.addProperty("buyServiceType", UNFINISHED);
                        item.addProperty("payServiceMoney", amount / 100.0);
                        item.addProperty("discount", (cents(item.get("originalCost").getAsDouble()) - amount) / 100.0);
                        item.addProperty("payMethod", 3);
                        item.addProperty("payTime", now());
                    }
                    return ok("支付成功", null);
                }
                JsonObject payment = new JsonObject();
                payment.addProperty("payNumber", store.newNumber());
                payment.addProperty("userNumber", Store.str(user, "userNumber"));
                payment.addProperty("payMethod", Integer.parseInt(method));
                payment.addProperty("orderType", Integer.parseInt(type));
                payment.addProperty("money", amount / 100.0);
                payment.add("item", item.deepCopy());
                payment.addProperty("createTime", now());
                payment.addProperty("paid", false);
                store.list("payments").add(payment);
                return method.equals("2") ? ok("下单成功", weChatRequest(store, payment)) : envelope(0, alipayOrder(store, payment));
            }
        });
        e.on("api-user/user/getChargeGiveList", r -> {
            JsonArray offers = new JsonArray();
            for (JsonElement o : store.list("rechargeOffers")) {
                JsonObject offer = o.getAsJsonObject().deepCopy();
                if (offer.has("leaguerCardId")) {
                    offer.add("leaguerCard", store.find("leaguerCards", "leaguerCardId", Store.str(offer, "leaguerCardId")));
                }
                offers.add(offer);
            }
            return ok("查询成功", offers);
        });
        e.on("api-user/user/getRechargeList", r -> ok("查询成功", store.list("leaguerCards")));
        e.on("api-pay/order/getRechargeOrder", r -> history(e, r, "rechargeOrders", "payRechargeTime"));
        e.on("api-pay/order/getVipOrder", r -> history(e, r, "vipOrders", "payCardTime"));
        e.on("api-pay/order/getUserPutforward", r -> history(e, r, "putForwards", "putForwardTime"));
        // buyServiceType "0" asks for every order the user has paid; another value for the orders in that state.
        e.on("api-pay/order/getMyOrders", r -> {
            JsonObject user = e.session(r);
            String state = required(r, "buyServiceType");
            synchronized (store) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement o : store.list("buyServices")) {
                    JsonObject order = o.getAsJsonObject();
                    int type = order.get("buyServiceType").getAsInt();
                    if (Store.str(user, "userNumber").equals(Store.str(order, "userNumber"))
                            && (state.equals("0") ? type != UNPAID : state.equals(String.valueOf(type)))) {
                        found.add(order);
                    }
                }
                found.sort(Comparator.comparing((JsonObject order) -> Store.str(order, "buyServiceTime")).reversed());
                JsonArray data = page(found, r);
                if (data.size() == 0) {
                    throw new Endpoints.Refused(10030, "无订单信息");
                }
                JsonObject answer = ok("查询成功", data);
                answer.addProperty("count", found.size());
                return answer;
            }
        });
        // Cancels a paid order that is not used yet; what was paid goes back to the balance.
        e.on("api-pay/extract/payRefund", r -> {
            JsonObject user = e.session(r);
            synchronized (store) {
                JsonObject order = order(store, user, required(r, "buyServiceNumber"), s(r, "buyServiceId"));
                if (order.get("buyServiceType").getAsInt() != UNFINISHED) {
                    throw new Endpoints.Refused(10063, "该订单不可取消");
                }
                long paid = cents(order.get("payServiceMoney").getAsDouble());
                user.addProperty("balance", (cents(user.get("balance").getAsDouble()) + paid) / 100.0);
                order.addProperty("buyServiceType", REFUNDED);
                order.addProperty("refundTime", now());
                return ok("订单取消成功，" + String.format("%.2f", paid / 100.0) + "元已退回余额", null);
            }
        });
        e.on("api-pay/extract/transferToBalaner", r -> {
            JsonObject user = e.session(r);
            synchronized (store) {
                long money = cents(money(r, "changeMoney"));
                long red = redPacket(user, money);
                user.addProperty("redPacketMoney", (red - money) / 100.0);
                user.addProperty("balance", (cents(user.get("balance").getAsDouble()) + money) / 100.0);
                return ok("转存成功", user);
            }
        });
        // A withdrawal of red-packet money to the account bound to the user (Alipay 1, WeChat 2).
        e.on("api-pay/extract/aliOrWxExtract", r -> {
            JsonObject user = e.session(r);
            String method = required(r, "payMethod");
            synchronized (store) {
                String bound = Store.str(user, method.equals("1") ? "zfbId" : method.equals("2") ? "openId" : "");
                if (bound == null || bound.isEmpty() || !bound.equals(s(r, "account"))) {
                    throw new Endpoints.Refused(10067, "未绑定提现账户");
                }
                long money = cents(money(r, "money"));
                long red = redPacket(user, money);
                user.addProperty("redPacketMoney", (red - money) / 100.0);
                JsonObject record = new JsonObject();
                record.addProperty("putForwardId", store.nextId());
                record.addProperty("putForwardNumber", store.newNumber());
                record.addProperty("putForwardNum", bound);
                record.addProperty("putForwardType", Integer.parseInt(method));
                record.addProperty("putForwardMoney", money / 100.0);
                record.addProperty("putForwardTime", now());
                record.addProperty("userNumber", Store.str(user, "userNumber"));
                store.list("putForwards").add(record);
                return ok("提现成功", null);
            }
        });
        // Only an auth code that the store issued binds an Alipay account, once.
        e.on("api-pay/auth/userSesameAuth", r -> {
            JsonObject user = e.session(r);
            synchronized (store) {
                JsonObject code = store.find("alipayAuthCodes", "authCode", required(r, "authCode"));
                if (code == null) {
                    throw new Endpoints.Refused(10065, "授权码无效");
                }
                store.list("alipayAuthCodes").remove(code);
                user.add("zfbId", code.get("zfbId"));
                user.addProperty("sesameAuth", 1);
                return ok("认证成功", null);
            }
        });
        // The QR code at a gym: the user's paid, unused and unexpired orders there.
        e.on("api-user/other/getScavengingResult", r -> {
            JsonObject user = e.session(r);
            String fitnessNumber = Store.str(gym(store, required(r, "fitnessNumber")), "fitnessNumber");
            synchronized (store) {
                JsonArray orders = new JsonArray();
                for (JsonElement o : store.list("buyServices")) {
                    JsonObject order = o.getAsJsonObject();
                    if (Store.str(user, "userNumber").equals(Store.str(order, "userNumber"))
                            && fitnessNumber.equals(Store.str(order, "fitnessNumber"))
                            && order.get("buyServiceType").getAsInt() == UNFINISHED
                            && now().compareTo(Store.str(order, "useStopTime")) <= 0) {
                        orders.add(order.deepCopy());
                    }
                }
                JsonObject answer = envelope(0, "查询订单成功");
                answer.add("orders", orders);
                return answer;
            }
        });
        // Checking in with an order at the gym: the order is used, and a random red packet goes to the user.
        e.on("api-pay/order/getRandomRedPacket", r -> {
            JsonObject user = e.session(r);
            synchronized (store) {
                String number = s(r, "buyServiceNumber");
                JsonObject order = number != null ? order(store, user, number, s(r, "buyServiceId"))
                        : order(store, user, null, required(r, "buyServiceId"));
                String fitnessNumber = s(r, "fitnessNumber");
                if (fitnessNumber != null && !fitnessNumber.equals(Store.str(order, "fitnessNumber"))) {
                    throw new Endpoints.Refused(10062, "订单不存在");
                }
                if (order.has("redPacketMoney")) {
                    throw new Endpoints.Refused(10064, "该订单已领取过红包");
                }
                if (order.get("buyServiceType").getAsInt() != UNFINISHED) {
                    throw new Endpoints.Refused(10063, "该订单不可用");
                }
                long amount = 10 + RANDOM.nextInt(191);
                order.addProperty("buyServiceType", USED);
                order.addProperty("useTime", now());
                order.addProperty("redPacketMoney", amount / 100.0);
                user.addProperty("redPacketMoney", (cents(user.get("redPacketMoney").getAsDouble()) + amount) / 100.0);
                return ok("恭喜获得" + String.format("%.2f", amount / 100.0) + "元红包", new JsonPrimitive(amount / 100.0));
            }
        });
    }

    /** The request's advertCity when it names an opened city, else null (no city filter). */
    private static String city(Store store, JsonObject r) {
        String id = s(r, "advertCity");
        return id != null && store.find("cities", "cityId", id) != null ? id : null;
    }

    /** Live adverts of one place (1 home banner, 3 home nearby), of the city when one is given, by advertSort. */
    private static JsonArray adverts(Store store, int place, String city) {
        String now = now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement a : store.list("gymAdverts")) {
            JsonObject advert = a.getAsJsonObject();
            if (advert.get("advertAddress").getAsInt() == place && !"1".equals(Store.str(advert, "deleteTag"))
                    && (city == null || city.equals(Store.str(advert, "advertCity")))
                    && now.compareTo(Store.str(advert, "advertStartTime")) >= 0
                    && now.compareTo(Store.str(advert, "advertEndTime")) <= 0) {
                found.add(advert);
            }
        }
        found.sort(Comparator.comparingInt(advert -> advert.get("advertSort").getAsInt()));
        return toArray(found);
    }

    private static JsonObject gym(Store store, String fitnessNumber) {
        JsonObject gym = store.find("gyms", "fitnessNumber", fitnessNumber);
        if (gym == null) {
            throw new Endpoints.Refused(10031, "该健身房不存在");
        }
        return gym;
    }

    /** A gym as the app reads it: its type, whether it is open now, and its distance in km from the request's position. */
    private static JsonObject shown(Store store, JsonObject gym, JsonObject r) {
        JsonObject shown = gym.deepCopy();
        shown.add("fitnessType", store.find("fitnessTypes", "fitnessTypeId", Store.str(gym, "fitnessTypeId")));
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        clock.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String time = clock.format(new Date());
        boolean open = time.compareTo(Store.str(gym, "startBusiness")) >= 0 && time.compareTo(Store.str(gym, "stopBusiness")) <= 0;
        shown.addProperty("stateBusiness", open ? 1 : 2);
        double distance = 0;
        try {
            double lat1 = Math.toRadians(Double.parseDouble(s(r, "latitude")));
            double lat2 = Math.toRadians(gym.get("fitnessLatitude").getAsDouble());
            double dLng = Math.toRadians(gym.get("fitnessLongitude").getAsDouble() - Double.parseDouble(s(r, "longitude")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            distance = Math.round(6371.0 * 2 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
        } catch (NumberFormatException | NullPointerException noPosition) {
            // no position in the request: the distance stays 0
        }
        shown.addProperty("distance", distance);
        return shown;
    }

    /** The gym and the activity with that id, or null. */
    private static JsonObject[] activity(Store store, String fitnessActivityId) {
        for (JsonElement g : store.list("gyms")) {
            for (JsonElement a : g.getAsJsonObject().getAsJsonArray("fitnessActivities")) {
                if (fitnessActivityId.equals(Store.str(a.getAsJsonObject(), "fitnessActivityId"))) {
                    return new JsonObject[]{g.getAsJsonObject(), a.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The user's order with that number (and id, when given). */
    private static JsonObject order(Store store, JsonObject user, String number, String id) {
        for (JsonElement o : store.list("buyServices")) {
            JsonObject order = o.getAsJsonObject();
            if ((number == null || number.equals(Store.str(order, "buyServiceNumber")))
                    && (id == null || id.equals(Store.str(order, "buyServiceId")))
                    && Store.str(user, "userNumber").equals(Store.str(order, "userNumber"))) {
                return order;
            }
        }
        throw new Endpoints.Refused(10062, "订单不存在");
    }

    /** A gym order's price in cents for the user: a member pays the card's discount on prices above 0.01 (cut to cents). */
    private static long price(JsonObject user, double cost) {
        double discount = user.has("leaguerCardDiscount") ? user.get("leaguerCardDiscount").getAsDouble() : 0;
        boolean member = user.has("vipType") && user.get("vipType").getAsInt() == 1;
        return member && cost > 0.01 && discount != 0 ? (long) Math.floor(cost * discount * 100 + 1e-6) : cents(cost);
    }

    /** A paid membership card: the user becomes a member with its discount until its days run out. */
    private static void buyCard(Store store, JsonObject user, JsonObject card, long amount) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long from = System.currentTimeMillis();
        String end = Store.str(user, "vipEndTime");
        try {
            if (end != null && format.parse(end).getTime() > from) {
                from = format.parse(end).getTime();
            }
        } catch (java.text.ParseException unreadable) {
            // an unreadable end time counts as expired
        }
        user.addProperty("vipType", 1);
        user.add("leaguerCardDiscount", card.get("leaguerCardDiscount"));
        user.addProperty("vipEndTime", format.format(new Date(from + card.get("leaguerCardDay").getAsLong() * 86400000L)));
        JsonObject record = new JsonObject();
        record.addProperty("payCardId", store.nextId());
        record.addProperty("payCardTime", now());
        record.addProperty("payCardNum", store.newNumber());
        record.addProperty("payCardMethod", 3);
        record.addProperty("buyCardNumber", Store.str(user, "userNumber"));
        record.add("leaguerCardId", card.get("leaguerCardId"));
        record.addProperty("payMoney", amount / 100.0);
        record.addProperty("userNumber", Store.str(user, "userNumber"));
        store.list("vipOrders").add(record);
    }

    /** The user's red-packet money in cents, when it covers a positive amount. */
    private static long redPacket(JsonObject user, long money) {
        long red = cents(user.get("redPacketMoney").getAsDouble());
        if (money <= 0 || money > red) {
            throw new Endpoints.Refused(10066, "红包余额不足");
        }
        return red;
    }

    /** One page of the user's records of a list, newest first, with the count of all of them. */
    private static JsonObject history(Endpoints e, JsonObject r, String list, String timeKey) {
        JsonObject user = e.session(r);
        synchronized (e.store) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement o : e.store.list(list)) {
                if (Store.str(user, "userNumber").equals(Store.str(o.getAsJsonObject(), "userNumber"))) {
                    found.add(o.getAsJsonObject());
                }
            }
            found.sort(Comparator.comparing((JsonObject record) -> Store.str(record, timeKey)).reversed());
            JsonObject answer = ok("查询成功", page(found, r));
            answer.addProperty("count", found.size());
            return answer;
        }
    }

    /** The page that the request's pageNumber (from 1) asks for. */
    private static JsonArray page(List<JsonObject> all, JsonObject r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(required(r, "pageNumber")));
        } catch (NumberFormatException e) {
            throw new Endpoints.Refused(10015, "页码错误");
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return toArray(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(item.deepCopy()));
        return array;
    }

    private static double money(JsonObject r, String key) {
        try {
            return Double.parseDouble(required(r, key));
        } catch (NumberFormatException e) {
            throw new Endpoints.Refused(10015, "金额格式错误");
        }
    }

    private static long cents(double money) {
        return Math.round(money * 100);
    }

    private static String orZero(String id) {
        return id == null || id.isEmpty() ? "0" : id;
    }

    /** The fields of WeChat's app payment request for an unpaid payment, signed over its sorted fields. */
    private static JsonObject weChatRequest(Store store, JsonObject payment) {
        JsonObject config = store.object("payConfig");
        byte[] nonce = new byte[16];
        RANDOM.nextBytes(nonce);
        JsonObject request = new JsonObject();
        request.add("appid", config.get("wechatAppId"));
        request.addProperty("noncestr", hex(nonce));
        request.addProperty("package", "Sign=WXPay");
        request.add("partnerid", config.get("wechatPartnerId"));
        // The prepay id is made here from the payment number, while in WeChat Pay it is the id
        // that WeChat's unified order call returns for the merchant's order.
        request.addProperty("prepayid", "wx" + Store.str(payment, "payNumber"));
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(signed.length() == 0 ? "" : "&").append(key).append('=').append(Store.str(request, key));
        }
        try {
            // WeChat Pay's MD5 signature is taken over this sorted string with "&key=" and the
            // merchant's API key appended, and this stub hashes the six fields alone.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            request.addProperty("sign", hex(digest).toUpperCase());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return request;
    }

    /** Alipay's app payment order string for an unpaid payment. */
    private static String alipayOrder(Store store, JsonObject payment) {
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", Store.str(payment, "payNumber"));
        content.addProperty("total_amount", String.format("%.2f", payment.get("money").getAsDouble()));
        content.addProperty("subject", new String[]{"", "余额充值", "会员卡", "健身订单"}[payment.get("orderType").getAsInt()]);
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        try {
            // The string names sign_type RSA2 but carries no sign field, unlike the order strings
            // that Alipay's app payment takes, which end with an RSA2 signature over the sorted
            // fields made with the app's private key.
            return "app_id=" + Store.str(store.object("payConfig"), "alipayAppId")
                    + "&biz_content=" + URLEncoder.encode(content.toString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
                    + "&timestamp=" + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
