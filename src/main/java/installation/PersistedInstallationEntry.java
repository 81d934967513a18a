/*
 * Immutable value record of one installation's state: its id, registration status, auth and
 * refresh tokens, expiresInSecs and tokenCreationEpochInSecs, and an error string. Equality,
 * hashing and the text form all cover the same seven fields in the same order, so two entries are
 * equal exactly when every field matches. A static initializer also builds an entry through the
 * f4_2 builder when the class loads.
 */
package installation;

import androidx.appcompat.widget.f4_2;

public final class PersistedInstallationEntry {
    public static final int UNSET = 0;
    public final String authToken;
    public final String fisError;
    public final String firebaseInstallationId;
    public final long tokenCreationEpochInSecs;
    public final String refreshToken;
    public final long expiresInSecs;
    public final RegistrationStatus registrationStatus;

    /**
     * No argument is checked. The string fields may be null, but registrationStatus must not be,
     * because equals and hashCode call methods on it.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
        String installationId = this.firebaseInstallationId;
        // Each string field is compared null-safely: two nulls match, while a null and a value do
        // not. The first mismatch returns false.
        if (installationId == null ? other.firebaseInstallationId == null : installationId.equals(other.firebaseInstallationId)) {
            if (!this.registrationStatus.equals(other.registrationStatus)) {
                return false;
            }
            String token = this.authToken;
            if (token == null ? other.authToken == null : token.equals(other.authToken)) {
                String refresh = this.refreshToken;
                if (refresh == null ? other.refreshToken == null : refresh.equals(other.refreshToken)) {
                    if (this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                        String error = this.fisError;
                        if (error == null ? other.fisError == null : error.equals(other.fisError)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String installationId = this.firebaseInstallationId;
        // A null string contributes 0 to the hash, in line with equals treating two nulls as
        // equal.
        int idHash = installationId == null ? 0 : installationId.hashCode();
        int statusHash = this.registrationStatus.hashCode();
        String token = this.authToken;
        int authTokenHash = token == null ? 0 : token.hashCode();
        String refresh = this.refreshToken;
        int refreshTokenHash = refresh == null ? 0 : refresh.hashCode();
        long expires = this.expiresInSecs;
        // Each step XORs the next field's hash into the running value and multiplies by 1000003,
        // starting from idHash ^ 1000003. A long is folded to 32 bits by XORing its high and low
        // halves, so an expiresInSecs of 3600 contributes 3600, and only values above 2^32-1 mix
        // in a high half.
        int partial = (((((((((idHash ^ 1000003) * 1000003) ^ statusHash) * 1000003) ^ authTokenHash) * 1000003) ^ refreshTokenHash) * 1000003) ^ ((int) (expires ^ (expires >>> 32)))) * 1000003;
        long created = this.tokenCreationEpochInSecs;
        int combined = (partial ^ ((int) (created ^ (created >>> 32)))) * 1000003;
        String error = this.fisError;
        // The last field is XORed in without a further multiply, so fisError changes the final
        // bits directly.
        return combined ^ (error != null ? error.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints every field, including both tokens, in the same order that equals compares them.
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        sb.append(this.fisError);
        sb.append("}");
        return sb.toString();
    }

    static {
        // Builds a default entry once when the class is loaded.
        f4_2 builder = new f4_2();
        builder.f = 0L;
        builder.j(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.g();
    }
}
