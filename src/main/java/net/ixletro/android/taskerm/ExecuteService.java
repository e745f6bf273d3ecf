/*
 * Runs one action per start request. onStartCommand reads the code and string arguments from the
 * intent, finds the action's factory in Actions, builds an executor from this service, the action
 * and the intent's extras, runs it on the main thread that delivers onStartCommand, and logs the
 * outcome. Each request stops itself by its start id. START_NOT_STICKY keeps the system from
 * restarting the service with a null intent after it has been killed.
 */
package net.ixletro.android.taskerm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fenvolia.taskerm.action.ActionBase;
import com.fenvolia.taskerm.action.Actions;
import com.fenvolia.taskerm.util.ActionResult;
import com.fenvolia.taskerm.util.ActionResultError;
import com.fenvolia.taskerm.util.PermissionChecker;

/**
 * Runs the action that a started intent carries as EXTRA_CODE and EXTRA_ARGS, and logs its result.
 */
public final class ExecuteService extends Service {
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_ARGS = "args";
    private static final String TAG = "ExecuteService";
    public PermissionChecker permissionChecker;

    /**
     * Only an intent that targets this service reaches onStartCommand here; without EXTRA_CODE the
     * request does nothing except stop.
     */
    public static final void execute(Context context, Intent intent) {
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.permissionChecker = new PermissionChecker(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; start requests are the only entry point.
        return null;
    }

    public final void startIntent(Intent intent, boolean newTask) {
        if (newTask) {
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, otherwise
            // startActivity throws; false leaves the intent's flags as they are.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_CODE)) {
            // An absent EXTRA_ARGS gives a null array, which Action turns into null for every
            // argument.
            Action action = new Action(intent.getIntExtra(EXTRA_CODE, 0), intent.getStringArrayExtra(EXTRA_ARGS));
            ActionBase<?, ?, ?> base = Actions.getFactories().get(action.getCode());
            try {
                if (base == null) {
                    TaskerLog.error(TAG, "unknown action " + action.getCode());
                } else {
                    ActionResult result = base.createExecutor(this, action, intent.getExtras()).run();
                    if (result.isSuccess()) {
                        TaskerLog.log(TAG, "action " + action.getCode() + " done");
                    } else {
                        // A result that is not a success is cast to ActionResultError, and its
                        // message goes to the error log.
                        TaskerLog.error(TAG, ((ActionResultError) result).getMessage());
                    }
                }
            } catch (Exception e) {
                // Exceptions from creating or running the executor are logged and go no further,
                // so one failing action does not keep the service from handling later requests.
                TaskerLog.log(TAG, "action " + action.getCode() + " failed", e);
            }
        }
        // stopSelf with a start id stops the service only when no later start request has arrived,
        // so overlapping requests each still run.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
