/*
 * Bridges a tag read to RxJava. requestTag stores a fresh subject in the static pending slot and
 * starts this activity. While resumed, the activity receives tags through foreground dispatch and
 * answers the slot with the first tag's id and first NDEF message. Closing the activity answers
 * with no tag, and answer clears the slot, so each request gets one result.
 */
package com.fenvolia.taskerm.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * Asks for an NFC tag and answers the pending request with it, or with no tag when closed.
 */
public final class ActivityNFCTag extends Activity {
    public static final Companion Companion = new Companion();
    /**
     * One request at a time: a new requestTag replaces the subject, and this code never answers
     * the older one.
     */
    private static SingleSubject<NFCTagResult> pending;
    private NfcAdapter adapter;

    public static final class Companion {
        public final Single<NFCTagResult> requestTag(Context context) {
            SingleSubject<NFCTagResult> result = SingleSubject.create();
            synchronized (ActivityNFCTag.class) {
                pending = result;
            }
            // NEW_TASK lets a non-activity context, such as a service, start this activity.
            context.startActivity(new Intent(context, ActivityNFCTag.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return result;
        }
    }

    private static synchronized void answer(NFCTagResult result) {
        if (pending != null) {
            pending.onSuccess(result);
            pending = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Hold an NFC tag to the device");
        setContentView(text);
        this.adapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adapter != null) {
            // SINGLE_TOP routes the dispatched tag to onNewIntent on this instance instead of a
            // new one. FLAG_MUTABLE lets the system add the tag extras to the intent.
            Intent intent = new Intent(this, ActivityNFCTag.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.adapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE), null, null);
        }
    }

    @Override
    protected void onPause() {
        if (this.adapter != null) {
            // Foreground dispatch may only be on while the activity is resumed, so it is turned
            // off before super.onPause.
            this.adapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        // Intents without a tag id are ignored, and the screen stays up waiting.
        if (id != null) {
            Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            answer(new NFCTagResult(new NFCTagTasker(id, messages != null && messages.length > 0 ? (NdefMessage) messages[0] : null)));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // This also runs after a tag answer, but the slot is already null then, so only a close
        // without a tag yields the empty result.
        answer(new NFCTagResult(null));
        super.onDestroy();
    }
}
