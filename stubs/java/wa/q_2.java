package wa;

import kotlin.jvm.functions.Function3;

/** Shrunk name of Kotlin's {@link Function3}; {@code j(a, b, c)} is its invoke. */
public interface q_2 extends Function3<Object, Object, Object, Object> {
    Object j(Object a, Object b, Object c);

    @Override
    default Object invoke(Object a, Object b, Object c) {
        return j(a, b, c);
    }
}
