/*
 * Hashes a password string and packs a parameter map into a single encrypted "data" field for
 * sending.
 */
package com.cydenix.base.server_api;

import android.text.TextUtils;

import com.cydenix.common.network_engine.HttpServerApi;
import com.cydenix.common.util.Des;
import com.cydenix.common.util.MD5;
import com.cydenix.common.util.Sha1;

import java.util.HashMap;
import java.util.Map;

public class PwdUtil {

    /**
     * 加密密码
     * @param newPwd
     * @return
     */
    public static String encryptPassword(String newPwd){
        if (!TextUtils.isEmpty(newPwd)) {
            // The string's bytes (in the platform default charset) go through Sha1.digest, and
            // that result goes to MD5.encode. A null or empty password is returned unchanged.
            newPwd = MD5.encode(new Sha1().digest(newPwd.getBytes()));
        }

        return newPwd;
    }

    /**
     * 加密表单
     * @param params
     * @return
     */
    public static Map<String, String> encryptParams(Map<String, String> params){
        Map<String, String> paramsNew = new HashMap<>();
        try {
            // The map is turned into JSON, encrypted with Des, stripped of spaces and stored under
            // the single key "data". If any step throws, an empty map is returned instead.
            paramsNew.put("data", Des.encrypt(HttpServerApi.toJsonString(params)).replace(" ", ""));
        } catch (Exception e) {
            paramsNew = new HashMap<>();
            e.printStackTrace();
        }
        return paramsNew;
    }
}
