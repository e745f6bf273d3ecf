/*
 * Success result with no data, the counterpart of SimpleResultError.
 */
package com.fenvolia.taskerm.util;

public final class SimpleResultSuccess extends SimpleResult {
}
