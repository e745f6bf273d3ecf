/*
 * Empty input type; RingerModeAction reads its argument from the action.
 */
package com.fenvolia.taskerm.helper.actions.execute;

public final class RingerModeInput {
}
