package com.solmelio.gansu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static com.solmelio.gansu.stub.NewsApi.str;

/**
 * The API stand-in's site info and user answers, over its "site" and "users" data.
 */
class UserApi {

    static void register(ApiServer server) {
        JsonArray users = server.data.getAsJsonArray("users");
        // 站点信息：隐私政策、服务协议地址与拍拍开关
        server.route("main/siteInfo", (path, body) -> server.data.getAsJsonObject("site"));
        // 第三方登录：按平台与 openid 找到用户，没有则新建
        server.route("user/thirdLogin", (path, body) -> {
            JsonObject user = find(users, u -> str(u, "type").equals(str(body, "type")) && str(u, "openid").equals(str(body, "openid")));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", "u" + (users.size() + 1));
                for (String key : new String[]{"type", "openid", "username", "headimg", "sex"}) {
                    user.addProperty(key, str(body, key));
                }
                user.addProperty("grade", 1);
                user.addProperty("integral", 0);
                users.add(user);
            }
            user.addProperty("deviceToken", str(body, "deviceToken"));
            JsonObject result = new JsonObject();
            result.add("user", user);
            return result;
        });
        server.route("user/info", (path, body) -> user(users, body));
        // 积分：等级与积分数
        server.route("user/integral", (path, body) -> {
            JsonObject user = user(users, body);
            JsonObject result = new JsonObject();
            result.add("grade", user.get("grade"));
            result.add("integral", user.get("integral"));
            return result;
        });
    }

    static JsonObject user(JsonArray users, JsonObject body) throws ApiServer.Fail {
        JsonObject user = find(users, u -> str(u, "id").equals(str(body, "userId")));
        if (user == null) {
            throw new ApiServer.Fail(404, "用户不存在");
        }
        return user;
    }

    static JsonObject find(JsonArray all, Predicate<JsonObject> test) {
        for (JsonElement e : all) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
