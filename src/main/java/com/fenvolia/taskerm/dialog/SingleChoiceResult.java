/*
 * Result of a single-choice dialog. The value is the chosen item when Chosen and null when
 * Cancelled, so check the status before using it.
 */
package com.fenvolia.taskerm.dialog;

public final class SingleChoiceResult<T> {
    private final Status status;
    private final T value;

    public enum Status {
        Chosen, Cancelled;

        public final boolean isCancelled() {
            return this == Cancelled;
        }
    }

    public SingleChoiceResult(Status status, T value) {
        this.status = status;
        this.value = value;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final T getValue() {
        return this.value;
    }
}
