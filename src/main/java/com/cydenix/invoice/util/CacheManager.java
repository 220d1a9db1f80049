/*
 * Process-wide singleton that stores values in Hawk under keys scoped to the signed-in user. Each
 * read and write appends the current user's id to the key, so key_spouse with id 7 becomes
 * key_spouse7 and different accounts on one device keep separate values. With no user signed in,
 * the bare key is used.
 */
package com.cydenix.invoice.util;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.orhanobut.hawk.Hawk;

public class CacheManager {

    public static final String KEY_SPOUSE = "key_spouse";// 用户保存配偶信息

    private static CacheManager instance = null;

    private String familyListPrefix = "family_list_";
    public static final String KEY_CHILDREN_HOME = "CHIILDREN_HOME";

    public static CacheManager getInstance() {

        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }

        return instance;
    }

    public void put(String key, Object object) {
        UserInfo dataInfo = UserManager.getInstance().getUserInfo();
        if (dataInfo != null) {
            key = key + dataInfo.getId();
        }
        Hawk.put(key, object);
    }

    public Object get(String key) {
        UserInfo dataInfo = UserManager.getInstance().getUserInfo();
        if (dataInfo != null) {
            key = key + dataInfo.getId();
        }
        return Hawk.get(key);
    }

    public int getInt(String key, int defaultValue) {
        UserInfo dataInfo = UserManager.getInstance().getUserInfo();
        if (dataInfo != null) {
            key = key + dataInfo.getId();
        }
        // Returns defaultValue when nothing is stored under the scoped key.
        return Hawk.get(key, defaultValue);
    }

    public Object getObject(String key) {
        UserInfo dataInfo = UserManager.getInstance().getUserInfo();
        if (dataInfo != null) {
            key = key + dataInfo.getId();
        }
        return Hawk.get(key);
    }

    /**
     * Appends the given id directly to family_list_ and does not consult the signed-in user.
     */
    public String getFamilyListKey(String userId) {
        return familyListPrefix + userId;
    }

    /**
     * Deletes only the scoped key, and only when a user is signed in; without one the call does
     * nothing.
     */
    public void remove(String key) {
        UserInfo dataInfo = UserManager.getInstance().getUserInfo();
        if (dataInfo != null) {
            Hawk.delete(key + dataInfo.getId());
        }
    }


}
