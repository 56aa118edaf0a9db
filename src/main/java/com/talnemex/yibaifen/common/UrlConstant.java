package com.talnemex.yibaifen.common;

/**
 * 服务器地址
 */
public class UrlConstant {
    /**
     * Base URL of the server, ending with "/". Read once from the system property
     * "yibaifen.server.url" (set it before this class is first used); the default is the
     * stand-in server's port on this machine.
     */
    public static final String SERVER_URL = serverUrl();

    private static String serverUrl() {
        String url = System.getProperty("yibaifen.server.url", "http://localhost:8765/");
        // A missing trailing slash is appended, so ".../api" becomes ".../api/".
        return url.endsWith("/") ? url : url + "/";
    }
}
