/*
 * Holds three int constants, each assigned once in the static initializer.
 */
package app.res;

public final class LayoutIds {
    public static final int firstLayout;

    public static final int secondLayout;

    public static final int thirdLayout;

    static {
        firstLayout = 2130968629;
        secondLayout = 2130969171;
        thirdLayout = 2130969402;
    }
}
