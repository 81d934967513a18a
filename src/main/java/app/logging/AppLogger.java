/*
 * Wraps Timber: each static method logs at a fixed level through a %s format. A tree reaches
 * Timber by being added to handlers, whose add override plants it before storing it.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The app's logger. Messages go to the trees in {@link #handlers}; adding a tree there plants it.
 */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger();

    /**
     * Only add(Tree) plants a tree. ArrayList's addAll and add(index, tree) skip this override,
     * and removing a tree from the list leaves it planted.
     */
    public final List<Timber.Tree> handlers = new ArrayList<Timber.Tree>() {
        @Override
        public boolean add(Timber.Tree tree) {
            Timber.plant(tree);
            return super.add(tree);
        }
    };

    private AppLogger() {
    }

    public static void log(Object message) {
        // Passing the message as an argument keeps any % in its text from being read as a format
        // specifier.
        Timber.d("%s", message);
    }

    public static void log(Throwable error, String message) {
        Timber.e(error, "%s", message);
    }

    public static void logInfo(String message) {
        Timber.i("%s", message);
    }

    public static void logDebug(String message) {
        Timber.d("%s", message);
    }

    public static void logException(Throwable error) {
        Timber.e(error);
    }

    public static void logParams(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Timber.d("%s = %s", entry.getKey(), entry.getValue());
        }
    }
}
