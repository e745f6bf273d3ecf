/*
 * Copies a TextValue's text into an EditText, replacing whatever the field showed.
 */
package com.fenvolia.taskerm.util;

import android.widget.EditText;

public final class EditTextUtils {
    public static final void setText(EditText editText, TextValue value) {
        editText.setText(value.getText());
    }
}
