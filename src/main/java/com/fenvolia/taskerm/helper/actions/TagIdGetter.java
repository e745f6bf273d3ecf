/*
 * A single shared function object that maps an NFCTagTasker to its id string. EventEditHelper
 * passes it to NfcLookupAction so that the tag id fills argument field 0.
 */
package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.nfc.NFCTagTasker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TagIdGetter extends Lambda implements Function1 {
    public static final TagIdGetter INSTANCE = new TagIdGetter();

    TagIdGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object tag) {
        return invoke((NFCTagTasker) tag);
    }

    public final String invoke(NFCTagTasker tag) {
        Intrinsics.checkParameterIsNotNull(tag, "receiver$0");
        return tag.getIdString();
    }
}
