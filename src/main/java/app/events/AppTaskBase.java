package app.events;

import app.support.TaskBase;

/**
 * Concrete final subclass of TaskBase that adds no members.
 */
public final class AppTaskBase extends TaskBase {
}
