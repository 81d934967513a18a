package wa;

import kotlin.jvm.functions.Function0;

/** Shrunk name of Kotlin's {@link Function0}; {@code c()} is its invoke. */
public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
