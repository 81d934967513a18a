/*
 * Binds the login layout to typed references: email and password fields, a keep-signed-in
 * checkbox, forgot-password and register labels, and the sign-in control. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds six views by id in field order
 * and constructs the holder only when every one is present. A missing view aborts bind with a
 * NullPointerException that names its id, and the root must be a ScrollView for the final cast to
 * succeed.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_login.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox cbKeepSignedIn;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextView tvForgotPass;

  @NonNull
  public final TextView tvRegister;

  /**
   * Typed as MaterialRippleLayout, not TextView. The generic result of findChildViewById is
   * assigned to that type, so a view of another class under this id fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final MaterialRippleLayout tvSignIn;

  /**
   * Stores the six references as given without checking them; instances from bind are the ones
   * known to have every view.
   */
  public FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox cbKeepSignedIn, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtPassword, @NonNull TextView tvForgotPass,
      @NonNull TextView tvRegister, @NonNull MaterialRippleLayout tvSignIn) {
    this.rootView = rootView;
    this.cbKeepSignedIn = cbKeepSignedIn;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.tvForgotPass = tvForgotPass;
    this.tvRegister = tvRegister;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout
    // attributes from the XML are dropped; use the three-argument form when the view will sit in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater only takes layout params from
    // parent. Attaching happens through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.cbKeepSignedIn;
      AppCompatCheckBox cbKeepSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (cbKeepSignedIn == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPass;
      TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      MaterialRippleLayout tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ScrollView) rootView, cbKeepSignedIn, edtEmail, edtPassword,
          tvForgotPass, tvRegister, tvSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
