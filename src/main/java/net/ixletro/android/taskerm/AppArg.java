/*
 * Holds a package name taken from an action argument; Action.getAppArg passes null when the
 * argument is absent or empty.
 */
package net.ixletro.android.taskerm;

public final class AppArg {
    private final String packageName;

    public AppArg(String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
