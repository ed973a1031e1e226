package com.qd.maindeer.core.sdk.libs.common.util;

import java.io.File;

/**
 * File permissions.
 */
public class FileHelper {

    /**
     * Applies a three-digit octal mode (owner, group, others) as far as java.io.File can: each
     * digit's read, write and execute bits, the group's taken like the others'.
     */
    public static void chmod(File file, String mode) {
        int owner = mode.charAt(0) - '0';
        int others = mode.charAt(2) - '0';
        file.setReadable((others & 4) != 0, false);
        file.setWritable((others & 2) != 0, false);
        file.setExecutable((others & 1) != 0, false);
        file.setReadable((owner & 4) != 0, true);
        file.setWritable((owner & 2) != 0, true);
        file.setExecutable((owner & 1) != 0, true);
    }
}
