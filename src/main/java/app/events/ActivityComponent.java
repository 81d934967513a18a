package app.events;

/** The activity component of the app's Hilt graph, implemented by ActivityComponentImpl. */
public interface ActivityComponent extends dagger.hilt.android.components.ActivityComponent {
}
