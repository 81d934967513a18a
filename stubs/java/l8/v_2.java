// Stand-in for the Firebase Crashlytics SDK's background worker (not served here), under the
// shrunk name AppUtils calls: u(task) = submit. The stand-in's tasks only write memory, so u runs
// the task at once on the caller's thread.
package l8;

public final class v_2 {
    public void u(Runnable task) {
        task.run();
    }
}
