/*
 * Binds the registration form: three text inputs, an account-type RadioGroup and a ripple
 * container, all under a ScrollView root. inflate creates the tree and calls bind, which checks
 * each view in order and throws on the first one missing.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_register.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final MaterialRippleLayout mrlRegister;

  @NonNull
  public final RadioGroup rgAccountType;

  /**
   * Private, so every binding comes out of bind with all five views found.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPassword,
      @NonNull MaterialRippleLayout mrlRegister, @NonNull RadioGroup rgAccountType) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.mrlRegister = mrlRegister;
    this.rgAccountType = rgAccountType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached below when asked.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // Lookups run in the order email, name, password, register, account type; that order decides
    // which id an error names.
    missingId: {
      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.mrlRegister;
      MaterialRippleLayout mrlRegister = ViewBindings.findChildViewById(rootView, id);
      if (mrlRegister == null) {
        break missingId;
      }

      id = R.id.rgAccountType;
      RadioGroup rgAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rgAccountType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentRegisterBinding((ScrollView) rootView, edtEmail, edtName, edtPassword,
          mrlRegister, rgAccountType);
    }
    // For a missing rgAccountType the message ends with com.misavio.diamonddiary:id/rgAccountType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
