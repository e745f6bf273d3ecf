/*
 * Failed action outcome carrying a message, which ExecuteService logs as an error; isSuccess is
 * always false.
 */
package com.fenvolia.taskerm.util;

public final class ActionResultError extends ActionResult {
    private final String message;

    public ActionResultError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
