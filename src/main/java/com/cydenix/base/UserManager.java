/*
 * Process-wide singleton holding the logged-in user and role, backed by Hawk. getUserInfo loads
 * the user lazily, and setUserInfo saves it. Role checks go through a static cache in which 0
 * means not yet read. logout signs out through the server API, deletes both stored user keys and
 * resets the role cache.
 */
package com.cydenix.base;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.orhanobut.hawk.Hawk;

public class UserManager {

    public static final int ROLE_STAFF = 1;

    public static final int ROLE_LEADER = 2;

    public static final int ROLE_ADMIN = 3;

    /** 角色缓存Key */
    public static final String roleKey = "_app_role";

    /** 缓存的角色 */
    public static int cachedRole = 0;

    private static UserManager instance;
    private UserInfo userInfo;

    private UserServerApiImpl userServerApi = new UserServerApiImpl();
    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /** 优先走缓存里的值 */
    public static int getRole() {
        // 0 means unread. A missing key gives ROLE_STAFF (1), and a stored 0 is read again on
        // every call.
        if (cachedRole == 0) {
            cachedRole = Hawk.get(roleKey, 1);
        }
        return cachedRole;
    }

    public static boolean isAdmin() {
        return getRole() == ROLE_ADMIN;
    }

    public static boolean isStaff() {
        return getRole() == ROLE_STAFF;
    }

    public static boolean isLeader() {
        return getRole() == ROLE_LEADER;
    }

    /** 从本地缓存里更新一次角色信息 */
    public static void refreshRole() {
        cachedRole = Hawk.get(roleKey, UserManager.ROLE_STAFF);
    }

    /**
     * Sign-out and key deletion run only when a user is loaded; the role cache is reset either
     * way.
     */
    public void logout() {
        if (getUserInfo() != null) {
            userServerApi.signOut(null);
            userInfo = null;
            Hawk.delete("LOCAL_KEY_USER");
            Hawk.delete("LOCAL_KEY_TRIP_USER");
        }
        cachedRole = 0;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = Hawk.get("LOCAL_KEY_USER");
        }
        return userInfo;
    }

    public boolean isLoggedIn() {
        return getUserInfo() != null && getUserInfo().getToken() != null;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Keeps the existing token when the new info has none. Example: current token t and a new
        // UserInfo with a null token; the new object gets t before it is saved.
        if (this.userInfo != null && this.userInfo.getToken() != null) {
            if (userInfo != null && userInfo.getToken() == null) {
                userInfo.setToken(this.userInfo.getToken());
            }
        }
        Hawk.put("LOCAL_KEY_USER", userInfo);
        this.userInfo = userInfo;
    }
}
