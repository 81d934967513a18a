/*
 * Holds one diamond-history row. The constructor resolves every child view of the row layout into
 * an ItemDiamondsHistoryBinding, and showEditOptions opens the option list for a row's
 * DiamondItem. The holder keeps its DiamondHistoryAdapter, which supplies the activity for the
 * dialog. The adapter is also handed to OptionSelectedAction, so the chosen option can reach the
 * adapter's member and fragment.
 */
package app.diamonds.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.model.DiamondItem;

import com.misavio.diamonddiary.databinding.ItemDiamondsHistoryBinding;


import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

public final class DiamondViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set only when every lookup in the constructor succeeds; otherwise the constructor throws, so
     * a built holder always has a binding.
     */
    public final ItemDiamondsHistoryBinding binding;
    public final DiamondHistoryAdapter adapter;

    public DiamondViewHolder(DiamondHistoryAdapter diamondHistoryAdapter, View view) {
        super(view);
        this.adapter = diamondHistoryAdapter;
        // missingId always holds the ID of the view being looked up next. When a lookup returns
        // null, the nested ifs fall through carrying the ID of that first missing view. Example:
        // if ibDelete is found but ibEdit is not, missingId is R.id.ibEdit and the exception
        // message names that resource.
        int missingId = R.id.ibDelete;
        // Lookups run in a fixed order: the two buttons, then tvDiamond1 to tvDiamond8, then the
        // total, total-diamonds, withdrawal and date texts. Once one lookup fails, the later ones
        // are skipped.
        ImageButton ibDelete = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibDelete);
        if (ibDelete != null) {
            missingId = R.id.ibEdit;
            ImageButton ibEdit = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibEdit);
            if (ibEdit != null) {
                missingId = R.id.tvDiamond1;
                TextView tvDiamond1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond1);
                if (tvDiamond1 != null) {
                    missingId = R.id.tvDiamond2;
                    TextView tvDiamond2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond2);
                    if (tvDiamond2 != null) {
                        missingId = R.id.tvDiamond3;
                        TextView tvDiamond3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond3);
                        if (tvDiamond3 != null) {
                            missingId = R.id.tvDiamond4;
                            TextView tvDiamond4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond4);
                            if (tvDiamond4 != null) {
                                missingId = R.id.tvDiamond5;
                                TextView tvDiamond5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond5);
                                if (tvDiamond5 != null) {
                                    missingId = R.id.tvDiamond6;
                                    TextView tvDiamond6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond6);
                                    if (tvDiamond6 != null) {
                                        missingId = R.id.tvDiamond7;
                                        TextView tvDiamond7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond7);
                                        if (tvDiamond7 != null) {
                                            missingId = R.id.tvDiamond8;
                                            TextView tvDiamond8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond8);
                                            if (tvDiamond8 != null) {
                                                missingId = R.id.tvTotal;
                                                TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotal);
                                                if (tvTotal != null) {
                                                    missingId = R.id.tvTotalDiamonds;
                                                    TextView tvTotalDiamonds = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalDiamonds);
                                                    if (tvTotalDiamonds != null) {
                                                        missingId = R.id.tvWithdrawal;
                                                        TextView tvWithdrawal = (TextView) ViewBindings.findChildViewById(view, R.id.tvWithdrawal);
                                                        if (tvWithdrawal != null) {
                                                            missingId = R.id.txtDate;
                                                            TextView txtDate = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
                                                            if (txtDate != null) {
                                                                // The root view itself is cast to LinearLayout, so
                                                                // the row layout's root must be one; the argument
                                                                // order here must match the binding's constructor.
                                                                this.binding = new ItemDiamondsHistoryBinding((LinearLayout) view, ibDelete, ibEdit, tvDiamond1, tvDiamond2, tvDiamond3, tvDiamond4, tvDiamond5, tvDiamond6, tvDiamond7, tvDiamond8, tvTotal, tvTotalDiamonds, tvWithdrawal, txtDate);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name turns the numeric ID into a
        // readable name for the NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows a titled list built from R.array.edit_options. The selected index and text go to
     * OptionSelectedAction, which chooses between the diamonds and withdrawal screens for item.
     */
    public final void showEditOptions(DiamondItem item) {
        DiamondHistoryAdapter diamondHistoryAdapter = this.adapter;
        // The dialog takes the adapter's activity as its context, not the row view's.
        MaterialDialog dialog = new MaterialDialog(diamondHistoryAdapter.activity, ModalDialog.INSTANCE);
        dialog.title(R.string.choose_option, null);
        DialogListExtKt.listItems(dialog, R.array.edit_options, null, null, true, new OptionSelectedAction(item, this, diamondHistoryAdapter));
        dialog.show();
    }
}
