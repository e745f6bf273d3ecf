/*
 * Registers every action kind once, in a static block, keyed by its code. A lookup by code in
 * getFactories gives the ActionBase whose createExecutor or createHandler is then called. Two
 * kinds carry fixed choice lists for their first argument and run their own executors. The other
 * two each write one setting through ActionBaseCustomSetting and pass it to their executor.
 */
package com.fenvolia.taskerm.action;

import android.os.Bundle;

import com.fenvolia.taskerm.action.setting.ActionBaseCustomSetting;
import com.fenvolia.taskerm.helper.actions.ActionHandler;
import com.fenvolia.taskerm.helper.actions.execute.ActionExecutor;
import com.fenvolia.taskerm.helper.actions.execute.IntSettingAction;
import com.fenvolia.taskerm.helper.actions.execute.RingerModeAction;
import com.fenvolia.taskerm.helper.actions.execute.RingerModeInput;
import com.fenvolia.taskerm.helper.actions.execute.SettingInput;
import com.fenvolia.taskerm.helper.actions.execute.SmsAppAction;
import com.fenvolia.taskerm.helper.actions.execute.TorchAction;
import com.fenvolia.taskerm.helper.actions.execute.TorchInput;

import java.util.LinkedHashMap;
import java.util.Map;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ExecuteService;

/**
 * The actions that ExecuteService runs and ActionEdit edits, by code.
 */
public final class Actions {
    public static final int CODE_RINGER_MODE = 100;
    public static final int CODE_TORCH = 101;
    public static final int CODE_SMS_APP = 102;
    public static final int CODE_DISPLAY_BRIGHTNESS = 103;
    /**
     * LinkedHashMap keeps the order of the add calls, so iterating lists codes 100, 101, 102 and
     * 103 in that order. A second add with the same code would replace the first entry in place.
     */
    private static final Map<Integer, ActionBase<?, ?, ?>> factories = new LinkedHashMap<>();

    /**
     * Hands out the live map itself, so a caller that changes it changes the registry for
     * everyone.
     */
    public static final Map<Integer, ActionBase<?, ?, ?>> getFactories() {
        return factories;
    }

    private static void add(ActionBase<?, ?, ?> base) {
        factories.put(base.getCode(), base);
    }

    static {
        add(new ActionBase<RingerModeInput, ActionHandler<RingerModeInput>, RingerModeAction>(CODE_RINGER_MODE, "Mode") {
            @Override
            public String[] getChoices(int i) {
                // positions match AudioManager's RINGER_MODE_SILENT, _VIBRATE and _NORMAL
                return i == 0 ? new String[]{"Silent", "Vibrate", "Normal"} : null;
            }

            @Override
            public RingerModeInput getInput(Action action) {
                return new RingerModeInput();
            }

            @Override
            public RingerModeAction createExecutor(ExecuteService service, Action action, Bundle taskVars) {
                return new RingerModeAction(service, action, taskVars, this);
            }
        });
        // A choice list exists only for argument 0; any other index gets null, as in the base.
        add(new ActionBase<TorchInput, ActionHandler<TorchInput>, TorchAction>(CODE_TORCH, "Set") {
            @Override
            public String[] getChoices(int i) {
                return i == 0 ? new String[]{"Off", "On"} : null;
            }

            @Override
            public TorchInput getInput(Action action) {
                return new TorchInput();
            }

            @Override
            public TorchAction createExecutor(ExecuteService service, Action action, Bundle taskVars) {
                return new TorchAction(service, action, taskVars, this);
            }
        });
        // Fixes type secure and key sms_default_application at registration. This executor gets no
        // task variables, unlike the two kinds above.
        add(new ActionBaseCustomSetting<SettingInput>(CODE_SMS_APP, "secure", "sms_default_application", "App") {
            @Override
            public SettingInput getInput(Action action) {
                return new SettingInput();
            }

            @Override
            public ActionExecutor<SettingInput> createExecutor(ExecuteService service, Action action, Bundle taskVars) {
                return new SmsAppAction(service, action, this);
            }
        });
        // Only the setting and the executor class differ from the entry above. Both build a
        // SettingInput without reading the action.
        add(new ActionBaseCustomSetting<SettingInput>(CODE_DISPLAY_BRIGHTNESS, "system", "screen_brightness", "Level") {
            @Override
            public SettingInput getInput(Action action) {
                return new SettingInput();
            }

            @Override
            public ActionExecutor<SettingInput> createExecutor(ExecuteService service, Action action, Bundle taskVars) {
                return new IntSettingAction(service, action, this);
            }
        });
    }
}
