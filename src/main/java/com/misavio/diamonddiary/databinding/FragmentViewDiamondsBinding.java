/*
 * Looks up the views of the diamonds screen layout once and keeps them as final fields, so
 * fragment code reads them without repeated findViewById calls. Callers enter through either
 * inflate overload, which builds the view tree and hands its root to bind, or call bind directly
 * on a root they already hold. bind checks each required child in a fixed order and either returns
 * a binding with every field filled or throws NullPointerException naming the first id it could
 * not find. The included action bar is wrapped in its own CustomActionBarBinding, and getRoot
 * returns the LinearLayout root that bind was given.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.ads.NativeAdLayout;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_view_diamonds.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentViewDiamondsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the child found under R.id.customActionbar, not the raw
   * child view.
   */
  @NonNull
  public final CustomActionBarBinding customActionbar;

  @NonNull
  public final NativeAdLayout fbNativeAdLayout;

  @NonNull
  public final HorizontalScrollView hsvDiamondTrans;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final RecyclerView rvDiamondTrans;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvPriceLabel1;

  @NonNull
  public final TextView tvPriceLabel2;

  @NonNull
  public final TextView tvPriceLabel3;

  @NonNull
  public final TextView tvPriceLabel4;

  @NonNull
  public final TextView tvPriceLabel5;

  @NonNull
  public final TextView tvPriceLabel6;

  @NonNull
  public final TextView tvPriceLabel7;

  @NonNull
  public final TextView tvPriceLabel8;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalWithdrawal;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores each view in its final field.
   */
  private FragmentViewDiamondsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionbar, @NonNull NativeAdLayout fbNativeAdLayout,
      @NonNull HorizontalScrollView hsvDiamondTrans, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull RecyclerView rvDiamondTrans, @NonNull TextView tvBalance,
      @NonNull TextView tvDateRange, @NonNull TextView tvPriceLabel1,
      @NonNull TextView tvPriceLabel2, @NonNull TextView tvPriceLabel3,
      @NonNull TextView tvPriceLabel4, @NonNull TextView tvPriceLabel5,
      @NonNull TextView tvPriceLabel6, @NonNull TextView tvPriceLabel7,
      @NonNull TextView tvPriceLabel8, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalWithdrawal, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.customActionbar = customActionbar;
    this.fbNativeAdLayout = fbNativeAdLayout;
    this.hsvDiamondTrans = hsvDiamondTrans;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.rvDiamondTrans = rvDiamondTrans;
    this.tvBalance = tvBalance;
    this.tvDateRange = tvDateRange;
    this.tvPriceLabel1 = tvPriceLabel1;
    this.tvPriceLabel2 = tvPriceLabel2;
    this.tvPriceLabel3 = tvPriceLabel3;
    this.tvPriceLabel4 = tvPriceLabel4;
    this.tvPriceLabel5 = tvPriceLabel5;
    this.tvPriceLabel6 = tvPriceLabel6;
    this.tvPriceLabel7 = tvPriceLabel7;
    this.tvPriceLabel8 = tvPriceLabel8;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalWithdrawal = tvTotalWithdrawal;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params on the XML root are not resolved against any container; use
   * the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentViewDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the view detached, so attaching happens only in the branch below. With
    // attachToParent true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_view_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking any required id fails here
    // rather than later in fragment code.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView, through its children, so rootView
   * itself is never matched by id. rootView must be a LinearLayout, or the cast at the end throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentViewDiamondsBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // A failed lookup breaks out of this labeled block instead of returning, so every failure
    // reaches the one throw after it. Lookups run in written order: if ivNext and tvBalance were
    // both absent, id would still hold R.id.ivNext on exit and the message would name ivNext.
    missingId: {
      id = R.id.customActionbar;
      View customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }
      // The action bar child is wrapped at once, before the remaining lookups run.
      CustomActionBarBinding binding_customActionbar = CustomActionBarBinding.bind(customActionbar);

      id = R.id.fbNativeAdLayout;
      NativeAdLayout fbNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbNativeAdLayout == null) {
        break missingId;
      }

      id = R.id.hsvDiamondTrans;
      HorizontalScrollView hsvDiamondTrans = ViewBindings.findChildViewById(rootView, id);
      if (hsvDiamondTrans == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.rvDiamondTrans;
      RecyclerView rvDiamondTrans = ViewBindings.findChildViewById(rootView, id);
      if (rvDiamondTrans == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel1;
      TextView tvPriceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel1 == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel2;
      TextView tvPriceLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel2 == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel3;
      TextView tvPriceLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel3 == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel4;
      TextView tvPriceLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel4 == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel5;
      TextView tvPriceLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel5 == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel6;
      TextView tvPriceLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel6 == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel7;
      TextView tvPriceLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel7 == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel8;
      TextView tvPriceLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel8 == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalWithdrawal;
      TextView tvTotalWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWithdrawal == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups returned non-null, which is what lets every
      // field carry @NonNull.
      return new FragmentViewDiamondsBinding((LinearLayout) rootView, binding_customActionbar,
          fbNativeAdLayout, hsvDiamondTrans, ivNext, ivPrev, rvDiamondTrans, tvBalance, tvDateRange,
          tvPriceLabel1, tvPriceLabel2, tvPriceLabel3, tvPriceLabel4, tvPriceLabel5, tvPriceLabel6,
          tvPriceLabel7, tvPriceLabel8, tvTotalAmount, tvTotalWithdrawal, txtNoData);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
