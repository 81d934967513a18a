/*
 * Groups four mutable switch fields; copyFrom assigns all four fields of its second argument onto
 * its first.
 */
package app.widget;

public final class SwitchState {
    public int mode;
    public int phase;
    public float position;
    public float progress;

    public static void copyFrom(SwitchState from, SwitchState to) {
        from.getClass();
        from.progress = to.progress;
        from.mode = to.mode;
        from.phase = to.phase;
        from.position = to.position;
    }
}
