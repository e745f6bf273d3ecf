/*
 * Holds one string, which EditTextUtils.setText puts into an EditText.
 */
package com.fenvolia.taskerm.util;

public final class TextValue {
    private final String text;

    public TextValue(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
