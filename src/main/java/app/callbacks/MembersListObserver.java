/*
 * Observes two LiveData streams for the members list screen, with classId picking which. Case 0
 * takes the selected member id as a Long, pushes it into the members adapter and sets the
 * isProUser preference from it. Any other classId takes the members list and toggles between the
 * recycler and the empty view. It then redraws the adapter when one exists.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.misavio.diamonddiaryonline.fragments.MembersListFragment;
import com.misavio.diamonddiary.databinding.FragmentMembersListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.diamonds.ui.MemberAdapter;
import app.utils.AppUtils;

import java.util.ArrayList;

public final class MembersListObserver implements Observer {
    public final int classId;
    public final MembersListFragment fragment;

    public MembersListObserver(MembersListFragment membersListFragment, int classId) {
        this.classId = classId;
        this.fragment = membersListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0: {
                // The value must be a Long or the cast throws.
                Long value = (Long) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MemberAdapter memberAdapter = this.fragment.membersAdapter;
                if (memberAdapter != null) {
                    // The null check runs only when an adapter exists, so a null id fails here but
                    // passes through untouched when membersAdapter is null.
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    memberAdapter.selectedMemberId = value;
                    memberAdapter.notifyDataSetChanged();
                }
                // Only the exact value -1 stores isProUser as false. For example, -1 gives false,
                // while 42, 0, or null with no adapter all give true.
                if (value != null && value.longValue() == -1) {
                    AppUtils.putPreference(this.fragment.mContext, "isProUser", Boolean.FALSE);
                    return;
                } else {
                    AppUtils.putPreference(this.fragment.mContext, "isProUser", Boolean.TRUE);
                    return;
                }
            }
            default: {
                // Any classId other than 0 treats the value as the members list.
                ArrayList members = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null or empty list hides the recycler and shows the empty view; a list with
                // entries does the reverse.
                if (members == null || members.size() <= 0) {
                    FragmentMembersListBinding recyclerBinding = this.fragment.getBinding();
                    Intrinsics.checkNotNull(recyclerBinding);
                    recyclerBinding.rvMembers.setVisibility(View.GONE);
                    FragmentMembersListBinding emptyBinding = this.fragment.getBinding();
                    Intrinsics.checkNotNull(emptyBinding);
                    emptyBinding.rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    FragmentMembersListBinding recyclerBinding = this.fragment.getBinding();
                    Intrinsics.checkNotNull(recyclerBinding);
                    recyclerBinding.rvMembers.setVisibility(View.VISIBLE);
                    FragmentMembersListBinding emptyBinding = this.fragment.getBinding();
                    Intrinsics.checkNotNull(emptyBinding);
                    emptyBinding.rlEmpty.setVisibility(View.GONE);
                }
                // Redraws through the adapter the fragment already holds; the list itself is not
                // passed to it here.
                RecyclerView.Adapter adapter = this.fragment.membersAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
