package app.events;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import com.onesignal.i4_2;
import com.onesignal.x3_2;

import ec.z_2;

import java.lang.reflect.Type;

/**
 * A single wrapper whose delegate's type depends on which method is used. Each accessor casts
 * delegate to its own expected type and throws if it is anything else.
 */
public class CollectionItemInfoCompat implements n9.b_2, ec.f_2 {

    public final Object delegate;

    /**
     * Obtains the info for a node that is a collection item; it is never marked as a heading.
     *
     * @param rowIndex      The row index at which the item is located.
     * @param rowSpan       The number of rows the item spans.
     * @param columnIndex   The column index at which the item is located.
     * @param columnSpan    The number of columns the item spans.
     * @param selected      Whether the collection item is in the selected state.
     * @return An info instance.
     */
    public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan,
            int columnIndex, int columnSpan, boolean selected) {
        // This always passes false for the heading flag, so obtained items are never headings.
        return new CollectionItemInfoCompat(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    public CollectionItemInfoCompat(Object delegate) {
        this.delegate = delegate;
    }

    public o0.j_2 getMenuItem(int index) {
        return null;
    }

    public o0.j_2 getContextMenuItem(int index) {
        return null;
    }

    public boolean performAction(int action, int argument, Bundle args) {
        return false;
    }

    @Override
    public Object a(z_2 call) {
        ec.i_2 result = new ec.i_2(call);
        call.i(new ec.h_2(this, 1, result));
        return result;
    }

    @Override
    public Type b() {
        return (Type) this.delegate;
    }

    @Override
    public String g() {
        // delegate must be an x3_2; the getClass call throws if it is null.
        x3_2 preferencesService = (x3_2) this.delegate;
        preferencesService.getClass();
        String prefsName = i4_2.a;
        // Returns "en" when no PREFS_OS_LANGUAGE value is stored.
        return i4_2.f(prefsName, "PREFS_OS_LANGUAGE", "en");
    }

    public CollectionItemInfoCompat() {
        // API 26 and later gets an o0.m_2 delegate; older versions get o0.l_2.
        if (Build.VERSION.SDK_INT >= 26) {
            delegate = new o0.m_2(this);
        } else {
            delegate = new o0.l_2(this);
        }
    }
}
