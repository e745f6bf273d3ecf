/*
 * Wraps two user prompts as RxJava Singles that complete once the user acts. One is a list dialog
 * whose click or cancel fires a SingleSubject. The other is an NFC tag request whose result is
 * mapped to the tag payload and hex id.
 */
package com.fenvolia.taskerm.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenvolia.taskerm.nfc.ActivityNFCTag;
import com.fenvolia.taskerm.nfc.NFCTagResult;
import com.fenvolia.taskerm.nfc.NFCTagTasker;
import com.fenvolia.taskerm.util.ResultPair;
import com.fenvolia.taskerm.util.TextValue;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.subjects.SingleSubject;

import java.util.List;
import java.util.NoSuchElementException;

public final class Dialogs {
    /**
     * A click gives the item; a cancel gives a cancelled result.
     */
    public static final Single<SingleChoiceResult<String>> dialogSingleChoice(SingleChoiceDialogArgs args) {
        // A SingleSubject keeps only the first onSuccess, so the caller sees exactly one result
        // even if the dialog reports more than once.
        final SingleSubject<SingleChoiceResult<String>> result = SingleSubject.create();
        final List<String> items = args.getItems();
        // Checked item -1 starts with nothing selected, so the first tap fires onClick with a
        // valid index into items.
        new AlertDialog.Builder(args.getContext()).setTitle(args.getTitle()).setSingleChoiceItems(items.toArray(new String[0]), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.onSuccess(new SingleChoiceResult<>(SingleChoiceResult.Status.Chosen, items.get(which)));
                dialog.dismiss();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Fires on back press or an outside touch, not on the dismiss called after a
                // click.
                result.onSuccess(new SingleChoiceResult<String>(SingleChoiceResult.Status.Cancelled, null));
            }
        }).show();
        return result;
    }

    /**
     * Gives the payload and the id of a tag that ActivityNFCTag reads; no tag is an error.
     */
    public static final Single<ResultPair<String, TextValue>> dialogPickTag(Context context) {
        return ActivityNFCTag.Companion.requestTag(context).map(new Function<NFCTagResult, ResultPair<String, TextValue>>() {
            @Override
            public ResultPair<String, TextValue> apply(NFCTagResult result) {
                NFCTagTasker tag = result.getTag();
                // A closed request arrives as a result without a tag; throwing here turns it into
                // an error on the returned Single.
                if (tag == null) {
                    throw new NoSuchElementException("no tag");
                }
                return new ResultPair<>(tag.getPayload(), new TextValue(tag.getIdString()));
            }
        });
    }
}
