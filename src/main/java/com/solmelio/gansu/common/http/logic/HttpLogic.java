/*
 * Pairs an API path with the class its reply should be parsed into, and offers a blocking JSON
 * POST helper. The helper sets 10-second connect and read timeouts, writes the body as UTF-8,
 * reads the whole reply back as UTF-8 text, and disconnects once reading ends.
 */
package com.solmelio.gansu.common.http.logic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一个 API 请求：接口路径与结果类型，每个请求一个子类
 */
public class HttpLogic<R> {
    public final String path;
    public final Class<R> resultType;

    protected HttpLogic(String path, Class<R> resultType) {
        this.path = path;
        this.resultType = resultType;
    }

    /**
     * 以 JSON 提交参数，返回应答正文
     */
    public static String post(String url, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        // HttpURLConnection throws IOException here for HTTP error statuses (400 and above), so an
        // error reply reaches the caller as an exception rather than as a body.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the reply in 4 KB chunks until read reports end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
