/*
 * Binds one row layout of five text views under a LinearLayout root. inflate builds the row and
 * hands its root to bind, which fetches each view by id and either returns a fully filled binding
 * or throws NullPointerException naming the first id missing. The constructor is private, so bind
 * is the only way to obtain an instance, and every field it sets has already been found.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/item_members_sheet.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 * One row of the monthly report: member number, name, diamonds, withdrawal and amount.
 */
public final class ItemMembersSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvMName;

  @NonNull
  public final TextView tvMNo;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ItemMembersSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvDiamonds, @NonNull TextView tvMName, @NonNull TextView tvMNo,
      @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDiamonds = tvDiamonds;
    this.tvMName = tvMName;
    this.tvMNo = tvMNo;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is attached below and only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_members_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersSheetBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // Lookups go tvAmount, tvDiamonds, tvMName, tvMNo, tvWithdrawal, so with tvMNo and tvAmount
    // both missing the message names tvAmount.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDiamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tvMName;
      TextView tvMName = ViewBindings.findChildViewById(rootView, id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tvMNo;
      TextView tvMNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMNo == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout, even after
      // every child was found.
      return new ItemMembersSheetBinding((LinearLayout) rootView, tvAmount, tvDiamonds, tvMName,
          tvMNo, tvWithdrawal);
    }
    // Turns the last id tried, the missing one, into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
