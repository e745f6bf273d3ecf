/*
 * Base executor for actions that write one system setting. Subclasses override execute and call
 * setInteger, setString, toggleInteger or applySettings. Each of these passes through applyValue,
 * which turns the status codes (-5 success, -3 failure) into an ActionResult. setSetting first
 * checks the write-settings permission, then applySetting writes or deletes through
 * SettingsAccess. If that fails and tryRoot is set, it retries once with root when root is
 * available. callSafely, canRoot and toggleInt wait on their Single results with blockingGet, so
 * the setting methods block the calling thread.
 */
package com.fenvolia.taskerm.helper.actions.execute;

import android.os.Bundle;

import com.fenvolia.taskerm.action.setting.ActionBaseCustomSetting;
import com.fenvolia.taskerm.notification.NotificationSettingErrorPermission;
import com.fenvolia.taskerm.notification.NotificationWriteSettingsPermission;
import com.fenvolia.taskerm.settings.SettingPermissionException;
import com.fenvolia.taskerm.settings.SettingValue;
import com.fenvolia.taskerm.settings.SettingsAccess;
import com.fenvolia.taskerm.util.ActionResult;
import com.fenvolia.taskerm.util.ActionResultError;
import com.fenvolia.taskerm.util.ActionResultSuccess;
import com.fenvolia.taskerm.util.Permissions;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ExecuteService;
import net.ixletro.android.taskerm.Init;
import net.ixletro.android.taskerm.TaskerLog;

public abstract class SettingAction<TInput extends SettingInput> extends ActionExecutor<TInput> {
    /**
     * Builds the SettingValue to write from a string value; it is also handed to the superclass as
     * the action base.
     */
    private final ActionBaseCustomSetting<TInput> actionBaseCustomSetting;
    private final boolean enabled = true;

    public SettingAction(ExecuteService service, Action action, ActionBaseCustomSetting<TInput> actionBaseCustomSetting, Bundle taskVars) {
        super(service, action, taskVars, actionBaseCustomSetting);
        this.actionBaseCustomSetting = actionBaseCustomSetting;
    }

    /**
     * If a subclass does not override execute, the action always ends with this error.
     */
    @Override
    protected ActionResult execute(TInput input) {
        return new ActionResultError("Error with setting");
    }

    /**
     * Waits for the Single and returns its value. Any error is logged and becomes false, and a
     * SettingPermissionException also passes the setting-error permissions and a notification to
     * checkOrNotify.
     */
    private final Boolean callSafely(Single<Boolean> single) {
        return single.onErrorResumeNext(new Function<Throwable, Single<Boolean>>() {
            @Override
            public Single<Boolean> apply(Throwable it) {
                TaskerLog.error("E", it.getMessage());
                if (it instanceof SettingPermissionException) {
                    getService().permissionChecker.checkOrNotify(Permissions.Companion.getSettingErrorPermissions(), new NotificationSettingErrorPermission(getService()));
                }
                return Single.just(false);
            }
        }).blockingGet();
    }

    /**
     * Asks SettingsAccess whether the setting built from value can be written, without writing it;
     * the caller decides whether to block on the Single.
     */
    public final Single<Boolean> canApply(String value) {
        return SettingsAccess.canSet(getService(), this.actionBaseCustomSetting.getSetting(getService(), value));
    }

    /**
     * Returns -3 without touching the setting when the write-settings permission check fails;
     * otherwise returns applySetting's code.
     */
    public final int setSetting(String value, boolean tryRoot, boolean checkEmpty) {
        if (!getService().permissionChecker.checkOrNotify(Permissions.Companion.getWriteSettingsPermissions(), new NotificationWriteSettingsPermission(getService()))) {
            TaskerLog.error("E", "can't change setting: no write system settings permission");
            return -3;
        }
        return applySetting(this.actionBaseCustomSetting.getSetting(getService(), value), tryRoot, checkEmpty);
    }

    // returns -5 on success and -3 on failure
    public final int applySetting(SettingValue setting, boolean tryRoot, boolean checkEmpty) {
        // Wraps the write so it can run twice: once as given, and again after the setting is
        // switched to root.
        final class CallSettingBlock extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return invokeSetting();
            }

            public final Boolean invokeSetting() {
                // With checkEmpty set, an empty value deletes the setting instead of writing it.
                // For example, value "" with checkEmpty true calls delete, while checkEmpty false
                // calls set.
                return SettingAction.this.callSafely(checkEmpty && setting.getValue().length() == 0 ? SettingsAccess.delete(getService(), setting) : SettingsAccess.set(getService(), setting));
            }

