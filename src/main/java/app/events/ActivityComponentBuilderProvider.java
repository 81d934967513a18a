package app.events;

/**
 * Each get call builds a new RetainedLifecycleImpl; nothing is cached here.
 */
public final class ActivityComponentBuilderProvider implements la.a_2 {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
