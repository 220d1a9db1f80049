/*
 * Supplies the base URL, common request fields and an encrypted-payload wrapper for API classes
 * such as InvoiceServerApiImpl. getBaseUrl prefers CommonConstant.CUSTOM_BASE_URL when it is set.
 * processParams adds device, app, locale, client, token and ts fields directly into the caller's
 * map. encryptParams runs processParams first, then serializes the result to JSON and RSA-encrypts
 * it into a single-entry map.
 */
package com.cydenix.base.server_api;

import android.os.Build;
import android.text.TextUtils;

import com.cydenix.base.UserManager;
import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.common.network_engine.HttpServerApi;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.MapComparatorUtil;
import com.cydenix.common.util.RSAUtil;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.DeviceUtils;
import com.blankj.utilcode.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class MyHttpServerApi extends HttpServerApi {
    /**
     * Captures the generic type TreeMap<String, Object> through an anonymous TypeToken subclass,
     * so it can be passed to Gson when the generic type is needed at runtime.
     */
    public Type treeMapType = new TypeToken<TreeMap<String, Object>>() {
    }.getType();

    @Override
    public String getBaseUrl() {
        // A non-empty custom URL overrides BaseUrl.getApiBase() for every request.
        if (!TextUtils.isEmpty(CommonConstant.CUSTOM_BASE_URL)) {
            return CommonConstant.CUSTOM_BASE_URL;
        } else {
            return BaseUrl.getApiBase();
        }
    }

    public static long getTimeOffset() {
        // Returns 0 when no app config is loaded. With a stored non-zero ts_time it returns now
        // minus that value. Otherwise the arithmetic cancels to the config TS itself: now=5000 and
        // TS "1000" give 5000-(5000-1000)=1000. A non-numeric TS throws NumberFormatException.
        long timeOffset = 0;
        long clientTs = System.currentTimeMillis();
        AppConfigInfo appConfigInfo = AppConfigManager.getInstance().getConfig();
        if (appConfigInfo != null) {
            long initTs = Hawk.get("ts_time", 0L);
            if (initTs != 0) {
                timeOffset = clientTs - initTs;
            } else {
                timeOffset = clientTs - (clientTs - Long.parseLong(appConfigInfo.getTS()));
            }
        }
        return timeOffset;
    }

    @Override
    public Map<String, String> processParams(Map<String, String> params) {
        // A null map is returned as null, with no common fields added.
        if(params == null) {
            return null;
        }
        // Writes directly into the caller's map, so the common fields stay in the map the caller
        // passed.
        params.put("_os", "android");
        params.put("_manufacturer", Build.MANUFACTURER);
        String model = Build.MODEL;
        if (model != null) {
            // The regex removes every whitespace character, so "Pixel 7" becomes "Pixel7".
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        params.put("_model", model);
        params.put("_version", String.valueOf(AppUtils.getAppVersionName(Utils.getContext())));
        params.put("_version_os", String.valueOf(DeviceUtils.getSDKVersion()));
        params.put("_language", String.valueOf(Locale.getDefault().getLanguage()));
        params.put("clientType", "PROGRAM");
        params.put("appletType", "saas");
        // The token is added only when both a user and their token are non-null.
        if (UserManager.getInstance().getUserInfo() != null
                && UserManager.getInstance().getUserInfo().getToken() != null) {
            params.put("access_token", UserManager.getInstance().getUserInfo().getToken());
        }
        // ts is recomputed on every call through getTimeOffset.
        params.put("ts", String.valueOf(getTimeOffset()));
        params.putAll(MapComparatorUtil.sortMap(params));
        // 日志中不输出令牌
        Map<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("access_token");
        Logger.d("tag","xxx--" + loggedParams.toString());
        return params;
    }

    public Map encryptParams(Map dataparam) {
        // The common fields are added before serialization, so they end up inside the encrypted
        // payload.
        Map remap = processParams(dataparam);
        String params = gson.toJson(remap);
        String encryptedData = null;
        try {
            // Encrypts the JSON string with the inline key string through RSAUtil.
            encryptedData = RSAUtil.encrypt(params,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDH8BbT2BC+9vmWhe7+9jHvP9wVfZp4tBVIZTieCq19p1BF5pcIpUSbQPzMo06sZZGx9rS6ZTODIHyeoDxt8MeuwCUMqUZzSvV1NeBSPQJwrSqwixayokScZMlST7HffEd6Rj1wGm2CenuD+zGq8d8Sq2eDDQClio94RTE0OOFO5wIDAQAB");
        } catch (Exception e) {
            // If encryption throws, encryptedData stays null and the returned map still holds
            // encryptContent mapped to null.
            e.printStackTrace();
        }
        // The returned map replaces all original parameters with the single encryptContent entry.
        Map<String, String> encryptedParams = new HashMap<>();
        encryptedParams.put("encryptContent", encryptedData);
        return encryptedParams;
    }

}
