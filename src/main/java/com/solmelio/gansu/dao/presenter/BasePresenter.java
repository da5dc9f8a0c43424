/*
 * Runs HTTP requests on one cached thread pool shared by every presenter and delivers outcomes on
 * the main thread. request posts the Gson-serialized params to the configured base URL plus the
 * logic's path, then hands the callback a parsed result or the view an error.
 */
package com.solmelio.gansu.dao.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.manager.AppConfig;
import com.solmelio.gansu.dao.wrapper.BaseView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求在后台线程执行，结果回到主线程；stop() 之后到达的结果被丢弃
 */
public class BasePresenter<V extends BaseView> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected static final Gson GSON = new Gson();

    protected final Context context;
    protected final V view;
    private volatile boolean stopped;

    public interface Callback<R> {
        void onResult(R result);
    }

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    protected <R> void request(HttpLogic<R> logic, Object params, Callback<R> callback) {
        EXECUTOR.execute(() -> {
            R result = null;
            // Code stays -1 and the message stays the generic network text unless the server
            // reports its own.
            int code = -1;
            String msg = "网络错误";
            try {
                String body = HttpLogic.post(AppConfig.getInstance().getBaseUrl() + logic.path, GSON.toJson(params));
                // The body is parsed twice: first as CommonResponse for _success, code and msg,
                // then, only on success, into the logic's result type.
                CommonResponse status = GSON.fromJson(body, CommonResponse.class);
                if (status._success) {
                    result = GSON.fromJson(body, logic.resultType);
                } else {
                    code = status.code;
                    msg = status.msg;
                }
            } catch (Exception e) {
                // Any exception, parse failures included, keeps code -1 and appends its message to
                // the default text.
                msg = msg + "：" + e.getMessage();
            }
            // Copied into final locals because the main-thread lambda may only capture effectively
            // final values.
            R answer = result;
            int errorCode = code;
            String errorMsg = msg;
            MAIN.post(() -> {
                // Checked at delivery time, so a request already running still completes but its
                // outcome is discarded.
                if (stopped) {
                    return;
                }
                // A successful status whose body parses to null also reaches the error branch,
                // with code -1.
                if (answer != null) {
                    callback.onResult(answer);
                } else {
                    view.handleError(logic.getClass(), errorCode, errorMsg);
                }
            });
        });
    }

    /**
     * No method clears the flag, so a stopped presenter stays stopped.
     */
    public void stop() {
        stopped = true;
    }
}
