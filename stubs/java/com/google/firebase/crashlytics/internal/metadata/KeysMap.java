// Stand-in for the Firebase Crashlytics SDK's KeysMap (not served here), with the sanitizer
// AppUtils calls: sanitizeString(value, maxLength) trims the value and cuts it to maxLength
// characters.
package com.google.firebase.crashlytics.internal.metadata;

public final class KeysMap {
    private KeysMap() {
    }

    public static String sanitizeString(String value, int maxLength) {
        if (value == null) return null;
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
