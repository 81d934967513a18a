// Stand-in for the PRDownloader library's no-op database helper (not served here), under the
// shrunk name MyApplication builds as q_2(24) (the int is R8's merge selector): downloads are not
// recorded anywhere, so it has no members.
package mb;

public final class q_2 {
    public q_2(int kind) {
    }
}
