/*
 * Supports the event-editing screen by setting up argument spinners and filling argument text
 * fields from NFC tags. A scanned tag is read in the background, and its id or payload is copied
 * into field 0 or 1 on the main thread. A tag can also be picked from a dialog, and its text
 * result goes into the field at the caller's index.
 */
package com.fenvolia.taskerm.helper.actions;

import android.widget.EditText;
import android.widget.Spinner;

import com.fenvolia.taskerm.dialog.Dialogs;
import com.fenvolia.taskerm.helper.ActivityHelper;
import com.fenvolia.taskerm.nfc.NFCTagTasker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ixletro.android.taskerm.EventEdit;

public final class EventEditHelper extends ActivityHelper<EventEdit> {
    public EventEditHelper(EventEdit activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public final void setupSpinners(Spinner[] argSpinners, EditText[] argEditTextViews) {
        Intrinsics.checkParameterIsNotNull(argSpinners, "argSpinners");
        Intrinsics.checkParameterIsNotNull(argEditTextViews, "argEditTextViews");
        // mask 8 leaves the result consumer at its default
        ActivityHelper.setupArgs$default(this, argSpinners, argEditTextViews, false, null, 8, null);
    }

    /**
     * NfcLookupAction blocks until the tag request completes, so it is handed to runInBackground.
     * tagGetter decides which tag property becomes the text.
     */
    private final void setTextFromTag(EditText[] editTexts, int index, Function1<? super NFCTagTasker, String> tagGetter) {
        runInBackground(new NfcLookupAction(this, tagGetter, editTexts, index));
    }

    public final void setTagIdText(EditText[] editTexts) {
        Intrinsics.checkParameterIsNotNull(editTexts, "argEditTextViews");
        // The tag id always goes into field 0, while setTagPayloadText below uses field 1.
        setTextFromTag(editTexts, 0, TagIdGetter.INSTANCE);
    }

    public final void setTagPayloadText(EditText[] editTexts) {
        Intrinsics.checkParameterIsNotNull(editTexts, "argEditTextViews");
        setTextFromTag(editTexts, 1, TagPayloadGetter.INSTANCE);
    }

    public final void pickTag(EditText[] editTexts, int index) {
        Intrinsics.checkParameterIsNotNull(editTexts, "argEditTextViews");
        subscribe(Dialogs.dialogPickTag(getActivity()), new TextResultConsumer(editTexts, index));
    }
}
