package com.solmelio.gansu.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The API stand-in's channel lists (at a channel's jsonPath) and the counts of "articles" by id. */
class ChannelApi {

    static void register(ApiServer server) {
        Map<Long, List<JsonObject>> versions = new HashMap<>();
        // 同一版本的各页取自同一份，下拉刷新或未知版本时取新的一份；条目的 bean 只带 id，计数另取
        server.route("channel/", (path, body) -> {
            long version = body.get("currentTimeMillis").getAsLong();
            List<JsonObject> items = versions.get(version);
            if (items == null || body.get("pullRefresh").getAsBoolean()) {
                items = new ArrayList<>();
                for (JsonElement e : server.data.getAsJsonArray("articles")) {
                    JsonObject item = e.getAsJsonObject().deepCopy(), bean = new JsonObject();
                    if (item.get("channelId").getAsString().equals(NewsApi.str(body, "channelId"))) {
                        bean.add("id", item.get("id"));
                        item.add("contentId", item.get("id"));
                        item.add(item.get("contentType").getAsInt() == 13 ? "mediaBean" : "articleBean", bean);
                        items.add(item);
                    }
                }
                versions.put(version = System.currentTimeMillis(), items);
            }
            int size = body.get("pageSize").getAsInt();
            JsonObject result = new JsonObject();
            result.add("list", NewsApi.page(items, body.get("pageNum").getAsInt(), size));
            result.addProperty("total", items.size());
            result.addProperty("pages", (items.size() + size - 1) / size);
            result.addProperty("version", version);
            return result;
        });
        // 逗号分隔的内容 id 的点赞、浏览、评论数
        server.route("news/properties", (path, body) -> {
            String ids = "," + NewsApi.str(body, "contentIds") + ",";
            JsonArray list = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("articles")) {
                JsonObject counts = e.getAsJsonObject().deepCopy();
                counts.add("contentId", counts.get("id"));
                if (ids.contains("," + counts.get("id").getAsString() + ",")) {
                    list.add(counts);
                }
            }
            return Collections.singletonMap("list", list);
        });
    }
}
