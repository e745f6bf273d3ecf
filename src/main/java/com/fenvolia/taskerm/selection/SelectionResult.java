/*
 * Built by ActivityHelper.setupArgs for each spinner selection. The default consumer uses index to
 * pick the text field and writes position into it.
 */
package com.fenvolia.taskerm.selection;

/**
 * The position picked in the argument spinner of the given index.
 */
public final class SelectionResult {
    private final int index;
    private final int position;

    public SelectionResult(int index, int position) {
        this.index = index;
        this.position = position;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getPosition() {
        return this.position;
    }
}
