/*
 * On click, opens the add-member dialog to edit a member: it puts the Member and the holder's
 * current adapter position into a Bundle, then navigates from the members list using the
 * NavController found on the home activity's nav host container.
 */
package app.diamonds.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.misavio.diamonddiary.databinding.ActivityHomeBinding;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.model.Member;

public final class MemberEditClickListener implements View.OnClickListener {
    public final Member item;
    public final MemberViewHolder holder;
    public final MemberAdapter adapter;

    public MemberEditClickListener(Member member, MemberViewHolder memberViewHolder, MemberAdapter memberAdapter) {
        this.item = member;
        this.holder = memberViewHolder;
        this.adapter = memberAdapter;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", this.item);
        // The position is read at click time rather than at bind time, so it follows later moves;
        // RecyclerView returns NO_POSITION (-1) if the holder is no longer bound to a position.
        bundle.putInt("position", this.holder.getBindingAdapterPosition());
        ActivityHomeBinding binding = this.adapter.activity.binding;
        FragmentContainerView fragmentContainerView = binding.mainNavHostFragment;

        navigation.NavigationUtils.findNavController(fragmentContainerView).navigate(R.id.action_membersListFragment_to_addMemberDialogFragment, bundle, null);
    }
}
