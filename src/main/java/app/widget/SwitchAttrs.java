/*
 * Holds a static array of eighteen consecutive integer constants; the class is abstract and has no
 * members besides it.
 */
package app.widget;

public abstract class SwitchAttrs {
    public static final int[] attrs = {2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624,
            2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633,
            2130969634, 2130969635};
}
