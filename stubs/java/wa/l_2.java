package wa;

import kotlin.jvm.functions.Function1;

/** Shrunk name of Kotlin's {@link Function1}; {@code m(p)} is its invoke. */
public interface l_2 extends Function1<Object, Object> {
    Object m(Object p);

    @Override
    default Object invoke(Object p) {
        return m(p);
    }
}
