/*
 * Holds an action code and its string arguments, read by index; the typed getters are all built on
 * getArg.
 */
package net.ixletro.android.taskerm;

/**
 * An action code with its string arguments, as an intent or an editor carries them.
 */
public final class Action {
    private final int code;
    private final String[] args;

    public Action(int code, String[] args) {
        this.code = code;
        this.args = args;
    }

    public final int getCode() {
        return this.code;
    }

    // null when the argument is absent or empty
    public final String getArg(int i) {
        // An index past the end, a null array, a null entry and an empty string all give null. A
        // negative index still throws ArrayIndexOutOfBoundsException.
        if (this.args == null || i >= this.args.length || this.args[i] == null || this.args[i].length() == 0) {
            return null;
        }
        return this.args[i];
    }

    public final IntArg getIntArg(int i) {
        // An absent argument hands Integer.parseInt a null, which throws NumberFormatException, as
        // does non-numeric text; "7" gives 7.
        return new IntArg(Integer.parseInt(getArg(i)));
    }

    public final boolean getBoolArg(int i) {
        // Any non-zero number counts as true, so "2" and "-1" are true and "0" is false.
        return getIntArg(i).getValue() != 0;
    }

    public final AppArg getAppArg(int i) {
        return new AppArg(getArg(i));
    }
}
