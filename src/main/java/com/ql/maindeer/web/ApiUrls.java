package com.ql.maindeer.web;

import com.ql.maindeer.QLApplication;
import com.ql.maindeer.R;

/**
 * Backend request URLs, on the base URL that the string resource api_base_url sets.
 */
public class ApiUrls {

    private static String base() {
        return QLApplication.getInstance().getString(R.string.api_base_url);
    }

    public static String getLoginUrl() {
        return base() + "login";
    }

    public static String getDashboardInfoUrl() {
        return base() + "index";
    }

    public static String getBoundUrl() {
        return base() + "bind";
    }
}
