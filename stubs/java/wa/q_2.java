package wa;

import kotlin.jvm.functions.Function3;

/** Shrunk name of Kotlin's {@link Function3}; {@code j(a, b, c)} is its invoke. */
public interface q_2 extends Function3<Object, Object, Object, Object> {
    Object j(Object a, Object b, Object c);

    @Override
    default Object invoke(Object a, Object b, Object c) {
        Object result = j(a, b, c);
        // Kotlin callers take a lambda's result as kotlin.Unit, which ma.l_2 stands for.
        return result == ma.l_2.a ? kotlin.Unit.INSTANCE : result;
    }
}
