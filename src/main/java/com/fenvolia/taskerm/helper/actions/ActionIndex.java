/*
 * Wraps one int index in an immutable value, taken by ActionEditHelper.handleArgs.
 */
package com.fenvolia.taskerm.helper.actions;

public final class ActionIndex {
    private final int index;

    public ActionIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
