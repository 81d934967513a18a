/*
 * Binds one row of the diamonds history layout, holding its two image buttons and twelve text
 * views as final fields beside the LinearLayout root. inflate builds the row and passes its root
 * to bind, which fetches each child by id in a fixed order and throws NullPointerException naming
 * the first one absent. The constructor is public, so a caller that already holds the views can
 * build an instance without going through bind's checks.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/item_diamonds_history.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class ItemDiamondsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final TextView tvDiamond1;

  @NonNull
  public final TextView tvDiamond2;

  @NonNull
  public final TextView tvDiamond3;

  @NonNull
  public final TextView tvDiamond4;

  @NonNull
  public final TextView tvDiamond5;

  @NonNull
  public final TextView tvDiamond6;

  @NonNull
  public final TextView tvDiamond7;

  @NonNull
  public final TextView tvDiamond8;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDiamonds;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView txtDate;

  public ItemDiamondsHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibDelete,
      @NonNull ImageButton ibEdit, @NonNull TextView tvDiamond1, @NonNull TextView tvDiamond2,
      @NonNull TextView tvDiamond3, @NonNull TextView tvDiamond4, @NonNull TextView tvDiamond5,
      @NonNull TextView tvDiamond6, @NonNull TextView tvDiamond7, @NonNull TextView tvDiamond8,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalDiamonds, @NonNull TextView tvWithdrawal,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.ibEdit = ibEdit;
    this.tvDiamond1 = tvDiamond1;
    this.tvDiamond2 = tvDiamond2;
    this.tvDiamond3 = tvDiamond3;
    this.tvDiamond4 = tvDiamond4;
    this.tvDiamond5 = tvDiamond5;
    this.tvDiamond6 = tvDiamond6;
    this.tvDiamond7 = tvDiamond7;
    this.tvDiamond8 = tvDiamond8;
    this.tvTotal = tvTotal;
    this.tvTotalDiamonds = tvTotalDiamonds;
    this.tvWithdrawal = tvWithdrawal;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params go unresolved; for a row placed in a
    // container, pass that container through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the attachToParent branch,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diamonds_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast, and it is never matched by id itself,
   * since findChildViewById searches only beneath it.
   */
  @NonNull
  public static ItemDiamondsHistoryBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, so when
    // ibDelete and ibEdit are both missing the message names ibDelete.
    missingId: {
      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ibEdit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.tvDiamond1;
      TextView tvDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond1 == null) {
        break missingId;
      }

      id = R.id.tvDiamond2;
      TextView tvDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond2 == null) {
        break missingId;
      }

      id = R.id.tvDiamond3;
      TextView tvDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond3 == null) {
        break missingId;
      }

      id = R.id.tvDiamond4;
      TextView tvDiamond4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond4 == null) {
        break missingId;
      }

      id = R.id.tvDiamond5;
      TextView tvDiamond5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond5 == null) {
        break missingId;
      }

      id = R.id.tvDiamond6;
      TextView tvDiamond6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond6 == null) {
        break missingId;
      }

      id = R.id.tvDiamond7;
      TextView tvDiamond7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond7 == null) {
        break missingId;
      }

      id = R.id.tvDiamond8;
      TextView tvDiamond8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond8 == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalDiamonds;
      TextView tvTotalDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiamonds == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Only reached once all fourteen children were found.
      return new ItemDiamondsHistoryBinding((LinearLayout) rootView, ibDelete, ibEdit, tvDiamond1,
          tvDiamond2, tvDiamond3, tvDiamond4, tvDiamond5, tvDiamond6, tvDiamond7, tvDiamond8,
          tvTotal, tvTotalDiamonds, tvWithdrawal, txtDate);
    }
    // The full resource name of the first missing id is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
