/*
 * Sets the phone's ringer mode from the action's first integer argument through AudioManager,
 * keeping the interruption filter that was active before the change.
 */
package com.fenvolia.taskerm.helper.actions.execute;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;

import com.fenvolia.taskerm.action.ActionBase;
import com.fenvolia.taskerm.util.ActionResult;
import com.fenvolia.taskerm.util.ActionResultError;
import com.fenvolia.taskerm.util.ActionResultSuccess;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ExecuteService;
import net.ixletro.android.taskerm.InterruptionFilterHelper;
import net.ixletro.android.taskerm.SystemServices;
import net.ixletro.android.taskerm.TaskerLog;

@SuppressLint("PrivateApi")
public final class RingerModeAction extends ActionExecutor<RingerModeInput> {
    public RingerModeAction(ExecuteService service, Action action, Bundle taskVars, ActionBase<RingerModeInput, ?, ?> actionBase) {
        super(service, action, taskVars, actionBase);
    }

    @Override
    protected ActionResult execute(RingerModeInput input) {
        int ringerMode = getAction().getIntArg(0).getValue();
        // If the audio service can't be obtained, the action ends with an error before anything is
        // changed.
        AudioManager audioManager = (AudioManager) SystemServices.get(getService(), "audio", "E", "exesm");
        if (audioManager == null) {
            return new ActionResultError("Couldn't get audio service");
        }
        // The filter is read before setRingerMode so the saved value can be written back after the
        // ringer mode change.
        int current = InterruptionFilterHelper.getCurrentFilter();
        TaskerLog.debug("E", "current filter for ringer mode " + current);
        // The argument is passed straight to AudioManager; no range check happens here.
        audioManager.setRingerMode(ringerMode);
        // re-apply the interruption filter that was active before the ringer mode change
        InterruptionFilterHelper.setFilter(getService(), current);
        return new ActionResultSuccess();
    }
}
