/*
 * Empty base input type that bounds SettingAction's type parameter.
 */
package com.fenvolia.taskerm.helper.actions.execute;

public class SettingInput {
}
