/*
 * Turns a delete-button tap in a list row into a confirmation dialog whose positive button carries
 * out the delete. The kind chosen at construction decides how adapter and item are read. Kind 0
 * treats them as a DiamondHistoryAdapter and a DiamondItem and gives the dialog a
 * DeleteTransactionAction. Any other value treats them as a MemberAdapter and a Member and gives
 * it a MemberRequestLambda. Cancel only closes the dialog.
 */
package app.diamonds.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;
import com.misavio.diamonddiaryonline.model.DiamondItem;
import com.misavio.diamonddiaryonline.model.Member;


import java.io.Serializable;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DeleteTransactionAction;
import app.callbacks.ViewDiamondsHolder;
import com.afollestad.materialdialogs.ModalDialog;

public final class DeleteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must agree with the runtime types of adapter and item, or
     * the casts there throw ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Serializable item;
    /**
     * Row index captured when the listener is built and passed unchanged to the delete action; it
     * is not re-read from the adapter at click time.
     */
    public final int position;

    public DeleteClickListener(RecyclerView.Adapter recyclerAdapter, Serializable item, int position, int kind) {
        this.kind = kind;
        this.adapter = recyclerAdapter;
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer cancel = R.string.cancel;
        Integer delete = R.string.delete;
        Integer title = R.string.app_name_title;
        switch (this.kind) {
            case 0: {
                DiamondHistoryAdapter diamondHistoryAdapter = (DiamondHistoryAdapter) this.adapter;
                DiamondItem diamondItem = (DiamondItem) this.item;
                int position = this.position;
                Intrinsics.checkNotNullParameter(diamondHistoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(diamondItem, "$item");
                // The transaction's id, date and both amounts are read out here and handed to the
                // delete action, so the action works from the values the item held at click time.
                String tid = diamondItem.getTid();
                long date = diamondItem.getDate();
                String diamondsTotalAmount = diamondItem.getDiamonds_total_amount();
                String withdrawalAmount = diamondItem.getWithdrawal_amount();
                ViewDiamondsHolder sharedState = diamondHistoryAdapter.sharedState;
                // Each value must be non-null; checkNotNullParameter throws before any dialog is
                // shown.
                Intrinsics.checkNotNullParameter(tid, "tid");
                Intrinsics.checkNotNullParameter(diamondsTotalAmount, "diamondsTotalAmount");
                Intrinsics.checkNotNullParameter(withdrawalAmount, "withdrawalAmount");
                // The dialog is built on the fragment's activity, so requireActivity throws if the
                // fragment is not attached when the tap arrives.
                MaterialDialog dialog = new MaterialDialog(sharedState.fragment.requireActivity(), ModalDialog.INSTANCE);
                ViewDiamondsFragment fragment = sharedState.fragment;
                dialog.title(title, null);
                dialog.message(R.string.delete_transaction_conf, null, null);
                dialog.positiveButton(delete, null, new DeleteTransactionAction(fragment, tid, position, date, diamondsTotalAmount, withdrawalAmount));
                dialog.negativeButton(cancel, null, null);
                dialog.show();
                break;
            }
            default: {
                MemberAdapter memberAdapter = (MemberAdapter) this.adapter;
                Member member = (Member) this.item;
                Intrinsics.checkNotNullParameter(memberAdapter, "this$0");
                Intrinsics.checkNotNullParameter(member, "$item");
                // The member path takes its dialog context from the adapter's own activity rather
                // than from a fragment.
                MaterialDialog dialog = new MaterialDialog(memberAdapter.activity, ModalDialog.INSTANCE);
                dialog.title(title, null);
                dialog.message(R.string.delete_member_conf, null, null);
                dialog.positiveButton(delete, null, new MemberRequestLambda(memberAdapter, member, this.position));
                dialog.negativeButton(cancel, null, null);
                dialog.show();
                break;
            }
        }
    }
}
