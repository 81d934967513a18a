// Stand-in for the Firebase Crashlytics SDK's user-data writer task (UserMetadata's
// serializeUserDataIfNeeded as setUserId submits it; not served here), which
// AppUtils.setCrashlyticsUser submits as SerializeUserDataTask(0, metadata): kind 0 (the only one)
// writes the marked user id of the metadata to its storedUserId field and clears the mark.
package com.google.firebase.crashlytics.internal.metadata;

public final class SerializeUserDataTask implements Runnable {
    private final int kind;
    private final UserMetadata metadata;

    public SerializeUserDataTask(int kind, UserMetadata metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        if (kind != 0) throw new IllegalStateException("unknown task kind " + kind);
        synchronized (metadata.userId) {
            if (metadata.userId.isMarked()) {
                String id = metadata.userId.getReference();
                metadata.storedUserId = id;
                metadata.userId.set(id, false);
            }
        }
    }
}
