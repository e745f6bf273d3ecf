/*
 * Keeps the SecurityException as its cause and reuses its message.
 */
package com.fenvolia.taskerm.settings;

/**
 * The app may not write the setting.
 */
public final class SettingPermissionException extends Exception {
    public SettingPermissionException(SecurityException cause) {
        super(cause.getMessage(), cause);
    }
}
