/*
 * Contract for types that expose a text label through getLabel.
 */
package com.fenvolia.taskerm.helper.actions;

public interface Labeled {
    String getLabel();
}
