package app.events;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds one provider per singleton dependency. Each field is tied to one SwitchingProvider id.
 */
public final class SingletonComponentImpl implements ApplicationComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    public final SingletonComponentImpl self = this;
    public final ApplicationContextModule applicationContextModule;
    public Provider<Object> contextProvider;
    public Provider<Object> configProvider;
    public Provider<Object> okHttpClientProvider;
    public Provider<Object> converterFactoryProvider;
    public Provider<Object> retrofitProvider;
    public Provider<Object> apiClientProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // SwitchingProvider reads the other fields only inside get, so these fields can be
        // assigned in any order, as long as all are set before the first get.
        contextProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        configProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        converterFactoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        apiClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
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
