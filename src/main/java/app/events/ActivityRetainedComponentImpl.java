package app.events;

public final class ActivityRetainedComponentImpl implements da.a_2,
        dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, ia.a_2 {

    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public la.a_2 lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // lifecycleProvider wraps a provider whose get builds a fresh ga.g_2 on every call.
        lifecycleProvider = ja.a_2.a(new ActivityComponentBuilderProvider());
    }
}
