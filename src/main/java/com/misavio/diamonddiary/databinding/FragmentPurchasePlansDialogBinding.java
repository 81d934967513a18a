/*
 * Binds the purchase-plans dialog layout, whose children are two plan panels, a purchase control,
 * a close button and a set of text views for plan names, prices and benefits. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind finds each child by id in a
 * fixed order and stops at the first one missing, throwing an exception that names it. Only bind
 * can create the object, because the constructor is private, so every binding handed out has all
 * its views present.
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
import com.balysv.materialripple.MaterialRippleLayout;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_purchase_plans_dialog.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentPurchasePlansDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The purchase control is a MaterialRippleLayout, not a Button, so click handling goes on this
   * container.
   */
  @NonNull
  public final MaterialRippleLayout btnPurchase;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Each plan panel is also a MaterialRippleLayout; its text views are separate fields, found from
   * the root rather than from this panel.
   */
  @NonNull
  public final MaterialRippleLayout mrlPlan1;

  @NonNull
  public final MaterialRippleLayout mrlPlan2;

  @NonNull
  public final TextView tvBenifit11;

  @NonNull
  public final TextView tvBenifit12;

  @NonNull
  public final TextView tvBenifit13;

  @NonNull
  public final TextView tvBenifit21;

  @NonNull
  public final TextView tvBenifit22;

  @NonNull
  public final TextView tvBenifit23;

  @NonNull
  public final TextView tvBenifits1;

  @NonNull
  public final TextView tvBenifits2;

  @NonNull
  public final TextView tvPlanName1;

  @NonNull
  public final TextView tvPlanName2;

  @NonNull
  public final TextView tvPlanPrice1;

  @NonNull
  public final TextView tvPlanPrice2;

  /**
   * Private: bind is the only way to create this binding, so a caller cannot skip its checks.
   */
  private FragmentPurchasePlansDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout btnPurchase, @NonNull ImageButton ibClose,
      @NonNull MaterialRippleLayout mrlPlan1, @NonNull MaterialRippleLayout mrlPlan2,
      @NonNull TextView tvBenifit11, @NonNull TextView tvBenifit12, @NonNull TextView tvBenifit13,
      @NonNull TextView tvBenifit21, @NonNull TextView tvBenifit22, @NonNull TextView tvBenifit23,
      @NonNull TextView tvBenifits1, @NonNull TextView tvBenifits2, @NonNull TextView tvPlanName1,
      @NonNull TextView tvPlanName2, @NonNull TextView tvPlanPrice1,
      @NonNull TextView tvPlanPrice2) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.ibClose = ibClose;
    this.mrlPlan1 = mrlPlan1;
    this.mrlPlan2 = mrlPlan2;
    this.tvBenifit11 = tvBenifit11;
    this.tvBenifit12 = tvBenifit12;
    this.tvBenifit13 = tvBenifit13;
    this.tvBenifit21 = tvBenifit21;
    this.tvBenifit22 = tvBenifit22;
    this.tvBenifit23 = tvBenifit23;
    this.tvBenifits1 = tvBenifits1;
    this.tvBenifits2 = tvBenifits2;
    this.tvPlanName1 = tvPlanName1;
    this.tvPlanName2 = tvPlanName2;
    this.tvPlanPrice1 = tvPlanPrice1;
    this.tvPlanPrice2 = tvPlanPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasePlansDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasePlansDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_purchase_plans_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen ids are checked one after another; the order below decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static FragmentPurchasePlansDialogBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // Leaving this labelled block early skips the constructor call and falls through to the throw
    // below.
    missingId: {
      id = R.id.btnPurchase;
      MaterialRippleLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.mrlPlan1;
      MaterialRippleLayout mrlPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (mrlPlan1 == null) {
        break missingId;
      }

      id = R.id.mrlPlan2;
      MaterialRippleLayout mrlPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (mrlPlan2 == null) {
        break missingId;
      }

      id = R.id.tvBenifit11;
      TextView tvBenifit11 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifit11 == null) {
        break missingId;
      }

      id = R.id.tvBenifit12;
      TextView tvBenifit12 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifit12 == null) {
        break missingId;
      }

      id = R.id.tvBenifit13;
      TextView tvBenifit13 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifit13 == null) {
        break missingId;
      }

      id = R.id.tvBenifit21;
      TextView tvBenifit21 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifit21 == null) {
        break missingId;
      }

      id = R.id.tvBenifit22;
      TextView tvBenifit22 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifit22 == null) {
        break missingId;
      }

      id = R.id.tvBenifit23;
      TextView tvBenifit23 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifit23 == null) {
        break missingId;
      }

      id = R.id.tvBenifits1;
      TextView tvBenifits1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifits1 == null) {
        break missingId;
      }

      id = R.id.tvBenifits2;
      TextView tvBenifits2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenifits2 == null) {
        break missingId;
      }

      id = R.id.tvPlanName1;
      TextView tvPlanName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName1 == null) {
        break missingId;
      }

      id = R.id.tvPlanName2;
      TextView tvPlanName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName2 == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice1;
      TextView tvPlanPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice2;
      TextView tvPlanPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentPurchasePlansDialogBinding((LinearLayout) rootView, btnPurchase, ibClose,
          mrlPlan1, mrlPlan2, tvBenifit11, tvBenifit12, tvBenifit13, tvBenifit21, tvBenifit22,
          tvBenifit23, tvBenifits1, tvBenifits2, tvPlanName1, tvPlanName2, tvPlanPrice1,
          tvPlanPrice2);
    }
    // With tvBenifit21 as the first missing view, the name comes out as
    // com.misavio.diamonddiary:id/tvBenifit21.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the name, rather than returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
