/*
 * Holds an untyped service object handed in at construction and returns it unchanged; nothing here
 * reads or calls it.
 */
package com.fenvolia.taskerm.windowaccess;

/**
 * Holds the window manager service object of WindowManagerGlobal.
 */
public final class WindowManagerService {
    private final Object service;

    public WindowManagerService(Object service) {
        this.service = service;
    }

    public final Object getService() {
        return this.service;
    }
}
