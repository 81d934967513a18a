package ma;

/**
 * Shrunk name of {@code kotlin.Unit} as the recovered lambdas hold it: the value they return. The
 * lambda interfaces in {@code wa} hand Kotlin the real Unit.
 */
public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
