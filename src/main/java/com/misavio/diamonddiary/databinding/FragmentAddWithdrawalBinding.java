/*
 * Binds the add-withdrawal screen's layout. inflate builds the view tree, and bind collects the
 * save button, amount field, ad container, date label and the included action bar, then wraps them
 * in one immutable holder. The action bar is reached through a nested CustomActionBarBinding
 * rather than as a plain view. Lookups run in field order, and the first id not found aborts with
 * a NullPointerException naming it.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.ads.NativeAdLayout;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_add_withdrawal.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentAddWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveWithdrawal;

  /**
   * A binding object for the included action-bar layout, not a view; its own fields hold the views
   * inside that include.
   */
  @NonNull
  public final CustomActionBarBinding customActionbar;

  @NonNull
  public final EditText edtWithdrawalAmount;

  @NonNull
  public final NativeAdLayout fbNativeAdLayout;

  @NonNull
  public final TextView txtDate;

  /**
   * Public, so callers may build an instance directly; references are stored as given with no
   * check, and only bind verifies each view was found.
   */
  public FragmentAddWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaveWithdrawal, @NonNull CustomActionBarBinding customActionbar,
      @NonNull EditText edtWithdrawalAmount, @NonNull NativeAdLayout fbNativeAdLayout,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnSaveWithdrawal = btnSaveWithdrawal;
    this.customActionbar = customActionbar;
    this.edtWithdrawalAmount = edtWithdrawalAmount;
    this.fbNativeAdLayout = fbNativeAdLayout;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWithdrawalBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.btnSaveWithdrawal;
      Button btnSaveWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveWithdrawal == null) {
        break missingId;
      }

      id = R.id.customActionbar;
      // The include is found by its own id as a plain View, then handed to the nested binding's
      // bind, which resolves the views inside it; an exception from that call leaves this method
      // before the remaining lookups.
      View customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionbar = CustomActionBarBinding.bind(customActionbar);

      id = R.id.edtWithdrawalAmount;
      EditText edtWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.fbNativeAdLayout;
      NativeAdLayout fbNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbNativeAdLayout == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new FragmentAddWithdrawalBinding((LinearLayout) rootView, btnSaveWithdrawal,
          binding_customActionbar, edtWithdrawalAmount, fbNativeAdLayout, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
