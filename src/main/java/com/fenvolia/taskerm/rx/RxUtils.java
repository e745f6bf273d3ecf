/*
 * Posts a block to the main thread; even when called from the main thread, it runs later, never
 * inline.
 */
package com.fenvolia.taskerm.rx;

import kotlin.jvm.functions.Function0;

public final class RxUtils {
    public static final void runOnMainThread(final Function0 block) {
        RxHandlers.handler.post(new Runnable() {
            @Override
            public void run() {
                block.invoke();
            }
        });
    }
}
