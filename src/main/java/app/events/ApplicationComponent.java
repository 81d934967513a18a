package app.events;

/** The application's singleton component, implemented by SingletonComponentImpl. */
public interface ApplicationComponent {
}
