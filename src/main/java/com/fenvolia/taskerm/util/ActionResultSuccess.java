/*
 * Successful action outcome with no data; isSuccess is always true.
 */
package com.fenvolia.taskerm.util;

public final class ActionResultSuccess extends ActionResult {
    @Override
    public boolean isSuccess() {
        return true;
    }
}
