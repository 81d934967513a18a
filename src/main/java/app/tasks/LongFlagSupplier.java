/*
 * Supplies a Long through the shared INSTANCE: get reads FlagDefinitions.all, calls getClass() on
 * the value of j7_2.t.b(), then unboxes l7_2.F.b() and returns it.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.l7_2;

import java.util.List;

public final class LongFlagSupplier implements Supplier {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override // app.tasks.Supplier
    public final Object get() {
        List definitions = FlagDefinitions.all;
        ((l7_2) j7_2.t.b()).getClass();
        return ((Long) l7_2.F.b()).longValue();
    }
}
