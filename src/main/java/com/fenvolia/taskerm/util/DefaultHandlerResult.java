/*
 * Implementation of HandlerResult that adds no state or methods of its own.
 */
package com.fenvolia.taskerm.util;

public final class DefaultHandlerResult implements HandlerResult {
}
