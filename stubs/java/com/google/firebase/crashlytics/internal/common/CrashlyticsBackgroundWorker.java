// Stand-in for the Firebase Crashlytics SDK's CrashlyticsBackgroundWorker (not served here), with
// the submit(task) AppUtils calls. The stand-in's tasks only write memory, so submit runs the task
// at once on the caller's thread.
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsBackgroundWorker {
    public void submit(Runnable task) {
        task.run();
    }
}
