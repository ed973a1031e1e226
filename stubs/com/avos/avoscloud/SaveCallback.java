/*
 * Stand-in for LeanCloud's SaveCallback: done(null) after a successful save.
 */
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
