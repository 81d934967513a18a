package m5;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shrunk name under which the recovered code calls the Kotlin runtime checks
 * ({@link Intrinsics}) and two collection builders of the Kotlin standard library.
 */
public final class d_2 {
    private d_2() {
    }

    /** checkNotNullParameter */
    public static void l(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void d0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> R(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** arrayListOf(vararg) */
    @SafeVarargs
    public static <T> ArrayList<T> d(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
