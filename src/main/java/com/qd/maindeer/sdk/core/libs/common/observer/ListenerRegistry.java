/*
 * Holds listeners in a copy-on-write list, so iterating it never sees a concurrent add.
 */
package com.qd.maindeer.sdk.core.libs.common.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that registered themselves.
 */
public class ListenerRegistry {

    private final List<Object> listeners = new CopyOnWriteArrayList<Object>();

    public void addListener(Object listener) {
        // Duplicates are kept as separate entries.
        listeners.add(listener);
    }

    public List<Object> getListeners() {
        return listeners;
    }
}
