// Stand-in for the Firebase Crashlytics SDK's FirebaseCrashlytics (not served here), as
// AppUtils.setCrashlyticsUser uses it: setCustomKey(key, value), and the written-out setUserId reaches
// the user metadata as core.controller.userMetadata. Nothing is reported anywhere: the user id
// (userMetadata.storedUserId once written, userMetadata.userId before) and the custom keys
// (userMetadata.customKeys) stay in memory for test code to read.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

public class FirebaseCrashlytics {
    public final CrashlyticsCore core = new CrashlyticsCore();

    public void setCustomKey(String key, String value) {
        core.controller.userMetadata.customKeys.put(key, KeysMap.sanitizeString(value, UserMetadata.MAX_ATTRIBUTE_SIZE));
    }
}
