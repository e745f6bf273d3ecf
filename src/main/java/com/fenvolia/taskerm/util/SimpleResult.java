/*
 * Abstract base with no members for SimpleResultSuccess and SimpleResultError.
 */
package com.fenvolia.taskerm.util;

public abstract class SimpleResult {
}
