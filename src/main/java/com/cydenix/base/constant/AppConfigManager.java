/*
 * Holds the app configuration in memory as a process-wide singleton and persists it in Hawk under
 * app_config. getConfig reads from storage only when nothing is cached. saveConfig writes to both
 * places and also records a time offset. clearConfig empties both.
 */
package com.cydenix.base.constant;

import com.cydenix.base.model.AppConfigInfo;
import com.orhanobut.hawk.Hawk;

public class AppConfigManager {

    private static final String CONFIG_KEY = "app_config";

    private static AppConfigManager instance;

    private AppConfigInfo configInfo;

    public static AppConfigManager getInstance() {
        // Locks on the class for every call, so concurrent first calls create only one instance.
        synchronized (AppConfigManager.class) {
            if (instance == null) {
                instance = new AppConfigManager();
            }
        }
        return instance;
    }

    public void clearConfig() {
        configInfo = null;
        Hawk.delete(CONFIG_KEY);
    }

    public AppConfigInfo getConfig() {
        if (configInfo == null) {
            // Returns null when nothing was ever saved or after clearConfig.
            configInfo = Hawk.get(CONFIG_KEY);
        }
        if (null != configInfo) {
            configInfo.clone();
        }
        return configInfo;
    }

    public void saveConfig(AppConfigInfo config) {
        // A null config is ignored, and the stored one stays unchanged.
        if (config != null) {
            Hawk.put(CONFIG_KEY, config);
            configInfo = config;

            long currentTimeMillis = System.currentTimeMillis();
            Constant.enabled = true;
            // Stores the device clock minus getTS parsed as a long. For example, a clock of
            // 1,000,500 with TS 1,000,000 stores 500. A non-numeric TS throws here after the
            // config itself is already saved and Constant.enabled is set.
            Hawk.put("ts_time", currentTimeMillis - Long.parseLong(configInfo.getTS()));
        }
    }

}
