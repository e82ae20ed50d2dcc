// Part of the API server stand-in (see ApiServer): one handler an endpoint of com.ixrabex.gym.request.Api, each
// reading the keys that the app's screens send and answering the shape that its beans read.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

class Endpoints {
    static class NotFound extends RuntimeException {
    }

    /** An answer with an error code, thrown from a handler. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store store;
    private final Map<String, Function<JsonObject, JsonObject>> handlers = new HashMap<>();

    void on(String path, Function<JsonObject, JsonObject> handler) {
        handlers.put(path, handler);
    }

    Endpoints(Store store) {
        this.store = store;
        handlers.put("api-user/other/getAppMsg", r -> ok("查询成功", store.list("appMsg")));
        handlers.put("api-user/login/addLoginRecordList", r -> {
            JsonObject record = new JsonObject();
            record.addProperty("userNumber", s(r, "userNumber"));
            record.addProperty("loginTime", now());
            store.list("loginRecords").add(record);
            return ok("记录成功", null);
        });
        handlers.put("api-user/login/sendMsg", r -> {
            String phone = phone(r);
            store.newCode(phone);
            JsonObject answer = ok("发送成功", null);
            answer.addProperty("oneLogin", store.find("users", "phoneNumber", phone) == null);
            return answer;
        });
        handlers.put("api-user/login/checkPhone", r -> {
            if (store.find("users", "phoneNumber", phone(r)) != null) {
                throw new Refused(10050, "该手机号已被绑定");
            }
            return ok("手机号可用", null);
        });
        handlers.put("api-user/login/checkCode", r -> {
            String phone = checkCode(r);
            JsonObject user = store.find("users", "phoneNumber", phone);
            JsonObject answer = envelope(1, "验证成功");
            answer.addProperty("userNumber", user == null ? "" : Store.str(user, "userNumber"));
            return answer;
        });
        handlers.put("api-user/login/phoneLogin", r -> {
            String phone = checkCode(r);
            JsonObject user = store.find("users", "phoneNumber", phone);
            if ("true".equals(s(r, "oneLogin"))) {
                if (user != null) {
                    throw new Refused(10051, "该手机号已注册");
                }
                user = register(r);
                user.addProperty("phoneNumber", phone);
            } else if (user == null) {
                throw new Refused(10052, "用户不存在");
            }
            store.codes.remove(phone);
            return login(user);
        });
        handlers.put("api-user/login/checkWeChatLogin", r -> {
            JsonObject user = store.find("users", "unionid", required(r, "unionid"));
            JsonObject answer = ok("查询成功", null);
            answer.addProperty("oneLogin", user == null);
            answer.addProperty("userNumber", user == null ? "" : Store.str(user, "userNumber"));
            return answer;
        });
        handlers.put("api-user/login/weChatLogin", r -> {
            JsonObject user = store.find("users", "unionid", required(r, "unionid"));
            if ("true".equals(s(r, "oneLogin")) && user == null) {
                user = register(r);
                user.addProperty("unionid", s(r, "unionid"));
                user.addProperty("openId", s(r, "openId"));
            } else if (user == null) {
                throw new Refused(10052, "用户不存在");
            }
            return login(user);
        });
        handlers.put("api-user/login/checkUserByParam", r ->
                ok(nameTaken(required(r, "nickName")) ? "昵称已被占用" : "昵称可用", null));
        handlers.put("api-media/aiCheck/checkText", r -> {
            String text = s(r, "str");
            for (JsonElement word : store.list("bannedWords")) {
                if (text != null && text.contains(word.getAsString())) {
                    throw new Refused(10040, "内容含有违规信息");
                }
            }
            return ok("校验成功", "文本校验通过");
        });
        handlers.put("api-user/login/getUserHeadImg", r -> {
            JsonArray heads = new JsonArray();
            for (JsonElement e : store.list("headImgs")) {
                if (e.getAsJsonObject().get("headType").getAsString().equals(s(r, "sex"))) {
                    heads.add(e);
                }
            }
            return ok("查询成功", heads);
        });
        handlers.put("api-user/user/getUserAccount", r -> ok("查询成功", session(r)));
        handlers.put("api-user/user/updateUserMsg", r -> {
            JsonObject user = session(r);
            if (r.has("nickName") && !r.get("nickName").getAsString().equals(Store.str(user, "nickName"))
                    && nameTaken(s(r, "nickName"))) {
                throw new Refused(10053, "昵称已被占用");
            }
            for (String key : new String[]{"city", "openId", "unionid", "sex", "headImg", "birthday", "nickName",
                    "introduction", "phoneNumber"}) {
                if (r.has(key)) {
                    user.add(key, r.get(key));
                }
            }
            return ok("修改成功", user);
        });
        GymEndpoints.register(this);
        ContentEndpoints.register(this);
    }

    JsonObject answer(String path, JsonObject request) {
        Function<JsonObject, JsonObject> handler = handlers.get(path);
        if (handler == null) {
            throw new NotFound();
        }
        try {
            return handler.apply(request);
        } catch (Refused e) {
            return envelope(e.code, e.getMessage());
        }
    }

    static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = envelope(0, msg);
        if (data instanceof JsonElement) {
            o.add("data", (JsonElement) data);
        } else if (data != null) {
            o.addProperty("data", data.toString());
        }
        return o;
    }

    static String s(JsonObject r, String key) {
        return Store.str(r, key);
    }

    static String required(JsonObject r, String key) {
        String value = s(r, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(10015, "缺少参数 " + key);
        }
        return value;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The logged-in user of a request (userNumber, tokenNumber), else the app's login-expired code. */
    JsonObject session(JsonObject r) {
        JsonObject user = store.session(s(r, "userNumber"), s(r, "tokenNumber"));
        if (user == null) {
            throw new Refused(10027, "登录失效");
        }
        return user;
    }

    private String phone(JsonObject r) {
        String phone = required(r, "phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(10015, "手机号格式错误");
        }
        return phone;
    }

    /** The phone whose code the request gives correctly. */
    private String checkCode(JsonObject r) {
        String phone = phone(r);
        String code = store.codes.get(phone);
        if (code == null || !code.equals(s(r, "checkCode"))) {
            throw new Refused(10001, "验证码错误");
        }
        return phone;
    }

    private boolean nameTaken(String name) {
        return store.find("users", "nickName", name) != null;
    }

    private JsonObject register(JsonObject r) {
        if (nameTaken(required(r, "nickName"))) {
            throw new Refused(10053, "昵称已被占用");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", store.nextId());
        user.addProperty("userNumber", store.newNumber());
        for (String key : new String[]{"nickName", "sex", "birthday", "headImg", "appChannel", "phoneBrand",
                "phoneType", "appSystemVersion", "appSystem"}) {
            if (r.has(key)) {
                user.add(key, r.get(key));
            }
        }
        user.addProperty("createTime", now());
        user.addProperty("city", "");
        user.addProperty("balance", 0);
        user.addProperty("redPacketMoney", 0);
        store.list("users").add(user);
        return user;
    }

    private JsonObject login(JsonObject user) {
        user.addProperty("tokenNumber", store.newToken());
        JsonObject answer = ok("登录成功", user);
        answer.addProperty("userNumber", Store.str(user, "userNumber"));
        return answer;
    }
}
