/*
 * Holds two int constants assigned once in the static initializer.
 */
package app.res;

public final class DimenIds {
    public static final int firstDimen;

    public static final int secondDimen;

    static {
        firstDimen = 2131165277;
        secondDimen = 2131165278;
    }
}
