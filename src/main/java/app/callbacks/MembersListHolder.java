/*
 * Holds a single reference to a MembersListFragment and has no behaviour of its own.
 */
package app.callbacks;

import com.misavio.diamonddiaryonline.fragments.MembersListFragment;

public final class MembersListHolder {
    public final MembersListFragment fragment;

    public MembersListHolder(MembersListFragment membersListFragment) {
        this.fragment = membersListFragment;
    }
}
