/*
 * A setting plus the value to write and a useRoot flag, which starts false and is the only mutable
 * field.
 */
package com.fenvolia.taskerm.settings;

public final class SettingValue extends Setting {
    private final String value;
    private boolean useRoot;

    public SettingValue(String type, String key, String value) {
        super(type, key);
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean getUseRoot() {
        return this.useRoot;
    }

    public final void setUseRoot(boolean useRoot) {
        this.useRoot = useRoot;
    }
}
