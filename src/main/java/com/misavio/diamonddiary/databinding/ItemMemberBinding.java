/*
 * Binds a member card layout whose root is itself a CardView, keeping two image buttons and two
 * text views as final fields. bind looks up the four children by id in a fixed order and throws
 * NullPointerException naming the first one absent; the card field is not looked up but taken from
 * the root. Both inflate overloads end in bind.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/item_member.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class ItemMemberBinding implements ViewBinding {
  /**
   * The same object as cvMember, since bind fills both from the one root cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibMemberDelete;

  @NonNull
  public final ImageButton ibMemberEdit;

  @NonNull
  public final CardView cvMember;

  @NonNull
  public final TextView tvMemberBalance;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Public, so it can be called directly with views that bind has not checked.
   */
  public ItemMemberBinding(@NonNull CardView rootView, @NonNull ImageButton ibMemberDelete,
      @NonNull ImageButton ibMemberEdit, @NonNull CardView cvMember,
      @NonNull TextView tvMemberBalance, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ibMemberDelete = ibMemberDelete;
    this.ibMemberEdit = ibMemberEdit;
    this.cvMember = cvMember;
    this.tvMemberBalance = tvMemberBalance;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // Written order decides which id the exception names: ibMemberDelete is checked first and
    // tvMemberName last.
    missingId: {
      id = R.id.ibMemberDelete;
      ImageButton ibMemberDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibMemberDelete == null) {
        break missingId;
      }

      id = R.id.ibMemberEdit;
      ImageButton ibMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibMemberEdit == null) {
        break missingId;
      }

      id = R.id.tvMemberBalance;
      TextView tvMemberBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBalance == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, because findChildViewById searches only beneath
      // the root and could never match the root's own id. A root that is not a CardView throws
      // ClassCastException here.
      CardView cvMember = (CardView) rootView;
      return new ItemMemberBinding((CardView) rootView, ibMemberDelete, ibMemberEdit, cvMember,
          tvMemberBalance, tvMemberName);
    }
    // Reached only by a break, with id naming the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
