/*
 * Holds an Android Bundle as an argument value and returns it as given, possibly null.
 */
package net.ixletro.android.taskerm;

import android.os.Bundle;

public final class BundleArg {
    private final Bundle bundle;

    public BundleArg(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }
}
