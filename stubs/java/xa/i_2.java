package xa;

import kotlin.jvm.internal.Lambda;

/** Shrunk name of Kotlin's {@link Lambda}, the base of compiled lambdas (arity in the constructor). */
public abstract class i_2 extends Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
