// Stand-in for the Firebase Remote Config SDK's FirebaseRemoteConfigSettings and its Builder (not
// served here; R8 put them under this emoji2 name), as HomeActivity uses them: x_2(4) is a builder
// (the int is R8's merge selector and means nothing here), b = the minimum fetch interval in
// seconds, x_2(builder) the built settings.
package androidx.emoji2.text;

public final class x_2 {
    public long b;

    public x_2(int kind) {
    }

    public x_2(x_2 builder) {
        this.b = builder.b;
    }
}
