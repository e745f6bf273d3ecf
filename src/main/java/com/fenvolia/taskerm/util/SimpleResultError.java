/*
 * Failure result holding a message; the Throwable constructor keeps only getMessage, which may be
 * null.
 */
package com.fenvolia.taskerm.util;

public final class SimpleResultError extends SimpleResult {
    private final String message;

    public SimpleResultError(String message) {
        this.message = message;
    }

    public SimpleResultError(Throwable throwable) {
        this(throwable.getMessage());
    }

    public final String getMessage() {
        return this.message;
    }
}
