/*
 * Writes an integer setting: the action's first argument goes to setInteger, which tries the write
 * and falls back to root if needed.
 */
package com.fenvolia.taskerm.helper.actions.execute;

import android.os.Bundle;

import com.fenvolia.taskerm.action.setting.ActionBaseCustomSetting;
import com.fenvolia.taskerm.util.ActionResult;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ExecuteService;

public final class IntSettingAction extends SettingAction<SettingInput> {
    public IntSettingAction(ExecuteService service, Action action, ActionBaseCustomSetting<SettingInput> actionBase) {
        super(service, action, actionBase, new Bundle());
    }

    @Override
    protected ActionResult execute(SettingInput input) {
        // A null argument gives "No value to set"; otherwise success comes only from a -5 status
        // code.
        return setInteger(getArgValue(0, Integer.class));
    }
}
