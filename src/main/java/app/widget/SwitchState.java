package app.widget;

public final class SwitchState {
    public int mode;
    public int phase;
    public float position;
    public float progress;

    /**
     * Copies all four fields of the second argument into the first.
     */
    public static void copyFrom(SwitchState target, SwitchState source) {
        target.progress = source.progress;
        target.mode = source.mode;
        target.phase = source.phase;
        target.position = source.position;
    }
}
