/*
 * Base of an action's outcome; isSuccess tells ExecuteService whether to log success or to treat
 * the result as ActionResultError.
 */
package com.fenvolia.taskerm.util;

public abstract class ActionResult {
    public abstract boolean isSuccess();
}
