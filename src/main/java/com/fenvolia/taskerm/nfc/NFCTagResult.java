/*
 * Wraps what ActivityNFCTag read, so a closed request can still succeed with a null tag.
 */
package com.fenvolia.taskerm.nfc;

public final class NFCTagResult {
    private final NFCTagTasker tag;

    // tag is null when none was read
    public NFCTagResult(NFCTagTasker tag) {
        this.tag = tag;
    }

    public final NFCTagTasker getTag() {
        return this.tag;
    }
}
