/*
 * Binds the main options screen: six ripple-wrapped buttons, two image icons, three text labels,
 * an ad container and the included action bar become typed fields of one immutable holder. inflate
 * creates the tree from the layout resource and passes its root to bind. bind resolves each view
 * by id in field order and constructs the holder only when all thirteen are present. The action
 * bar is bound through a nested CustomActionBarBinding, and a missing id stops bind with a
 * NullPointerException naming it.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.NativeAdLayout;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_main_options.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentMainOptionsBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind casts to LinearLayout, so the layout's top element
   * must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout btnAddDiamonds;

  @NonNull
  public final MaterialRippleLayout btnHowToUse;

  @NonNull
  public final MaterialRippleLayout btnRateUs;

  @NonNull
  public final MaterialRippleLayout btnSaveWeight;

  @NonNull
  public final MaterialRippleLayout btnViewDiamonds;

  @NonNull
  public final MaterialRippleLayout btnWithdraw;

  /**
   * Nested binding for the included action bar rather than a view; the views inside the include
   * are reached through its fields.
   */
  @NonNull
  public final CustomActionBarBinding customActionbar;

  /**
   * The native ad container is a required view like the others: if the layout lacks it, bind
   * throws and no binding is produced.
   */
  @NonNull
  public final NativeAdLayout fbNativeAdLayout;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final TextView tvCurrentEarnings;

  @NonNull
  public final TextView tvCurrentWithdrawals;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Private, so every instance comes from bind and holds thirteen references found in the tree.
   */
  private FragmentMainOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout btnAddDiamonds, @NonNull MaterialRippleLayout btnHowToUse,
      @NonNull MaterialRippleLayout btnRateUs, @NonNull MaterialRippleLayout btnSaveWeight,
      @NonNull MaterialRippleLayout btnViewDiamonds, @NonNull MaterialRippleLayout btnWithdraw,
      @NonNull CustomActionBarBinding customActionbar, @NonNull NativeAdLayout fbNativeAdLayout,
      @NonNull ImageView imgOther, @NonNull ImageView imgSettings,
      @NonNull TextView tvCurrentEarnings, @NonNull TextView tvCurrentWithdrawals,
      @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.btnAddDiamonds = btnAddDiamonds;
    this.btnHowToUse = btnHowToUse;
    this.btnRateUs = btnRateUs;
    this.btnSaveWeight = btnSaveWeight;
    this.btnViewDiamonds = btnViewDiamonds;
    this.btnWithdraw = btnWithdraw;
    this.customActionbar = customActionbar;
    this.fbNativeAdLayout = fbNativeAdLayout;
    this.imgOther = imgOther;
    this.imgSettings = imgSettings;
    this.tvCurrentEarnings = tvCurrentEarnings;
    this.tvCurrentWithdrawals = tvCurrentWithdrawals;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root for bind. addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOptionsBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.btnAddDiamonds;
      MaterialRippleLayout btnAddDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDiamonds == null) {
        break missingId;
      }

      id = R.id.btnHowToUse;
      MaterialRippleLayout btnHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUse == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      MaterialRippleLayout btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnSaveWeight;
      MaterialRippleLayout btnSaveWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWeight == null) {
        break missingId;
      }

      id = R.id.btnViewDiamonds;
      MaterialRippleLayout btnViewDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDiamonds == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      MaterialRippleLayout btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.customActionbar;
      // Found as a plain View by the include's id. The nested bind resolves the views inside it,
      // and an exception from that call escapes before the later lookups run.
      View customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionbar = CustomActionBarBinding.bind(customActionbar);

      id = R.id.fbNativeAdLayout;
      NativeAdLayout fbNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbNativeAdLayout == null) {
        break missingId;
      }

      id = R.id.imgOther;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.tvCurrentEarnings;
      TextView tvCurrentEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEarnings == null) {
        break missingId;
      }

      id = R.id.tvCurrentWithdrawals;
      TextView tvCurrentWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWithdrawals == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Argument order must match the constructor's
      // parameters, since several share a type and a swap would compile but mislabel buttons.
      return new FragmentMainOptionsBinding((LinearLayout) rootView, btnAddDiamonds, btnHowToUse,
          btnRateUs, btnSaveWeight, btnViewDiamonds, btnWithdraw, binding_customActionbar,
          fbNativeAdLayout, imgOther, imgSettings, tvCurrentEarnings, tvCurrentWithdrawals,
          tvMemberName);
    }
    // getResourceName turns the numeric value left in id into its resource name for the message,
    // so the error reports which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
