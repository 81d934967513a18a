/*
 * Holds a reference to one ViewDiamondsFragment, fixed at construction, and has no behavior.
 */
package app.callbacks;

import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;

public final class ViewDiamondsHolder {
    public final ViewDiamondsFragment fragment;

    public ViewDiamondsHolder(ViewDiamondsFragment fragment) {
        this.fragment = fragment;
    }
}
