package app.events;

import androidx.lifecycle.u0_2;

import java.util.Collections;
import java.util.Set;

/**
 * Activity base class whose component manager is created lazily on the first call to c.
 */
public abstract class HiltBaseActivity extends BaseLocaleActivity implements ia.b_2 {

    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        l(new g.k_2(this, 1));
    }

    @Override
    public final Object c() {
        // Double-checked locking. Because the field is volatile, the unlocked first read sees
        // either null or a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }

        return componentManager.c();
    }

    @Override
    public final u0_2 j() {
        // Wraps the default ViewModel factory in ga.f_2, together with a builder made from the
        // singleton and retained components. The key set starts empty.
        u0_2 defaultFactory = super.j();
        ActivityComponentImpl component = (ActivityComponentImpl) (ga.a_2) com.bumptech.glide.e_2.B(ga.a_2.class,
                this);
        component.getClass();
        Set keys = Collections.emptySet();
        ActivityRetainedComponentImpl retainedComponent = component.activityRetainedComponent;
        SingletonComponentImpl singletonComponent = component.singletonComponent;
        j2.h_2 viewModelComponentBuilder = new j2.h_2(singletonComponent, retainedComponent);
        t6.g_2 factoryParts = new t6.g_2(keys, 14, viewModelComponentBuilder);
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        Set viewModelKeys = (Set) factoryParts.t;
        defaultFactory.getClass();
        fa.a_2 componentBuilder = (fa.a_2) factoryParts.u;
        return new ga.f_2(viewModelKeys, defaultFactory, componentBuilder);
    }
}
