/*
 * A zero-argument task that asks ActivityNFCTag for a tag and waits for the request to complete.
 * It then applies tagGetter to the tag and hands the resulting text to SetTextAction on the main
 * thread. SetTextAction reads editTexts and index back from this object.
 */
package com.fenvolia.taskerm.helper.actions;

import android.widget.EditText;

import com.fenvolia.taskerm.nfc.ActivityNFCTag;
import com.fenvolia.taskerm.nfc.NFCTagTasker;
import com.fenvolia.taskerm.rx.RxUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NfcLookupAction extends Lambda implements Function0 {
    final EditText[] editTexts;
    final EventEditHelper helper;
    final int index;
    final Function1 tagGetter;

    @Override
    public Object invoke() {
        lookupTagAndSet();
        return Unit.INSTANCE;
    }

    public final void lookupTagAndSet() {
        // blockingGet waits on the calling thread, which is why EventEditHelper starts this task
        // through runInBackground.
        NFCTagTasker tag = ActivityNFCTag.Companion.requestTag(this.helper.getActivity()).blockingGet().getTag();
        // If no tag arrives, or the getter returns null, the field is left untouched.
        if (tag != null) {
            String str = (String) this.tagGetter.invoke(tag);
            if (str != null) {
                RxUtils.runOnMainThread(new SetTextAction(str, this));
            }
        }
    }

    NfcLookupAction(EventEditHelper helper, Function1 tagGetter, EditText[] editTexts, int index) {
        super(0);
        this.helper = helper;
        this.tagGetter = tagGetter;
        this.editTexts = editTexts;
        this.index = index;
    }
}
