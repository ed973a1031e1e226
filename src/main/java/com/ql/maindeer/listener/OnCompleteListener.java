/*
 * Callback with no arguments, invoked once an operation finishes.
 */
package com.ql.maindeer.listener;

public interface OnCompleteListener {
    /**
     * 操作完成
     */
    void onComplete();
}
