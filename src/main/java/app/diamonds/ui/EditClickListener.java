/*
 * Routes a tap on a diamond-history row's edit control to the holder's showEditOptions for the
 * row's item. The kind 0 branch and every other kind run the same two null checks and the same
 * call, so kind does not change the result.
 */
package app.diamonds.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.misavio.diamonddiaryonline.model.DiamondItem;

public final class EditClickListener implements View.OnClickListener {
    public final int kind;
    public final DiamondItem item;
    public final DiamondViewHolder holder;

    public EditClickListener(DiamondViewHolder diamondViewHolder, DiamondItem diamondItem, int kind) {
        this.kind = kind;
        this.holder = diamondViewHolder;
        this.item = diamondItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiamondItem diamondItem = this.item;
        DiamondViewHolder diamondViewHolder = this.holder;
        // holder and item are checked at click time; a null one throws before any dialog appears.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(diamondViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(diamondItem, "$item");
                diamondViewHolder.showEditOptions(diamondItem);
                break;
            default:
                Intrinsics.checkNotNullParameter(diamondViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(diamondItem, "$item");
                diamondViewHolder.showEditOptions(diamondItem);
                break;
        }
    }
}
