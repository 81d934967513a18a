/*
 * Connects the add-member dialog layout to typed references. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up each required child by id and builds
 * the immutable holder only if all five are found. Callers then read the public fields, or call
 * getRoot for the LinearLayout to show. A missing child stops bind with a NullPointerException
 * naming that id, so the layout and the lookups here must keep the same ids.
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
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_add_member_dialog.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentAddMemberDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; bind casts to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout btnAddMember;

  @NonNull
  public final TextInputEditText edtMName;

  @NonNull
  public final TextInputEditText edtMNo;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentAddMemberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout btnAddMember, @NonNull TextInputEditText edtMName,
      @NonNull TextInputEditText edtMNo, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.edtMName = edtMName;
    this.edtMNo = edtMNo;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and the explicit addView below does the attaching. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_member_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMemberDialogBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.btnAddMember;
      MaterialRippleLayout btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.edtMName;
      TextInputEditText edtMName = ViewBindings.findChildViewById(rootView, id);
      if (edtMName == null) {
        break missingId;
      }

      id = R.id.edtMNo;
      TextInputEditText edtMNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMNo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddMemberDialogBinding((LinearLayout) rootView, btnAddMember, edtMName,
          edtMNo, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
