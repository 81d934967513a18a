package wa;

import kotlin.jvm.functions.Function1;

/** Shrunk name of Kotlin's {@link Function1}; {@code m(p)} is its invoke. */
public interface l_2 extends Function1<Object, Object> {
    Object m(Object p);

    @Override
    default Object invoke(Object p) {
        Object result = m(p);
        // Kotlin callers take a lambda's result as kotlin.Unit, which ma.l_2 stands for.
        return result == ma.l_2.a ? kotlin.Unit.INSTANCE : result;
    }
}
