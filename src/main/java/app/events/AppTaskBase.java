package app.events;

import timber.log.Timber;

/**
 * Concrete final subclass of Timber.DebugTree that adds no members.
 */
public final class AppTaskBase extends Timber.DebugTree {
}
