// Stand-in for the Firebase Crashlytics SDK's UserMetadata (not served here), with the fields the
// written-out setUserId in AppUtils.setCrashlyticsUser reaches: backgroundWorker, userId (marked until
// written), plus the custom keys FirebaseCrashlytics.setCustomKey puts. Nothing is stored on disk:
// the written user id stays in storedUserId.
package com.google.firebase.crashlytics.internal.metadata;

import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserMetadata {
    public static final int MAX_ATTRIBUTE_SIZE = 1024;

    /** The worker that writes the user id (SerializeUserDataTask). */
    public final CrashlyticsBackgroundWorker backgroundWorker = new CrashlyticsBackgroundWorker();
    /** The user id set last; marked until the worker has written it. */
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    /** The user id as written by the worker. */
    public volatile String storedUserId;
    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
}
