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

/**
 * Holds the row views of one history entry and opens that entry's edit options.
 */
public final class DiamondViewHolder extends RecyclerView.ViewHolder {
    public final ItemDiamondsHistoryBinding binding;
    public final DiamondHistoryAdapter adapter;

    public DiamondViewHolder(DiamondHistoryAdapter diamondHistoryAdapter, View view) {
        super(view);
        this.adapter = diamondHistoryAdapter;
        // missingId is set before each lookup, so when a lookup fails it names the first view that
        // is missing. Views are checked in the order listed, and the first absent one stops the
        // search.
        int missingId = R.id.ibDelete;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibDelete);
        if (imageButton != null) {
            missingId = R.id.ibEdit;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.ibEdit);
            if (imageButton2 != null) {
                missingId = R.id.tvDiamond1;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond1);
                if (textView != null) {
                    missingId = R.id.tvDiamond2;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond2);
                    if (textView2 != null) {
                        missingId = R.id.tvDiamond3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond3);
                        if (textView3 != null) {
                            missingId = R.id.tvDiamond4;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond4);
                            if (textView4 != null) {
                                missingId = R.id.tvDiamond5;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond5);
                                if (textView5 != null) {
                                    missingId = R.id.tvDiamond6;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond6);
                                    if (textView6 != null) {
                                        missingId = R.id.tvDiamond7;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond7);
                                        if (textView7 != null) {
                                            missingId = R.id.tvDiamond8;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamond8);
                                            if (textView8 != null) {
                                                missingId = R.id.tvTotal;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotal);
                                                if (textView9 != null) {
                                                    missingId = R.id.tvTotalDiamonds;
                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalDiamonds);
                                                    if (textView10 != null) {
                                                        missingId = R.id.tvWithdrawal;
                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tvWithdrawal);
                                                        if (textView11 != null) {
                                                            missingId = R.id.txtDate;
                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.txtDate);
                                                            if (textView12 != null) {
                                                                // The binding is assigned only when all fourteen
                                                                // views are found, and otherwise the constructor
                                                                // throws. A built holder therefore never has a null
                                                                // binding. The root view must be a LinearLayout, or
                                                                // this cast throws.
                                                                this.binding = new ItemDiamondsHistoryBinding((LinearLayout) view, imageButton, imageButton2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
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
        // The message uses the resource name of the missing view, not its numeric id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showEditOptions(DiamondItem item) {
        DiamondHistoryAdapter diamondHistoryAdapter = this.adapter;
        MaterialDialog dialog = new MaterialDialog(diamondHistoryAdapter.activity, ModalDialog.INSTANCE);
        dialog.title(R.string.choose_option, null);
        // The list comes from R.array.edit_options, and the picked index drives
        // OptionSelectedAction. The first entry must stay the diamonds edit and every other entry
        // leads to withdrawal, so reordering the array changes behaviour.
        DialogListExtKt.listItems(dialog, R.array.edit_options, null, null, true, new OptionSelectedAction(item, this, diamondHistoryAdapter));
        dialog.show();
    }
}
