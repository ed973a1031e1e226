package com.qd.maindeer.core.sdk.libs.adsbase.messages;

/**
 * The texts of the download toasts.
 */
public class AdMessages {

    /** The texts are constants, so there is nothing to load. */
    public static void initialize() {
    }

    public static String getSpaceEnoughMessage() {
        return "Download started";
    }

    public static String getSpaceNotEnoughMessage() {
        return "Not enough space for the download";
    }

    public static String getNetworkErrorMessage() {
        return "No network: the download waits for one";
    }

    public static String getSuccessMessage() {
        return "Download finished";
    }

    public static String getDefaultError() {
        return "Download failed";
    }

    /** With the file's format. */
    public static String getPendingFormat() {
        return "The %s download failed; it can be tried again";
    }

    /** The ad loaded when an installed app has no cached ad; none is set. */
    public static String getFallbackPlacement() {
        return null;
    }
}
