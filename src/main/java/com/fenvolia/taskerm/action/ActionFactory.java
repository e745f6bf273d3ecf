/*
 * Lets the editor get a handler for an action kind from its ActionEdit.
 */
package com.fenvolia.taskerm.action;

import com.fenvolia.taskerm.helper.actions.ActionHandler;

import net.ixletro.android.taskerm.ActionEdit;

public interface ActionFactory {
    ActionHandler<?> createHandler(ActionEdit activity);
}
