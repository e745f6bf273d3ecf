/*
 * Receives the SIM card choice dialog's result. Unless the user cancelled, it copies the chosen
 * name into the array's entry at index 3, so the array needs at least four fields.
 */
package com.fenvolia.taskerm.helper.actions;

import android.widget.EditText;

import com.fenvolia.taskerm.dialog.SingleChoiceResult;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class SimCardConsumer implements Consumer<SingleChoiceResult<String>> {
    final EditText[] editTexts;

    @Override
    public final void accept(SingleChoiceResult<String> result) {
        Intrinsics.checkParameterIsNotNull(result, "it");
        // A cancelled dialog leaves the field's existing text unchanged.
        if (!result.getStatus().isCancelled()) {
            // the SIM card name goes into the fourth argument field
            this.editTexts[3].setText(result.getValue());
        }
    }

    SimCardConsumer(EditText[] editTexts) {
        this.editTexts = editTexts;
    }
}
