/*
 * Supplies a Boolean through the shared INSTANCE: get reads FlagDefinitions.all, calls b() through
 * the static chain on ka_2 and calls getClass() on that result, then unboxes ma_2.a.b() and
 * returns it.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.measurement.ma_2;

import java.util.List;

public final class BooleanFlagSupplier implements Supplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override // app.tasks.Supplier
    public final Object get() {
        List definitions = FlagDefinitions.all;
        ((ma_2) (la_2) ka_2.t.s.b()).getClass();
        return ((Boolean) ma_2.a.b()).booleanValue();
    }
}
