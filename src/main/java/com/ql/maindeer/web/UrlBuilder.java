package com.ql.maindeer.web;

/**
 * Page URLs, built on the base URL that the server gives with the login and the dashboard.
 */
public class UrlBuilder {

    public static String buildPrenticeUrl(String baseUrl) {
        // A null base does not throw; Java string concatenation turns it into the text
        // "nullprentice.html".
        return baseUrl + "prentice.html";
    }

    public static String buildDepositListUrl(String baseUrl) {
        return baseUrl + "deposit_list.html";
    }

    public static String buildDynamicUserUrl(String baseUrl) {
        return baseUrl + "dynamic.html";
    }

    public static String buildUserUrl(String baseUrl) {
        return baseUrl + "user.html";
    }

    public static String buildServiceUrl(String baseUrl) {
        return baseUrl + "service.html";
    }

    public static String buildAboutUrl(String baseUrl) {
        return baseUrl + "about.html";
    }

    public static String buildPartnerUrl(String baseUrl) {
        return baseUrl + "partner.html";
    }

    public static String buildCheckoutUrl(String baseUrl) {
        return baseUrl + "checkout.html";
    }

    public static String buildQrcodeUrl(String baseUrl) {
        return baseUrl + "qrcode.html";
    }
}
