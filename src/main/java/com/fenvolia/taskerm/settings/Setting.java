/*
 * Names a setting by type and key, without a value; SettingValue adds the value to write.
 */
package com.fenvolia.taskerm.settings;

/**
 * A setting of type "system", "secure" or "global", by key.
 */
public class Setting {
    private final String type;
    private final String key;

    public Setting(String type, String key) {
        this.type = type;
        this.key = key;
    }

    public final String getType() {
        return this.type;
    }

    public final String getKey() {
        return this.key;
    }
}
