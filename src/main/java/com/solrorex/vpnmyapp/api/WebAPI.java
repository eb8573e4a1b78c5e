package com.solrorex.vpnmyapp.api;

/**
 * Switches of the app's server back end.
 */
public class WebAPI {
    /**
     * When on, the server list loads each country's flag from its first server's flag URL;
     * when off (the default), it shows the local flag drawable of the country's code.
     */
    public static boolean IS_ONECONNECT_ENABLED = false;
}
