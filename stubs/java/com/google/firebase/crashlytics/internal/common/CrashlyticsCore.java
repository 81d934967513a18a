// Stand-in for the Firebase Crashlytics SDK's CrashlyticsCore (not served here): only the
// controller that FirebaseCrashlytics' written-out setUserId goes through.
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsCore {
    public final CrashlyticsController controller = new CrashlyticsController();
}
