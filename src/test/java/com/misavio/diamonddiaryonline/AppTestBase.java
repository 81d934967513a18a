package com.misavio.diamonddiaryonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.balysv.materialripple.MaterialRippleLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/** Shared by the app's tests: one stand-in server per class, the app pointed at it. */
public abstract class AppTestBase {
    protected static ApiStubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        Context app = RuntimeEnvironment.getApplication();
        // As on a device, the installed app carries its signing certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        app.getSharedPreferences("DD_FOREVER_PREFS", Context.MODE_PRIVATE).edit()
                .putString("serverUrl", server.baseUrl()).commit();
        app.getSharedPreferences("DD_PREFS", Context.MODE_PRIVATE).edit()
                .putString("serverUrl", server.baseUrl()).commit();
    }

    /** Posts a JSON body to the stand-in server, as the app does, and returns the reply. */
    protected static String post(String path, String json) throws Exception {
        java.net.HttpURLConnection http =
                (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Creates an account on the server and stores its login reply as a signed-in user who chose to
     * stay signed in, as the sign-in screen leaves it; role "0" regular, "1" manager.
     */
    protected static String signIn(String email, String role) throws Exception {
        post("createUser", "{\"name\":\"Tester\",\"email\":\"" + email + "\",\"password\":\"pw\",\"role\":\"" + role + "\"}");
        String login = post("login", "{\"email\":\"" + email + "\",\"password\":\"pw\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("DD_PREFS", Context.MODE_PRIVATE).edit()
                .putString("LoginRes", login).putBoolean("keepLogin", true).commit();
        return login;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A ripple layout hands its click listener to its child, which a tap reaches.
        if (view instanceof MaterialRippleLayout) {
            view = ((MaterialRippleLayout) view).getChildAt(0);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
