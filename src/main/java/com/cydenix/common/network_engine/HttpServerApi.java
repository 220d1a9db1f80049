/*
 * Base for HTTP APIs. A subclass supplies the base URL and may override processParams to change
 * parameters. The get, post and postJson helpers prefix relative URLs with the base URL and hand
 * the request to the engine from NetworkEngineManager. Query strings are built from encoded
 * parameters. A shared Gson instance is configured to read JSON objects into sorted TreeMaps, and
 * two static helpers convert objects to and from JSON.
 */
package com.cydenix.common.network_engine;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * http 接口基类
 */
public abstract class HttpServerApi {

    public abstract String getBaseUrl();

    /**
     * Hook run on GET and form parameters in buildGetUrl, post and upload; postJson bypasses it.
     * The default returns the map unchanged.
     */
    public Map<String, String> processParams(Map<String, String> body) {
        return body;
    }

    /**
     * Applies only when Gson is asked for TreeMap<String, Object>. Primitive values are stored as
     * strings, so the number 5 becomes "5", while objects, arrays and null stay as JsonElement.
     * Keys come back in sorted order.
     */
    public Gson gson = new GsonBuilder()
            .registerTypeAdapter(
                    new TypeToken<TreeMap<String, Object>>() {
                    }.getType(),
                    new JsonDeserializer<TreeMap<String, Object>>() {

                        @Override
                        public TreeMap<String, Object> deserialize(
                                JsonElement json, Type typeOfT,
                                JsonDeserializationContext context)
                                throws JsonParseException {
                            TreeMap<String, Object> treeMap = new TreeMap<>();
                            JsonObject jsonObject = json.getAsJsonObject();
                            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject
                                    .entrySet();
                            for (Map.Entry<String, JsonElement> entry : entrySet) {
                                Object value = entry.getValue();
                                if (value instanceof JsonPrimitive) {
                                    treeMap.put(entry.getKey(),
                                            ((JsonPrimitive) value).getAsString());
                                } else {
                                    treeMap.put(entry.getKey(), value);
                                }
                            }
                            return treeMap;
                        }
                    }).create();

    protected HttpServerApi() {
    }

    /**
     * Does nothing when params is null or empty. Otherwise it adds "?" or "&" depending on whether
     * the URL already has a query. For example, "a?x=1" with {y=2} gives "a?x=1&y=2". Unlike
     * buildGetUrl, it does not call processParams.
     */
    public String appendParamsToUrl(String url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            StringBuilder sb = new StringBuilder(url);
            // A URL of length 0 or 1 skips the query check and always gets "?".
            if (url != null && url.length() > 1) {
                if (!url.contains("?")) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
            } else {
                sb.append("?");
            }
            sb.append(encodeParams(params));
            url = sb.toString();
        }
        return url;
    }

    /**
     * Always appends a separator, so empty parameters leave a trailing "?". For example, "a/b"
     * with {x=1} gives "a/b?x=1".
     */
    public String buildGetUrl(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        if (url != null && url.length() > 1) {
            if (!url.contains("?")) {
                sb.append("?");
            } else {
                sb.append("&");
            }
        } else {
            sb.append("?");
        }
        sb.append(encodeParams(processParams(params)));
        return sb.toString();
    }

    /**
     * Each value is URL-encoded as UTF-8 but keys are not. A null value becomes the text "null".
     * For example, {a=1, b=x y} gives "a=1&b=x+y", and the trailing "&" is removed.
     */
    public String encodeParams(Map<String, String> data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : data.keySet()) {
            sb.append(key).append("=");
            try {
                sb.append(URLEncoder.encode(data.get(key) + "", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append("&");
        }
        // An empty map produces an empty builder, so this returns "" instead of calling substring
        // with a negative end.
        if (sb.length() == 0) {
            return "";
        }
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 拼接参数
     */
    public String joinParams(Map<String, String> data) {
        StringBuilder sb = new StringBuilder();
        for (String key : data.keySet()) {
            sb.append(key).append("=");
            sb.append(data.get(key));
            sb.append("&");
        }
        if (sb.length() == 0) {
            return "";
        }
        return sb.substring(0, sb.length() - 1);
    }

    public void get(String url, Map<String, String> data, CallBack callBack) {
        // Absolute http or https URLs are used as given; any other URL is treated as relative to
        // getBaseUrl.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            NetworkEngineManager.getInstance().getEngine().get(buildGetUrl(url, data), callBack);
        } else {
            NetworkEngineManager.getInstance().getEngine().get(buildGetUrl(getBaseUrl() + url, data), callBack);
        }
    }

    /**
     * @param url      接口地址
     * @param params   请求参数
     * @param response 回调
     */
    public void post(String url, Map<String, String> params, CallBack response) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            NetworkEngineManager.getInstance().getEngine().post(url, processParams(params), response);
        } else {
            NetworkEngineManager.getInstance().getEngine().post(getBaseUrl() + url, processParams(params), response);
        }
    }

    /**
     * The body object goes to the engine as is, without processParams.
     */
    public void postJson(String url, Object params, CallBack response) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            NetworkEngineManager.getInstance().getEngine().postJson(url, params, response);
        } else {
            NetworkEngineManager.getInstance().getEngine().postJson(getBaseUrl() + url, params, response);
        }
    }

    /**
     * The URL is passed through unchanged, so it must already be absolute, and it is not combined
     * with getBaseUrl.
     */
    public void upload(String url, File file, Map<String, String> params, final UpLoadFileCallBack uploadfileCallBack) {
        NetworkEngineManager.getInstance().getEngine().upload(url, file, processParams(params),
                uploadfileCallBack);
    }


    /**
     * 对象转json字符串
     */
    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * The target class comes from t's runtime class, so t must be non-null, and its generic type
     * arguments are not kept. A null input or "[]" returns null without parsing.
     */
    public static <T> T fromJson(String json, T t) {
        return (json == null || "[]".equals(json)) ? null : (T) new Gson()
                .fromJson(json, t.getClass());
    }
}
