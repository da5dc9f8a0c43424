package com.solmelio.gansu.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The API stand-in's live report pages, at live/{liveId}/{desc|asc}_{page}.json. */
class LiveApi {

    static void register(ApiServer server) {
        // 简报（旧的在前）一页 10 条；version 随简报变化
        server.route("live/", (path, body) -> {
            String[] p = path.replace(".json", "").split("[/_]");
            JsonObject lives = server.data.getAsJsonObject("liveReports");
            if (!lives.has(p[1])) {
                throw new ApiServer.Fail(404, "没有这个直播");
            }
            List<JsonObject> reports = new ArrayList<>();
            lives.getAsJsonArray(p[1]).forEach(e -> reports.add(p[2].equals("desc") ? 0 : reports.size(), e.getAsJsonObject()));
            int pageNum = Integer.parseInt(p[3]);
            boolean hasNext = pageNum * 10 < reports.size();
            JsonObject result = new JsonObject();
            result.add("data", NewsApi.page(reports, pageNum, 10));
            result.addProperty("pageNum", pageNum);
            result.addProperty("hasNext", hasNext);
            result.addProperty("version", "" + lives.get(p[1]).hashCode());
            result.addProperty("nextJsonUrl", hasNext ? "live/" + p[1] + "/" + p[2] + "_" + (pageNum + 1) + ".json" : "");
            return result;
        });
    }
}
