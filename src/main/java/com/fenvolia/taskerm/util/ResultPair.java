/*
 * Immutable pair of two values of independent types, read through getFirst and getSecond; either
 * value may be null.
 */
package com.fenvolia.taskerm.util;

public final class ResultPair<A, B> {
    private final A first;
    private final B second;

    public ResultPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }
}
