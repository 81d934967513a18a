/*
 * Lists the view model's members as cards that show a formatted number and name and the current
 * month's earnings. If selectedMemberId is not -1, every card is enabled with the primary colour
 * and edit, delete and tap listeners. If it is -1, only positions 0 and 1 are enabled. Any other
 * card is greyed out, has its edit and delete listeners removed, and gets a
 * LockedMemberClickListener instead.
 */
package app.diamonds.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.model.Member;

import app.callbacks.MembersListHolder;
import app.handlers.LockedMemberClickListener;
import app.listeners.IndexedClickListener;
import app.utils.AppUtils;

import java.util.ArrayList;


public final class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HomeActivity activity;
    public final MutableLiveData membersData;
    public MembersListHolder membersListHolder;
    /**
     * Compared against -1 in onBindViewHolder; as a long field it starts at 0, so every card is
     * enabled until it is set to -1.
     */
    public long selectedMemberId;

    public MemberAdapter(HomeActivity homeActivity) {
        this.activity = homeActivity;
        this.membersData = homeActivity.getHomeViewModel().members;
    }

    @Override public final int getItemCount() {
        ArrayList value = (ArrayList) this.membersData.getValue();
        // A null members list shows no cards.
        return value != null ? value.size() : 0;
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        Member member = (Member) ((ArrayList) this.membersData.getValue()).get(position);
        MemberAdapter adapter = memberViewHolder.adapter;
        String nameFormat = adapter.activity.getString(R.string.format_member_name);
        // The format resource gets the member number and the name with its first letter
        // capitalised.
        String name = String.format(nameFormat, member.getM_no(), kotlin.text.StringsKt.capitalize(member.getM_name()));
        memberViewHolder.memberName.setText(name);

        memberViewHolder.balanceText.setText(AppUtils.formatCurrency(String.valueOf(member.getCurrent_month_earnings())));
        // While selectedMemberId is -1, rows after the first two are greyed out
        if (adapter.selectedMemberId != -1 || position <= 1) {
            CardView cardView = memberViewHolder.rootCard;

            // Holders are recycled, so an enabled card sets its colour and all three listeners on
            // every bind, undoing whatever a greyed-out bind left behind.
            cardView.setCardBackgroundColor(AppUtils.resolveThemeColor(adapter.activity, R.attr.colorPrimary));

            memberViewHolder.editButton.setOnClickListener(new MemberEditClickListener(member, memberViewHolder, adapter));

            DeleteClickListener deleteClickListener = new DeleteClickListener(adapter, member, position, 1);
            memberViewHolder.deleteButton.setOnClickListener(deleteClickListener);
            cardView.setOnClickListener(new IndexedClickListener(adapter, 3, member));

            return;
        }


        CardView cardView = memberViewHolder.rootCard;
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(adapter.activity, R.color.grey_40));

        // Both branches replace the card's click listener, so the tap action always matches the
        // card's current state.
        cardView.setOnClickListener(new LockedMemberClickListener(5, adapter));
        // Clears the edit and delete actions so a recycled card that was enabled before cannot
        // edit or delete from a greyed-out row.
        memberViewHolder.editButton.setOnClickListener(null);
        memberViewHolder.deleteButton.setOnClickListener(null);
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
        return new MemberViewHolder(this, view);
    }

}
