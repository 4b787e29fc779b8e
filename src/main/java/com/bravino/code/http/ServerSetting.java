package com.bravino.code.http;

/**
 * The one setting that points the app's outside addresses (the API base URL, the IS_OPEN switch
 * page) at another server: the system property {@code bravino.server}, a scheme and host such as
 * {@code http://127.0.0.1:8080}. Unset, every address stays as the code gives it.
 */
public final class ServerSetting {

    public static final String PROPERTY = "bravino.server";

    private ServerSetting() {
    }

    /**
     * Returns the given address with its scheme and host replaced by the setting's, keeping the
     * path and query: "https://service.example/ios/isopen.html?random=3" becomes
     * "http://127.0.0.1:8080/ios/isopen.html?random=3".
     */
    public static String address(String given) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return given;
        }
        int hostStart = given.indexOf("://") + 3;
        int pathStart = given.indexOf('/', hostStart);
        String rest = pathStart < 0 ? "/" : given.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }
}
