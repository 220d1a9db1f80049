/*
 * Keeps a table of server base URLs, with one row per environment and three URLs in each row, and
 * stores which row is chosen through Hawk so the choice survives restarts.
 */
package com.cydenix.base.constant;

import com.orhanobut.hawk.Hawk;

public class ServerConfig {
    private static final String indexKey = "ServerConfig_index_x2";
    public static int envIndex;
    public static int preEnvIndex = 1;
    public static int devEnvIndex = 2;
    public static int testEnvIndex = 3;

    /**
     * Read from Hawk once when the class loads, defaulting to 0, the first row.
     */
    public static int serverIndex = Hawk.get(indexKey, 0);
    public static String[][] serverUrls = {
            {//正式环境
                    "https://api-one.example",//invoice
                    "https://site-one.example",//html
                    "https://trip-one.example"//trip
            },
            {
                    "https://api-two.example",
                    "https://site-two.example",
                    "https://trip-two.example"
            },
            {
                    "http://api-three.example",
                    "http://site-three.example",
                    "https://trip-two.example"
            },
            {//测试
                    "http://api-four.example",
                    "http://site-four.example",
                    "https://trip-two.example"
            },
    };

    /**
     * Updates the in-memory index and the stored copy together, so the next start reads the same
     * row.
     */
    public static void setServerIndex(int serverIndex) {
        ServerConfig.serverIndex = serverIndex;
        Hawk.put(indexKey, serverIndex);
    }

}
