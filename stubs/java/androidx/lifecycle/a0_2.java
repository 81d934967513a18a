package androidx.lifecycle;

/**
 * Shrunk name of {@link MutableLiveData} as the recovered Java code calls it: {@code h} is
 * setValue and {@code d} is getValue.
 */
public class a0_2<T> extends MutableLiveData<T> {
    public void h(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
