/*
 * Binds the export-sheet layout to typed references for its two export buttons, a list inside a
 * horizontal scroller, a date label, a no-data label and two action-bar regions. inflate produces
 * the view tree and passes its root to bind. bind finds eight views by id in field order and
 * builds the holder only when all are present. The first missing id ends bind with a
 * NullPointerException that names it.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_export_sheet.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentExportSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExportExcel;

  @NonNull
  public final Button btnExportPDF;

  /**
   * Held as a FrameLayout under its own id, separate from customActionbarLayout below; the two are
   * distinct lookups and both must exist.
   */
  @NonNull
  public final FrameLayout customActionbar;

  /**
   * Nested binding built from the view with id customActionbarLayout, giving access to the views
   * inside that included layout.
   */
  @NonNull
  public final CustomActionBarBinding customActionbarLayout;

  @NonNull
  public final HorizontalScrollView hsvMonthlyTrans;

  @NonNull
  public final RecyclerView rvMembersSheet;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNoData;

  /**
   * Public constructor: it stores whatever it is given without checking, so the presence
   * guarantees hold only for instances that come from bind.
   */
  public FragmentExportSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnExportExcel,
      @NonNull Button btnExportPDF, @NonNull FrameLayout customActionbar,
      @NonNull CustomActionBarBinding customActionbarLayout,
      @NonNull HorizontalScrollView hsvMonthlyTrans, @NonNull RecyclerView rvMembersSheet,
      @NonNull TextView txtDate, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnExportExcel = btnExportExcel;
    this.btnExportPDF = btnExportPDF;
    this.customActionbar = customActionbar;
    this.customActionbarLayout = customActionbarLayout;
    this.hsvMonthlyTrans = hsvMonthlyTrans;
    this.rvMembersSheet = rvMembersSheet;
    this.txtDate = txtDate;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params. addView runs
    // only when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_export_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportSheetBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.btnExportExcel;
      Button btnExportExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnExportExcel == null) {
        break missingId;
      }

      id = R.id.btnExportPDF;
      Button btnExportPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnExportPDF == null) {
        break missingId;
      }

      id = R.id.customActionbar;
      FrameLayout customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }

      id = R.id.customActionbarLayout;
      // Looked up as a plain View because the nested binding, not this class, knows the include's
      // contents. CustomActionBarBinding.bind runs before the remaining lookups, so any exception
      // it throws surfaces ahead of a missing-id error for later views.
      View customActionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarLayout == null) {
        break missingId;
      }
      CustomActionBarBinding binding_customActionbarLayout =
          CustomActionBarBinding.bind(customActionbarLayout);

      id = R.id.hsvMonthlyTrans;
      HorizontalScrollView hsvMonthlyTrans = ViewBindings.findChildViewById(rootView, id);
      if (hsvMonthlyTrans == null) {
        break missingId;
      }

      id = R.id.rvMembersSheet;
      RecyclerView rvMembersSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersSheet == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentExportSheetBinding((LinearLayout) rootView, btnExportExcel, btnExportPDF,
          customActionbar, binding_customActionbarLayout, hsvMonthlyTrans, rvMembersSheet, txtDate,
          txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
