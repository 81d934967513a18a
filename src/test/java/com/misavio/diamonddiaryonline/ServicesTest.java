/*
 * Robolectric tests of HomeActivity's and MyApplication's service paths. These cover interstitial
 * and native ads, analytics events, the crash-report user id, push ids from subscription changes,
 * remote-config values and the in-app update flow. Tests fill or read static fields such as
 * FirebaseAnalytics.loggedEvents, FirebaseRemoteConfig.serverValues,
 * OneSignal.subscriptionObservers and MyApplication.interstitialAd. Tests that fill serverValues
 * clear it in finally, because it is shared across tests. managerWithMemberOnOptions prepares a
 * signed-in user with one member and leaves the app on the main options screen.
 */
package com.misavio.diamonddiaryonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.AddWithdrawalFragment;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.remoteconfig.RemoteConfigListener;
import app.utils.AppUtils;

/** The service paths: interstitial and native ads, analytics, crash reports, push ids, remote config, the in-app update. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTestBase {

    private static NavController nav(HomeActivity home) {
        return Navigation.findNavController(home, R.id.main_nav_host_fragment);
    }

    /**
     * The member is created on the server before the activity starts, so the list loads with
     * exactly one row; tapping it opens the main options.
     */
    private HomeActivity managerWithMemberOnOptions() throws Exception {
        JsonObject user = JsonParser.parseString(signIn("boss@example.com", "1")).getAsJsonObject().getAsJsonObject("User");
        post("createMember", "{\"uid\":\"" + user.get("uid").getAsString() + "\",\"access_token\":\""
                + user.get("access_token").getAsString() + "\",\"m_no\":\"7\",\"m_name\":\"kiran\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rvMembers);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Idling lets the navigation posted by the click finish before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainOptionsFragment, nav(home).getCurrentDestination().getId());
        return home;
    }

    @Test
    public void addDiamondsGoesOnWithoutAdAndAfterDismissedInterstitial() throws Exception {
        HomeActivity home = managerWithMemberOnOptions();
        click(home, R.id.btnAddDiamonds);
        assertEquals(R.id.addDiamondsFragment, nav(home).getCurrentDestination().getId());

        // Goes back to the options screen so the next tap can be tried with an interstitial ready.
        nav(home).navigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        ((MyApplication) home.getApplication()).loadInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Marks the interstitial as loaded, so the next tap shows the ad and holds back
        // navigation.
        MyApplication.interstitialAd.setAdLoaded(true);
        click(home, R.id.btnAddDiamonds);
        // While the ad is showing, the destination stays on main options.
        assertEquals(R.id.mainOptionsFragment, nav(home).getCurrentDestination().getId());
        ((InterstitialAdListener) MyApplication.interstitialAd.getAdListener())
                .onInterstitialDismissed(MyApplication.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.addDiamondsFragment, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void nativeBannerErrorHidesAdContainerAndTheRequestAndUserAreRecorded() throws Exception {
        // The logged-events list is static, so it is cleared to ignore events from earlier tests.
        FirebaseAnalytics.loggedEvents.clear();
        String uid = JsonParser.parseString(signIn("solo@example.com", "0")).getAsJsonObject()
                .getAsJsonObject("User").get("uid").getAsString();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.btnAddDiamonds);
        assertEquals(R.id.addDiamondsFragment, nav(home).getCurrentDestination().getId());
        View ads = home.findViewById(R.id.fbNativeAdLayout);
        // After the native ad fails, the app hides its container; the test waits because the error
        // arrives asynchronously.
        waitUntil(() -> ads.getVisibility() == View.GONE);
        assertTrue(FirebaseAnalytics.loggedEvents.stream().anyMatch(e -> e.first.equals("fb_native_ad_requested")));
        // Crashlytics must hold the signed-in user's uid as its user id.
        assertEquals(uid, FirebaseApp.getInstance().get(FirebaseCrashlytics.class).core.controller.userMetadata.storedUserId);
    }

    @Test
    public void loadedNativeAdsShowOnMainOptionsAndAddWithdrawal() throws Exception {
        signIn("adviewer@example.com", "0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The native ad is taken from the current fragment so the loaded event goes to the ad that
        // screen created.
        assertLoadedAdShows(home, ((MainOptionsFragment) HomeScreens.current(home)).nativeAd);
        click(home, R.id.btnWithdraw);
        assertLoadedAdShows(home, ((AddWithdrawalFragment) HomeScreens.current(home)).nativeAd);
    }

    /** Delivers a load of the screen's native ad, which must then show in a visible container. */
    private static void assertLoadedAdShows(HomeActivity home, NativeAd ad) {
        // Delivers the loaded event through the ad's own listener, as the ad library would.
        ad.getAdListener().onAdLoaded(ad);
        ViewGroup box = home.findViewById(R.id.fbNativeAdLayout);
        assertEquals(View.VISIBLE, box.getVisibility());
        // The first child of the container is tagged with the ad it shows.
        assertEquals(ad, box.getChildAt(0).getTag());
    }

    @Test
    public void remoteConfigValuesReachThePreferences() throws Exception {
        signIn("config@example.com", "0");
        FirebaseRemoteConfig.serverValues.put("privacyPolicyUrl", "http://127.0.0.1/policy");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Waits until the fetched value has been copied into the preferences.
            waitUntil(() -> "http://127.0.0.1/policy".equals(AppUtils.getStringPref(home, "privacyPolicyUrl", null)));
        } finally {
            FirebaseRemoteConfig.serverValues.clear();
        }
    }

    @Test
    public void aForcedUpdateArrivingAsHomeFinishesShowsNoDialog() throws Exception {
        signIn("forced@example.com", "0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the current latest dialog; assertSame later shows that no new dialog was created.
        Object before = ShadowDialog.getLatestDialog();
        FirebaseRemoteConfig.serverValues.put("app_version", "48");
        FirebaseRemoteConfig.serverValues.put("force_update", "true");
        try {
            // Finishing before the remote-config result arrives checks that a late forced-update
            // result on a finishing activity raises no dialog.
            home.finish();
            home.remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(4, home));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            FirebaseRemoteConfig.serverValues.clear();
        }
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void subscriptionChangeStoresPushIds() {
        Context app = RuntimeEnvironment.getApplication();
        // Describes a change from unsubscribed with no ids to subscribed with a player id and a
        // push token.
        OSSubscriptionStateChanges change = new OSSubscriptionStateChanges(new OSSubscriptionState(false, null, null), new OSSubscriptionState(true, "player-1", "token-1"));
        // Calls each registered observer, so the app's observer receives the change as it would
        // from OneSignal.
        for (OSSubscriptionObserver observer : OneSignal.subscriptionObservers) {
            observer.onOSSubscriptionChanged(change);
        }
        // The ids go to the "forever" preferences, read here through getStringForeverPref.
        assertEquals("player-1", AppUtils.getStringForeverPref(app, "onesignal_player_id", null));
        assertEquals("token-1", AppUtils.getStringForeverPref(app, "onesignal_push_token", null));
    }

    @Test
    public void downloadedUpdateShowsReloadSnackbar() throws Exception {
        signIn("upd@example.com", "0");
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        fake.setUpdateAvailable(99);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        // The update manager is replaced before setup so that the activity's creation already
        // checks updates through it.
        controller.get().appUpdateManager = fake;
        HomeActivity home = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The update offer is found by its text from the root view, because it is not looked up by
        // id.
        View update = findText(home.findViewById(android.R.id.content).getRootView(), home.getString(R.string.update));
        assertNotNull("update offered", update);
        update.performClick();
        assertTrue(fake.isConfirmationDialogVisible());
        // Accepting, then starting and completing the download, moves the update to its downloaded
        // state; after idling, the app offers a reload.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("reload offered", findText(home.findViewById(android.R.id.content).getRootView(), home.getString(R.string.reload)));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null. contentEquals compares styled text by its characters.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
