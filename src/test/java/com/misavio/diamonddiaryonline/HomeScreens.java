package com.misavio.diamonddiaryonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.balysv.materialripple.MaterialRippleLayout;
import com.misavio.diamonddiary.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.utils.AppUtils;

/** Ways through the home screens shared by the settings and purchase tests. */
final class HomeScreens {
    private HomeScreens() {
    }

    /** Opens home for the signed-in user and waits for its first screen's data. */
    static HomeActivity openHome() {
        return launchHome().get();
    }

    static ActivityController<HomeActivity> launchHome() {
        // Taps close together count as one (AppUtils.isDoubleClick); each test starts fresh.
        AppUtils.lastClickTime = 0;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        AppTestBase.waitUntil(() -> home.getHomeViewModel().members.getValue() != null
                || nav(home).getCurrentDestination().getId() == R.id.mainOptionsFragment);
        return controller;
    }

    static NavController nav(HomeActivity home) {
        return Navigation.findNavController(home, R.id.main_nav_host_fragment);
    }

    /** The fragment the home screen shows now. */
    static Fragment current(HomeActivity home) {
        NavHostFragment host =
                (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
    }

    /** Taps the settings icon of the screen home shows (members list or main options). */
    static void openSettings(HomeActivity home) {
        pause();
        AppTestBase.click(home, R.id.imgSettings);
        assertEquals(R.id.settingsFragment, nav(home).getCurrentDestination().getId());
    }

    /** Lets more than a second pass, so the next tap is not taken for a double click. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view instanceof MaterialRippleLayout) {
            view = ((MaterialRippleLayout) view).getChildAt(0);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static MaterialDialog latestMaterialDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    static void press(MaterialDialog dialog, WhichButton button) {
        DialogActionExtKt.getActionButton(dialog, button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the latest list dialog. */
    static void pick(int index) {
        MaterialDialog dialog = latestMaterialDialog();
        ((com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter)
                DialogListExtKt.getListAdapter(dialog)).itemClicked(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(MaterialDialog dialog) {
        return text(dialog.getView(), R.id.md_text_title);
    }

    static void waitFor(BooleanSupplier condition) {
        AppTestBase.waitUntil(condition);
    }
}
