/*
 * Empty marker interface; it declares no methods, so any class may implement it without adding
 * members.
 */
package com.fenvolia.taskerm.util;

public interface PermissionsResult {
}
