/*
 * The main-thread step of an NFC lookup. It writes the text into the field at the owning
 * NfcLookupAction's index, reading both the array and the index from that action.
 */
package com.fenvolia.taskerm.helper.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetTextAction extends Lambda implements Function0 {
    final String text;
    final NfcLookupAction lookupAction;

    @Override
    public Object invoke() {
        setText();
        return Unit.INSTANCE;
    }

    public final void setText() {
        this.lookupAction.editTexts[this.lookupAction.index].setText(this.text);
    }

    SetTextAction(String text, NfcLookupAction lookupAction) {
        super(0);
        this.text = text;
        this.lookupAction = lookupAction;
    }
}
