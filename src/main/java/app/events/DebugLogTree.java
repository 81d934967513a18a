package app.events;

import timber.log.Timber;

/**
 * Concrete final subclass of Timber.DebugTree that adds no members.
 */
public final class DebugLogTree extends Timber.DebugTree {
}
