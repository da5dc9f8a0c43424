package com.solmelio.gansu.stub;

import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

import static com.solmelio.gansu.stub.NewsApi.*;
import static com.solmelio.gansu.stub.UserApi.find;

/** The API stand-in's article detail, praise, collect, comments and related items, and the tracking records. */
class DetailApi {

    static void register(ApiServer server) {
        JsonArray articles = server.data.getAsJsonArray("articles"), comments = server.data.getAsJsonArray("comments");
        server.route("news/detail", (path, body) -> {
            JsonObject detail = article(articles, str(body, "id")).deepCopy();
            detail.addProperty("html", "<meta charset=\"utf-8\"><h1>" + str(detail, "title") + "</h1>" + Objects.toString(str(detail, "html"), ""));
            if (!detail.has("isComment")) {
                detail.addProperty("isComment", 1);
            }
            return of("articleDetailResult", detail);
        });
        server.route("news/praise/", (path, body) -> {
            JsonObject article = article(articles, str(body, "id"));
            boolean add = path.endsWith("add");
            article.addProperty("isPraise", add ? 1 : 0);
            article.addProperty("praiseCount", article.get("praiseCount").getAsInt() + (add ? 1 : -1));
            return of("praiseCount", article.get("praiseCount"));
        });
        server.route("news/collect/", (path, body) -> {
            boolean add = path.endsWith("add");
            article(articles, str(body, add ? "contentId" : "contentIds")).addProperty("isCollect", add ? 1 : 0);
            return null;
        });
        server.route("news/comment/list", (path, body) -> {
            List<JsonObject> found = select(comments, c -> str(c, "contentId").equals(str(body, "contentId")) && !c.has("pending"));
            int pageSize = body.get("pageSize").getAsInt();
            JsonObject result = of("list", page(found, body.get("pageNum").getAsInt(), pageSize));
            result.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
            return result;
        });
        // 文章 ischeck 为 1 时评论待审核
        server.route("news/comment/add", (path, body) -> {
            JsonObject article = article(articles, str(body, "contentId")), comment = body.deepCopy();
            comment.addProperty("id", "c" + (comments.size() + 1));
            comment.add("username", UserApi.user(server.data.getAsJsonArray("users"), body).get("username"));
            if ("1".equals(str(article, "ischeck"))) {
                comment.addProperty("pending", true);
            } else {
                article.addProperty("commentCount", article.get("commentCount").getAsInt() + 1);
            }
            comments.add(comment);
            return null;
        });
        server.route("news/related", (path, body) -> {
            JsonObject article = article(articles, str(body, "contentId"));
            List<JsonObject> found = select(articles, a -> str(a, "channelId").equals(str(article, "channelId")) && a != article);
            return of("list", page(found, 1, body.get("itemNumber").getAsInt()));
        });
        server.route("uar/record", (path, body) -> {
            server.data.getAsJsonArray("tracks").add(body);
            return null;
        });
    }

    static JsonObject of(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static JsonObject article(JsonArray articles, String id) throws ApiServer.Fail {
        JsonObject article = find(articles, a -> str(a, "id").equals(id));
        if (article == null) {
            throw new ApiServer.Fail(404, "内容不存在");
        }
        return article;
    }

    /** 后加的在前 */
    static List<JsonObject> select(JsonArray all, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            if (test.test(e.getAsJsonObject())) {
                found.add(0, e.getAsJsonObject());
            }
        }
        return found;
    }
}
