/*
 * Stand-in for LeanCloud's AVException: why a save failed.
 */
package com.avos.avoscloud;

public class AVException extends Exception {

    public AVException(String message) {
        super(message);
    }
}
