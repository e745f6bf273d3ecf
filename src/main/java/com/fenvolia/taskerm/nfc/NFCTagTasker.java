/*
 * Holds the raw id and first NDEF message of a read tag and turns them into strings: the id as hex
 * and the payload as text.
 */
package com.fenvolia.taskerm.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * A tag that was read: its id and its first NDEF message.
 */
public final class NFCTagTasker {
    private final byte[] id;
    private final NdefMessage message;

    public NFCTagTasker(byte[] id, NdefMessage message) {
        this.id = id;
        this.message = message;
    }

    public final String getIdString() {
        StringBuilder hex = new StringBuilder();
        for (byte b : this.id) {
            // Each byte becomes two upper-case hex digits, with negatives taken unsigned, so bytes
            // 4 and -95 give "04A1".
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * The text of the first record, without the language code of a text record; null without one.
     */
    public final String getPayload() {
        if (this.message == null || this.message.getRecords().length == 0) {
            return null;
        }
        NdefRecord record = this.message.getRecords()[0];
        byte[] payload = record.getPayload();
        if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT) && payload.length > 0) {
            // In the NDEF text record layout, the status byte's low six bits give the language
            // code length and bit 7 selects UTF-16. For status 2 with "en", the text starts at
            // index 3.
            int start = 1 + (payload[0] & 0x3F);
            return new String(payload, start, payload.length - start, Charset.forName((payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16"));
        }
        return new String(payload, Charset.forName("UTF-8"));
    }
}
