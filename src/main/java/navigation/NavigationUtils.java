/*
 * Static shortcuts over the Navigation library's two lookups. From a fragment, NavHostFragment
 * walks up the parent fragments to the host; from a view, Navigation searches the view and its
 * ancestors.
 */
package navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

/** Finds the NavController of a fragment's or a view's navigation host. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController findNavController(View view) {
        return Navigation.findNavController(view);
    }
}
