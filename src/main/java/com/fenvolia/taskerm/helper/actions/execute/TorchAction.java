/*
 * Switches the camera torch to the action's first boolean argument through TorchHelper. It reports
 * an error when the torch API is unavailable or the switch returns false.
 */
package com.fenvolia.taskerm.helper.actions.execute;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.fenvolia.taskerm.action.ActionBase;
import com.fenvolia.taskerm.util.ActionResult;
import com.fenvolia.taskerm.util.ActionResultError;
import com.fenvolia.taskerm.util.ActionResultSuccess;
import com.fenvolia.taskerm.util.TorchHelper;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ExecuteService;
import net.ixletro.android.taskerm.TorchSupport;

@SuppressLint("PrivateApi")
public final class TorchAction extends ActionExecutor<TorchInput> {
    public TorchAction(ExecuteService service, Action action, Bundle taskVars, ActionBase<TorchInput, ?, ?> actionBase) {
        super(service, action, taskVars, actionBase);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    protected ActionResult execute(TorchInput input) {
        if (!TorchSupport.isAvailable()) {
            return new ActionResultError("Torch API not available");
        }
        // blockingGet holds the calling thread until the torch call reports whether the switch
        // worked.
        if (!TorchHelper.setTorch(new TorchHelper(getService()), getAction().getBoolArg(0), null, 2, null).blockingGet().booleanValue()) {
            return new ActionResultError("Unknown error");
        }
        return new ActionResultSuccess();
    }
}
