/*
 * Supplies a Boolean through the shared INSTANCE, following the same steps as BooleanFlagSupplier
 * with the o8_2 and p8_2 chain. get reads FlagDefinitions.all, calls getClass() on that chain's
 * result, then returns q8_2.a.b() unboxed.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.q8_2;

import java.util.List;

public final class SecondBooleanFlagSupplier implements Supplier {
    public static final SecondBooleanFlagSupplier INSTANCE = new SecondBooleanFlagSupplier();

    @Override // app.tasks.Supplier
    public final Object get() {
        List definitions = FlagDefinitions.all;
        ((q8_2) (p8_2) o8_2.t.s.b()).getClass();
        return ((Boolean) q8_2.a.b()).booleanValue();
    }
}
