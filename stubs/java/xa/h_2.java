package xa;

import kotlin.jvm.internal.Lambda;

/**
 * Shrunk name of Kotlin's FunctionReferenceImpl (a function reference bound to a receiver) as the
 * recovered code uses it: the constructor takes the arity, receiver, owner class, name and
 * signature, and the field {@code t_2} is the bound receiver.
 */
public abstract class h_2 extends Lambda<Object> {
    public final Object t_2;

    public h_2(int arity, Object receiver, Class<?> owner, String name, String signature) {
        super(arity);
        this.t_2 = receiver;
    }
}
