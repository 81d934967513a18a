package xa;

/** Shrunk name of Kotlin's {@code Ref.ObjectRef}: a mutable box; {@code s} is its element. */
public final class s_2 {
    public Object s;
}
