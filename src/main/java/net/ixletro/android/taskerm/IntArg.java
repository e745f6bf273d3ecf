/*
 * Holds a parsed integer argument, as Action.getIntArg builds it.
 */
package net.ixletro.android.taskerm;

public final class IntArg {
    private final int value;

    public IntArg(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
