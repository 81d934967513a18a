/*
 * Binds the forgot-password layout, a ScrollView holding an email field and a ripple-wrapped
 * action, to typed fields. inflate creates the tree and defers to bind, which looks up the two
 * required views by id. bind builds the holder only when both exist, otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_forgot_password.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, so getRoot returns that type and bind casts the given view to
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText edtForPassEmail;

  @NonNull
  public final MaterialRippleLayout mrlForgotPass;

  /**
   * Public and unchecked: references are stored as given, while bind is what confirms both views
   * exist.
   */
  public FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText edtForPassEmail, @NonNull MaterialRippleLayout mrlForgotPass) {
    this.rootView = rootView;
    this.edtForPassEmail = edtForPassEmail;
    this.mrlForgotPass = mrlForgotPass;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view is added to parent by addView when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.edtForPassEmail;
      TextInputEditText edtForPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtForPassEmail == null) {
        break missingId;
      }

      id = R.id.mrlForgotPass;
      MaterialRippleLayout mrlForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (mrlForgotPass == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast fails with ClassCastException if the root view is
      // not a ScrollView.
      return new FragmentForgotPasswordBinding((ScrollView) rootView, edtForPassEmail,
          mrlForgotPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
