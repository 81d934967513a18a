package wa;

import kotlin.jvm.functions.Function0;

/** Shrunk name of Kotlin's {@link Function0}; {@code c()} is its invoke. */
public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        Object result = c();
        // Kotlin callers take a lambda's result as kotlin.Unit, which ma.l_2 stands for.
        return result == ma.l_2.a ? kotlin.Unit.INSTANCE : result;
    }
}
