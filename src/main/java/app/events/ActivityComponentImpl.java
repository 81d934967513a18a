package app.events;

import android.app.Activity;

/**
 * Activity-level component. It keeps its parent singleton and retained components plus the
 * activity it was built for, and self refers back to this instance.
 */
public final class ActivityComponentImpl implements ActivityComponent, ga.a_2,
        dagger.hilt.android.internal.managers.h_2, ia.a_2 {

    public final ActivityComponentImpl self = this;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }
}
