/*
 * Fixes the setting type and key when the action is registered, so each run only supplies the
 * value. getSetting pairs all three into a SettingValue for the executor to write.
 */
package com.fenvolia.taskerm.action.setting;

import android.content.Context;

import com.fenvolia.taskerm.action.ActionBase;
import com.fenvolia.taskerm.helper.actions.ActionHandler;
import com.fenvolia.taskerm.helper.actions.execute.ActionExecutor;
import com.fenvolia.taskerm.settings.SettingValue;

/**
 * An action that writes one setting of type "system", "secure" or "global".
 */
public abstract class ActionBaseCustomSetting<TInput> extends ActionBase<TInput, ActionHandler<TInput>, ActionExecutor<TInput>> {
    private final String type;
    private final String key;

    public ActionBaseCustomSetting(int code, String type, String key, String... argLabels) {
        super(code, argLabels);
        this.type = type;
        this.key = key;
    }

    /**
     * Builds a fresh SettingValue on every call, so its useRoot flag starts false each time.
     */
    public final SettingValue getSetting(Context context, String value) {
        return new SettingValue(this.type, this.key, value);
    }
}
