package com.solmelio.gansu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The API stand-in's news answers, over the "articles" of its data.
 */
class NewsApi {

    static void register(ApiServer server) {
        // 视频搜索：标题含关键字的视频，新的在前，按页
        server.route("news/videoList", (path, body) -> {
            String keyword = str(body, "keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                if (article.get("contentType").getAsInt() == 4
                        && (keyword == null || article.get("title").getAsString().contains(keyword))) {
                    found.add(article);
                }
            }
            found.sort((a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString()));
            JsonObject result = new JsonObject();
            result.add("list", page(found, body.get("pageNum").getAsInt(), body.get("pageSize").getAsInt()));
            return result;
        });
    }

    static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /** 第 pageNum 页（从 1 开始），每页 pageSize 条 */
    static JsonArray page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < all.size() && i < pageNum * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
