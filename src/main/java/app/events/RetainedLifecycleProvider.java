package app.events;

import javax.inject.Provider;

/**
 * Each get call builds a new RetainedLifecycleImpl; nothing is cached here.
 */
public final class RetainedLifecycleProvider implements Provider<Object> {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
