// Stand-in for the Firebase Crashlytics SDK's CrashlyticsController (not served here): only the
// user metadata that FirebaseCrashlytics' written-out setUserId writes.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

public final class CrashlyticsController {
    public final UserMetadata userMetadata = new UserMetadata();
}
