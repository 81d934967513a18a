// Stand-in for the PRDownloader library's ComponentHolder (not served here), under the shrunk name
// MyApplication fills: f = the one instance; a = read timeout (ms), b = connect timeout (ms),
// c = user agent, d = HTTP client, e = database helper.
package z3;

public final class a_2 {
    public static final a_2 f = new a_2();

    public int a = 20000;
    public int b = 20000;
    public String c;
    public y3.a_2 d;
    public mb.q_2 e;
}
