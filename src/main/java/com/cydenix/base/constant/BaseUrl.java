package com.cydenix.base.constant;

import android.text.TextUtils;

import com.cydenix.base.model.AppConfigInfo;
import com.orhanobut.hawk.Hawk;

/**
 * 这里只放基本的常规的接口常量
 * 其他自己涉及到的常量请自行创建类
 */
public class BaseUrl implements BaseUrlInterface {
    public static boolean isPreEnv = false;

    public static final String preVersionH5Url = "https://pre-versionh5.server.example/ios";
    public static final String versionH5Url = "https://versionh5.server.example/ios";
    public static final String prereportH5Url = "https://pre-reporth5.server.example";
    public static final String reporth5Url = "https://reporth5.server.example";
    /**
     * Host set chosen at class load from ServerConfig.serverIndex; the URLs below built from
     * h5Host keep the value from class load and are not updated by refreshDomains.
     */
    public static String apiHost = host(0);
    public static String h5Host = host(1);
    public static String reportHost = host(2);
    public static String devHost = "http://192.168.10.13:3000";
    public static String versionH5 = preVersionH5Url;
    public static String reportH5Url = prereportH5Url;
    /**
     * isPreEnv is read once at class load, so changing it later does not change travelH5Url.
     */
    public static String travelH5Url = isPreEnv ? "http://pre-travel-h5.server.example/#/pages/index/index?type=" :
            "http://travel-h5.server.example/#/pages/index/index?type=";

    public static String getApiBase() {
        return apiHost + "/app/api/";
    }

    /**
     * Debug builds show the server switch on the start screen.
     */
    public static boolean IS_DEBUG = com.cydenix.base.BuildConfig.DEBUG;

    /**
     * The address saved by the server setting (Hawk CUSTOM_IP_SERVICE) as scheme://host[:port],
     * or null when none is saved. "127.0.0.1:8080" and "http://127.0.0.1:8080/app/api/" both give
     * "http://127.0.0.1:8080".
     */
    public static String customHost() {
        return hostOf(Hawk.get(CommonConstant.customIpServiceKey, ""));
    }

    /**
     * A typed server address as scheme://host[:port], or null when it is empty.
     */
    public static String hostOf(String ip) {
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(ip.trim())) {
            return null;
        }
        ip = ip.trim();
        if (!ip.startsWith("http://") && !ip.startsWith("https://")) {
            ip = "http://" + ip;
        }
        int apiPath = ip.indexOf("/app/api");
        if (apiPath > 0) {
            ip = ip.substring(0, apiPath);
        }
        while (ip.endsWith("/")) {
            ip = ip.substring(0, ip.length() - 1);
        }
        return ip;
    }

    /**
     * Column i (api, html, trip) of the chosen ServerConfig row; the server setting, when saved,
     * takes the place of all three.
     */
    private static String host(int i) {
        String custom = customHost();
        return custom != null ? custom : ServerConfig.serverUrls[ServerConfig.serverIndex][i];
    }

    /**
     * Built once from h5Host at class load; a later refreshDomains does not update it.
     */
    public static String aboutUrl = h5Host + "/approval/about";

    public static String activityIntroUrl = h5Host + "/adv/activity/introduce";

    public static String usHelpPath ="/static/h5/usHelp.html";

    public static String protocolUrl = h5Host + "/approval/protocol?_os=android";
    /**
     * 用户服务协议
     */
    public static String userProtocolUrl = h5Host + "/approval/userProtocol";

    public static String API_HOST = apiHost;
    public static String HOST = apiHost;
    public static String H5_HOST = h5Host;
    public static String WEB_HOST = h5Host;
    /**
     * The web front end the main screen's tabs load (followed by /latest or /v{version}).
     */
    public static String H5_URL = versionH5;
    public static String PROTOCOL_URL = protocolUrl;
    public static String PRIVACY_POLICY_URL = protocolUrl;
    public static String USER_PROTOCOL_URL = userProtocolUrl;
    public static String USER_AGREEMENT_URL = userProtocolUrl;

    /**
     * 邮箱认证相关协议
     */
    public static String mailProtocolUrl = h5Host + "/approval/mailProtocol";
    public static String mailCodeUrl = h5Host + "/approval/mailCode";

    /**
     * 专业估算
     */
    public static String countHomeUrl = "https://www.calc.example/counthome?project=approval";
    public static String countLoanUrl = "https://www.calc.example/countloan?project=approval";

    public static String chatUrl = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://app-h5&urlTitle=app-h5&language=ZHCN&otherParams={\"agent\":\"8000\",\"peerId\":\"YOUR_PEER_ID\"}";

    //行程服务条款
    public static final String termsUrl = BaseUrl.h5Host + "/travel/terms";
    //信息授权协议
    public static final String authorizationUrl = BaseUrl.h5Host + "/travel/authorization";
    //国内机票退改签政策
    public static final String planeAgreementUrl = BaseUrl.h5Host + "/travel/planeAgreetment";
    //酒店设施
    public static final String hotelFacilitiesUrl = BaseUrl.h5Host + "/travel/hotelFacilities";
    //机票说明
    public static final String planeExplainUrl = BaseUrl.h5Host + "/travel/planeExplain";
    /**
     * Reloads the hosts from ServerConfig.serverIndex and lets a non-empty cached domain URL
     * replace only apiHost; h5Host and reportHost always come from the table. A saved server
     * setting replaces all of them and sets CommonConstant.CUSTOM_BASE_URL.
     */
    public static void refreshDomains() {
        AppConfigInfo domainInfo = Hawk.get("CACHE_KEY_BEAN");

        apiHost = host(0);
        h5Host = host(1);
        reportHost = host(2);

        String custom = customHost();
        if (custom == null && domainInfo != null && !TextUtils.isEmpty(domainInfo.getDomainUrl())) {
            apiHost = domainInfo.getDomainUrl();
        }
        CommonConstant.CUSTOM_BASE_URL = custom == null ? null : custom + "/app/api/";

        //serverIndex 大于 0 时使用预发布地址
        if (ServerConfig.serverIndex > 0) {
            versionH5 = preVersionH5Url;
            reportH5Url = prereportH5Url;
        } else {
            versionH5 = versionH5Url;
            reportH5Url = reporth5Url;
        }
        if (custom != null) {
            versionH5 = custom;
            reportH5Url = custom;
        }
        API_HOST = apiHost;
        HOST = apiHost;
        H5_HOST = h5Host;
        WEB_HOST = h5Host;
        H5_URL = versionH5;
        PROTOCOL_URL = h5Host + "/approval/protocol?_os=android";
        PRIVACY_POLICY_URL = PROTOCOL_URL;
        USER_PROTOCOL_URL = h5Host + "/approval/userProtocol";
        USER_AGREEMENT_URL = USER_PROTOCOL_URL;
    }

    /**
     * Picks the hosts again after a change of server (the switch on the start screen, the server
     * setting).
     */
    public static void reset() {
        refreshDomains();
    }
}
