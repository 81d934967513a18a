package app.events;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import java.util.Collections;
import java.util.Set;

/**
 * Holds one provider per singleton dependency. Each field is tied to one SwitchingProvider id.
 */
public final class SingletonComponentImpl implements ApplicationComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ia.a_2 {

    public final SingletonComponentImpl self = this;
    public final dagger.hilt.android.internal.managers.c_2 applicationContextModule;
    public la.a_2 contextProvider;
    public la.a_2 configProvider;
    public la.a_2 okHttpClientProvider;
    public la.a_2 converterFactoryProvider;
    public la.a_2 retrofitProvider;
    public la.a_2 apiClientProvider;

    public SingletonComponentImpl(dagger.hilt.android.internal.managers.c_2 applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // SwitchingProvider reads the other fields only inside get, so these fields can be
        // assigned in any order, as long as all are set before the first get.
        contextProvider = ja.a_2.a(new SwitchingProvider(this, 3));
        configProvider = ja.a_2.a(new SwitchingProvider(this, 4));
        okHttpClientProvider = ja.a_2.a(new SwitchingProvider(this, 2));
        converterFactoryProvider = ja.a_2.a(new SwitchingProvider(this, 5));
        retrofitProvider = ja.a_2.a(new SwitchingProvider(this, 1));
        apiClientProvider = ja.a_2.a(new SwitchingProvider(this, 0));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedComponentImpl(this);
    }
}
