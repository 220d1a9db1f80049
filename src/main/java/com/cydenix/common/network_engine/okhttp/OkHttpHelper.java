/*
 * Sends GET, form POST, JSON POST and multipart upload requests through one shared OkHttp client,
 * adding the application's header set to each request. Every request goes through enqueue, whose
 * OkHttp callback runs on a background thread, reads the body and hands it to deliver. deliver
 * parses the envelope, broadcasts the two session codes, converts data with parseData, and posts
 * onSuccess or onFailed to the main thread through mainHandler. Upload callbacks also get onStart
 * before the request and onFinish just before the result.
 */
package com.cydenix.common.network_engine.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.cydenix.common.BaseApplication;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.network_engine.ProgressRequestBody;
import com.cydenix.common.network_engine.UpLoadFileCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one OkHttp client behind NetworkEngineImpl. Every answer is the server's envelope
 * {code, msg, data}: code 0 gives onSuccess(data parsed into the callback's type, the raw body, msg),
 * any other code onFailed(code, the raw body, msg). Callbacks always run on the main thread.
 */
public class OkHttpHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Session codes that are also broadcast as a StateEvent (token expired, state changed).
     */
    private static final int CODE_TOKEN_EXPIRED = 500218;
    private static final int CODE_STATE = 500245;

    /**
     * Created lazily by getInstance; the synchronized getter keeps two threads from each building
     * a client.
     */
    private static OkHttpHelper instance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread,
     * whatever thread the response arrived on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private OkHttpHelper() {
        // Connecting times out after 30 s, and reads and writes time out after 60 s without
        // progress.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    /**
     * Exposes the shared client so other code can make calls with the same timeouts and connection
     * pool; those calls skip the headers and envelope handling here.
     */
    public OkHttpClient getClient() {
        return client;
    }

    public void get(String url, CallBack callBack) {
        enqueue(newRequest(url).get().build(), callBack);
    }

    public void post(String url, Map<String, String> params, CallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        // Entries with a null key or value are dropped. Strings are sent as they are, and any
        // other value is sent as its Gson JSON text, e.g. a list of a and b becomes ["a","b"].
        if (params != null) {
            // Some callers put lists into the (raw) map: they go as JSON arrays.
            for (Map.Entry<String, ?> e : ((Map<String, ?>) (Map) params).entrySet()) {
                Object value = e.getValue();
                if (e.getKey() != null && value != null) {
                    form.add(e.getKey(), value instanceof String ? (String) value : gson.toJson(value));
                }
            }
        }
        enqueue(newRequest(url).post(form.build()).build(), callBack);
    }

    public void postJson(String url, Object body, CallBack callBack) {
        // A String body is sent as given rather than re-encoded, so ready-made JSON is not wrapped
        // in quotes by Gson.
        String json = body instanceof String ? (String) body : gson.toJson(body);
        enqueue(newRequest(url).post(RequestBody.create(JSON, json)).build(), callBack);
    }

    public void upload(String url, File file, Map<String, String> params, final UpLoadFileCallBack callBack) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Text fields are added before the file part; entries with a null key or value are
        // skipped.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    multipart.addFormDataPart(e.getKey(), e.getValue());
                }
            }
        }
        multipart.addFormDataPart("file", file.getName(), new ProgressRequestBody(file, callBack, mainHandler));
        if (callBack != null) {
            // Posted before enqueue, so onStart sits ahead of onFinish and the result in the main
            // queue.
            mainHandler.post(callBack::onStart);
        }
        enqueue(newRequest(url).post(multipart.build()).build(), callBack);
    }

    private Request.Builder newRequest(String url) {
        // Each request gets the application's current header map. header() replaces rather than
        // adds, so a repeated name keeps its last value. With no BaseApplication instance, the
        // request goes without these headers.
        Request.Builder builder = new Request.Builder().url(url);
        BaseApplication app = BaseApplication.getInstance();
        if (app != null) {
            for (Map.Entry<String, String> e : app.getHttpHeadInfo().toHeaders().entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    private void enqueue(Request request, final CallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures and timeouts report code -1 with an empty body and a fixed
                // network-error message.
                deliverFailure(callBack, -1, "", "网络异常，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // string() reads the whole body into memory and closes it; a read failure
                    // partway through is reported like a connection failure.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverFailure(callBack, -1, "", "网络异常，请检查网络后重试");
                    return;
                }
                // The HTTP status is passed on only as a fallback code; a well-formed envelope
                // decides the result even on a non-2xx response.
                deliver(callBack, response.code(), body);
            }
        });
    }

    private void deliver(final CallBack callBack, int httpCode, final String body) {
        final JsonObject envelope;
        try {
            // Malformed JSON throws and is reported with the HTTP status. Valid JSON that is not
            // an object, such as an array or a bare value, becomes null here and fails just below.
            JsonElement element = JsonParser.parseString(body);
            envelope = element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            deliverFailure(callBack, httpCode, body, "服务器正忙，请稍后重试");
            return;
        }
        if (envelope == null || !envelope.has("code")) {
            deliverFailure(callBack, httpCode, body, "服务器正忙，请稍后重试");
            return;
        }
        // For example, {"code":500218,"msg":"x"} posts a StateEvent and then delivers
        // onFailed(500218, body, "x"); a missing or JSON-null msg becomes an empty string.
        final int code = envelope.get("code").getAsInt();
        JsonElement msgElement = envelope.get("msg");
        final String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
        if (code == CODE_TOKEN_EXPIRED || code == CODE_STATE) {
            // The event is posted from the OkHttp thread before the failure is queued, and it goes
            // out even when callBack is null.
            EventBus.getDefault().post(new StateEvent(code, msg));
        }
        if (code != 0) {
            deliverFailure(callBack, code, body, msg);
            return;
        }
        final Object data;
        try {
            // Data is converted on the background thread; a conversion error turns a code-0 reply
            // into a failure carrying the HTTP status.
            data = parseData(envelope.get("data"), callBack);
        } catch (Exception e) {
            deliverFailure(callBack, httpCode, body, "数据解析失败");
            return;
        }
        mainHandler.post(() -> {
            // Upload callbacks get onFinish before onSuccess, in the same order deliverFailure
            // uses.
            if (callBack instanceof UpLoadFileCallBack) {
                ((UpLoadFileCallBack) callBack).onFinish();
            }
            if (callBack != null) {
                callBack.onSuccess(data, body, msg);
            }
        });
    }

    /**
     * String callbacks get the data as text (a JSON string's value, or the JSON of an object);
     * a callback without a type argument gets the data as JSON text.
     */
    private Object parseData(JsonElement data, CallBack callBack) {
        // A missing or JSON-null data field gives onSuccess a null data argument whatever mType
        // is, and a null callBack skips conversion.
        if (callBack == null || data == null || data.isJsonNull()) {
            return null;
        }
        if (callBack.mType == null) {
            return data.toString();
        }
        if (callBack.mType == String.class) {
            // For example, data "abc" gives abc without quotes, and data {"a":1} gives the text
            // {"a":1}.
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        return gson.fromJson(data, callBack.mType);
    }

    /**
     * Shared by every failure path; with a null callBack the post still happens but nothing is
     * called.
     */
    private void deliverFailure(final CallBack callBack, final int code, final String body, final String msg) {
        mainHandler.post(() -> {
            if (callBack instanceof UpLoadFileCallBack) {
                ((UpLoadFileCallBack) callBack).onFinish();
            }
            if (callBack != null) {
                callBack.onFailed(code, body, msg);
            }
        });
    }
}