            CallSettingBlock() {
                super(0);
            }
        }
        CallSettingBlock callBlock = new CallSettingBlock();
        Boolean success = callBlock.invokeSetting();
        // Root is tried only after a normal write fails, tryRoot is set and canRoot reports true.
        // setUseRoot changes the SettingValue in place, so the caller's object keeps that flag
        // afterward.
        if (!success.booleanValue() && tryRoot) {
            if (Init.canRoot(getService()).blockingGet().booleanValue()) {
                setting.setUseRoot(true);
                success = callBlock.invokeSetting();
            }
        }
        return success.booleanValue() ? -5 : -3;
    }

    /**
     * Applies each setting in order with tryRoot and no empty check, and returns the first
     * failure's error at once. Settings written before a failure stay written, and an empty array
     * succeeds.
     */
    public final ActionResult applySettings(SettingValue[] settings, boolean tryRoot) {
        for (SettingValue setting : settings) {
            final class ApplySettingBlock extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    return Integer.valueOf(applyOne((SettingValue) obj));
                }

                public final int applyOne(SettingValue it) {
                    return SettingAction.this.applySetting(it, tryRoot, false);
                }

                ApplySettingBlock() {
                    super(1);
                }
            }
            // A null element gives "No value to set" and stops the loop.
            ActionResult result = applyValue(setting, new ApplySettingBlock());
            if (!result.isSuccess()) {
                return result;
            }
        }
        return new ActionResultSuccess();
    }

    /**
     * Null value gives "No value to set"; any code other than -5, such as -3, gives "Error with
     * setting".
     */
    protected final <T> ActionResult applyValue(T value, Function1<? super T, Integer> block) {
        if (value == null) {
            return new ActionResultError("No value to set");
        }
        return block.invoke(value).intValue() != -5 ? new ActionResultError("Error with setting") : new ActionResultSuccess();
    }

    /**
     * Writes the integer as its decimal string with root fallback; for example, 7 becomes "7"
     * through setInt and setSetting.
     */
    public final ActionResult setInteger(Integer value) {
        final class SetIntBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                return Integer.valueOf(setIntValue(((Number) obj).intValue()));
            }

            public final int setIntValue(int it) {
                return SettingAction.this.setInt(it, true);
            }

            SetIntBlock() {
                super(1);
            }
        }
        return applyValue(value, new SetIntBlock());
    }

    /**
     * Writes the string as given with root fallback; an empty string is written, not deleted,
     * because checkEmpty is false.
     */
    public final ActionResult setString(String value) {
        final class SetStringBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                return Integer.valueOf(setSettingValue((String) obj));
            }

            public final int setSettingValue(String it) {
                return SettingAction.this.setSetting(it, true, false);
            }

            SetStringBlock() {
                super(1);
            }
        }
        return applyValue(value, new SetStringBlock());
    }

    /**
     * Like setInteger, except that a value of 2 is resolved against the current setting by
     * toggleInt.
     */
    public final ActionResult toggleInteger(Integer value) {
        final class ToggleIntBlock extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                return Integer.valueOf(toggleIntValue(((Number) obj).intValue()));
            }

            public final int toggleIntValue(int it) {
                return SettingAction.this.toggleInt(it, true);
            }

            ToggleIntBlock() {
                super(1);
            }
        }
        return applyValue(value, new ToggleIntBlock());
    }

    /**
     * tryRoot is passed through unchanged; checkEmpty is always false on this path.
     */
    public final int setInt(int value, boolean tryRoot) {
        return setSetting(String.valueOf(value), tryRoot, false);
    }

    // a value of 2 flips the current 0/1 value
    public final int toggleInt(int value, boolean tryRoot) {
        if (value != 2) {
            return setInt(value, tryRoot);
        }
        // Reads the current value using the setting built from an empty string, then parses it;
        // text that is not an integer gives null.
        Integer currentPolarity = StringsKt.toIntOrNull(SettingsAccess.get(getService(), this.actionBaseCustomSetting.getSetting(getService(), "")).blockingGet());
        // Trace: current 0 gives 1, current 1 gives 0, and an unparsable value gives 1.
        return setInt(currentPolarity != null ? 1 - currentPolarity.intValue() : 1, tryRoot);
    }
}
