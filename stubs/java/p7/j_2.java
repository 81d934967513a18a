// Stand-in for the Firebase Crashlytics SDK's user-id writer task (not served here), under the
// shrunk name AppUtils.setCrashlyticsUser submits as j_2(0, metadata): kind 0 (the only one) writes
// the marked user id of the metadata to its userId field and clears the mark.
package p7;

import k7.d_2;

public final class j_2 implements Runnable {
    private final int kind;
    private final d_2.UserMetadata metadata;

    public j_2(int kind, d_2.UserMetadata metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        if (kind != 0) throw new IllegalStateException("unknown task kind " + kind);
        synchronized (metadata.g) {
            if (metadata.g.isMarked()) {
                String id = metadata.g.getReference();
                metadata.userId = id;
                metadata.g.set(id, false);
            }
        }
    }
}
