package app.diamonds.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.misavio.diamonddiary.databinding.ItemMemberBinding;
import com.misavio.diamonddiary.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one member row; the constructor fails fast if the layout lacks any of them.
 */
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
        // i always holds the ID of the last view looked up, so the exception below names the one
        // that was missing.
        int i = R.id.ibMemberDelete;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.ibMemberEdit;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton2 != null) {
                // The row's root view must itself be the CardView; any other root type fails this
                // cast.
                CardView cardView = (CardView) view;
                i = R.id.tvMemberBalance;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tvMemberName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // cardView is passed twice: as the root and as rootCard.
                        ItemMemberBinding monthYearPickerBinding = new ItemMemberBinding(cardView, imageButton, imageButton2, cardView, textView, textView2);
                        TextView textView3 = (TextView) monthYearPickerBinding.tvMemberName;
                        this.memberName = textView3;
                        ImageButton imageButton3 = (ImageButton) monthYearPickerBinding.ibMemberEdit;
                        this.editButton = imageButton3;
                        ImageButton imageButton4 = (ImageButton) monthYearPickerBinding.ibMemberDelete;
                        this.deleteButton = imageButton4;
                        TextView textView4 = (TextView) monthYearPickerBinding.tvMemberBalance;
                        this.balanceText = textView4;
                        CardView cardView2 = (CardView) monthYearPickerBinding.cvMember;
                        this.rootCard = cardView2;
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
