/*
 * Finds the delete button, edit button, balance text and name text inside an item_member card and
 * keeps them, with the card itself, as fields for MemberAdapter to bind. The views are looked up
 * one after another, each only if the previous one was found. The first missing view ends the
 * chain and makes the constructor throw.
 */
package app.diamonds.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.misavio.diamonddiary.databinding.ItemMemberBinding;
import com.misavio.diamonddiary.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final TextView balanceText;
    public final ImageButton deleteButton;
    public final TextView memberName;
    public final CardView rootCard;
    public final ImageButton editButton;
    public final MemberAdapter adapter;

    public MemberViewHolder(MemberAdapter memberAdapter, View view) {
        super(view);
        this.adapter = memberAdapter;
        // id always holds the ID of the last view looked up, so the exception below names the one
        // that was missing.
        int id = R.id.ibMemberDelete;
        ImageButton ibMemberDelete = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (ibMemberDelete != null) {
            id = R.id.ibMemberEdit;
            ImageButton ibMemberEdit = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (ibMemberEdit != null) {
                // The inflated root is the card itself; it is passed to the binding twice, as its
                // root and as cvMember, which becomes rootCard.
                CardView cardView = (CardView) view;
                id = R.id.tvMemberBalance;
                TextView tvMemberBalance = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvMemberBalance != null) {
                    id = R.id.tvMemberName;
                    TextView tvMemberName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvMemberName != null) {
                        ItemMemberBinding binding = new ItemMemberBinding(cardView, ibMemberDelete, ibMemberEdit, cardView, tvMemberBalance, tvMemberName);
                        this.memberName = binding.tvMemberName;
                        this.editButton = binding.ibMemberEdit;
                        this.deleteButton = binding.ibMemberDelete;
                        this.balanceText = binding.tvMemberBalance;
                        this.rootCard = binding.cvMember;
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, e.g. a missing tvMemberBalance leaves id at
        // that resource and the message names it; the success path returns earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
