/*
 * Runs the signed-out start of the app under Robolectric: the splash language dialog, registering,
 * logging in, a wrong password and a forgotten password. The auth screens are driven inside
 * AuthActivity's navigation host: register() taps the register link, fills the form, picks manager
 * and submits, then waits until navigation returns to login, which the later tests build on. Input
 * goes through the base class's click and type. Server round trips are awaited with waitUntil.
 * Results are read from the nav destination, started intents, toasts, shown dialogs and
 * preferences read through AppUtils.
 */
package com.misavio.diamonddiaryonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.misavio.diamonddiary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.utils.AppUtils;

/** The start: launcher, language pick, register, log in, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends AppTestBase {

    /**
     * Idles after setup so work posted while the activity was created runs before the test acts.
     */
    private AuthActivity openAuth() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static NavController nav(AuthActivity activity) {
        return Navigation.findNavController(activity, R.id.auth_nav_host_fragment);
    }

    private void register(AuthActivity auth, String name, String email, String password) {
        click(auth, R.id.tvRegister);
        assertEquals(R.id.registerFragment, nav(auth).getCurrentDestination().getId());
        type(auth, R.id.edtName, name);
        type(auth, R.id.edtEmail, email);
        type(auth, R.id.edtPassword, password);
        click(auth, R.id.rbManager);
        click(auth, R.id.mrlRegister);
        // Registering is a network round trip; arriving back on login marks that it worked.
        waitUntil(() -> nav(auth).getCurrentDestination().getId() == R.id.loginFragment);
    }

    @Test
    public void firstStartLanguagePickOpensSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        DialogListExtKt.getListAdapter(dialog).getItemCount();
        // picks "हिंदी"
        ((com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter)
                DialogListExtKt.getListAdapter(dialog)).itemClicked(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, AppUtils.getIntForeverPref(splash, "app_lang", -1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registerThenLogInReachesHome() {
        AuthActivity auth = openAuth();
        register(auth, "Ravi", "ravi@example.com", "secret1");
        assertEquals(auth.getString(R.string.ac_created), ShadowToast.getTextOfLatestToast());

        type(auth, R.id.edtEmail, "ravi@example.com");
        type(auth, R.id.edtPassword, "secret1");
        // Ticks "keep me signed in", which later shows as keepLogin being true.
        click(auth, R.id.cbKeepSignedIn);
        click(auth, R.id.tvSignIn);
        waitUntil(auth::isFinishing);
        Intent home = shadowOf(auth).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Context app = auth.getApplicationContext();
        assertTrue(AppUtils.getBooleanPref(app, "keepLogin", false));
        // Role "1" matches the manager choice made in register().
        assertEquals("1", AppUtils.getUserDetails(auth).getRole());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        AuthActivity auth = openAuth();
        register(auth, "Mina", "mina@example.com", "right");
        type(auth, R.id.edtEmail, "mina@example.com");
        type(auth, R.id.edtPassword, "wrong");
        click(auth, R.id.tvSignIn);
        // The failed login shows the server's message in an AlertDialog. The test waits for it,
        // then checks that the app stayed on login and stored no login reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(auth.isFinishing());
        assertEquals(R.id.loginFragment, nav(auth).getCurrentDestination().getId());
        assertEquals(null, AppUtils.getStringPref(auth, "LoginRes", ""));
    }

    @Test
    public void forgotPasswordForKnownEmailToastsAndGoesBack() {
        AuthActivity auth = openAuth();
        register(auth, "Asha", "asha@example.com", "pw");
        click(auth, R.id.tvForgotPass);
        assertEquals(R.id.forgotPassword, nav(auth).getCurrentDestination().getId());
        type(auth, R.id.edtForPassEmail, "asha@example.com");
        click(auth, R.id.mrlForgotPass);
        // For a known email, the app shows a toast and navigates back to login.
        waitUntil(() -> nav(auth).getCurrentDestination().getId() == R.id.loginFragment);
        assertEquals(auth.getString(R.string.pass_sent_to_mail), ShadowToast.getTextOfLatestToast());
    }
}
