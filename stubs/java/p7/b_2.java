// Stand-in for the Firebase Crashlytics SDK's key sanitizer (not served here), under the shrunk
// name AppUtils calls: b(maxLength, value) trims the value and cuts it to maxLength characters.
package p7;

public final class b_2 {
    private b_2() {
    }

    public static String b(int maxLength, String value) {
        if (value == null) return null;
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
