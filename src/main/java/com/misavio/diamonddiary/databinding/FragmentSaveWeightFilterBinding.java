/*
 * Binds the save-weight-filter layout, which holds a save button, a nested action-bar binding and
 * eight numbered groups of three EditTexts named From, To and Price. inflate creates the view tree
 * and passes its root to bind. bind checks the views in a fixed order: the button, then the action
 * bar, then all eight From fields, all eight Price fields and all eight To fields. If one is
 * missing it throws with that view's name. Otherwise it passes everything to the constructor,
 * which stores each view in a final field.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_save_weight_filter.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentSaveWeightFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSavePrice;

  /**
   * Holds the binding made from the view with this id, not the view itself.
   */
  @NonNull
  public final CustomActionBarBinding customActionbar;

  /**
   * The numbers 1 to 8 on the From, To and Price fields follow the ids in the layout; this class
   * links them only through their names.
   */
  @NonNull
  public final EditText edtFrom1;

  @NonNull
  public final EditText edtFrom2;

  @NonNull
  public final EditText edtFrom3;

  @NonNull
  public final EditText edtFrom4;

  @NonNull
  public final EditText edtFrom5;

  @NonNull
  public final EditText edtFrom6;

  @NonNull
  public final EditText edtFrom7;

  @NonNull
  public final EditText edtFrom8;

  @NonNull
  public final EditText edtPrice1;

  @NonNull
  public final EditText edtPrice2;

  @NonNull
  public final EditText edtPrice3;

  @NonNull
  public final EditText edtPrice4;

  @NonNull
  public final EditText edtPrice5;

  @NonNull
  public final EditText edtPrice6;

  @NonNull
  public final EditText edtPrice7;

  @NonNull
  public final EditText edtPrice8;

  @NonNull
  public final EditText edtTo1;

  @NonNull
  public final EditText edtTo2;

  @NonNull
  public final EditText edtTo3;

  @NonNull
  public final EditText edtTo4;

  @NonNull
  public final EditText edtTo5;

  @NonNull
  public final EditText edtTo6;

  @NonNull
  public final EditText edtTo7;

  @NonNull
  public final EditText edtTo8;

  /**
   * Public, and all 24 text fields share the EditText type, so passing arguments in the wrong
   * order compiles without error and only shows up as wrong fields at run time.
   */
  public FragmentSaveWeightFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSavePrice, @NonNull CustomActionBarBinding customActionbar,
      @NonNull EditText edtFrom1, @NonNull EditText edtFrom2, @NonNull EditText edtFrom3,
      @NonNull EditText edtFrom4, @NonNull EditText edtFrom5, @NonNull EditText edtFrom6,
      @NonNull EditText edtFrom7, @NonNull EditText edtFrom8, @NonNull EditText edtPrice1,
      @NonNull EditText edtPrice2, @NonNull EditText edtPrice3, @NonNull EditText edtPrice4,
      @NonNull EditText edtPrice5, @NonNull EditText edtPrice6, @NonNull EditText edtPrice7,
      @NonNull EditText edtPrice8, @NonNull EditText edtTo1, @NonNull EditText edtTo2,
      @NonNull EditText edtTo3, @NonNull EditText edtTo4, @NonNull EditText edtTo5,
      @NonNull EditText edtTo6, @NonNull EditText edtTo7, @NonNull EditText edtTo8) {
    this.rootView = rootView;
    this.btnSavePrice = btnSavePrice;
    this.customActionbar = customActionbar;
    this.edtFrom1 = edtFrom1;
    this.edtFrom2 = edtFrom2;
    this.edtFrom3 = edtFrom3;
    this.edtFrom4 = edtFrom4;
    this.edtFrom5 = edtFrom5;
    this.edtFrom6 = edtFrom6;
    this.edtFrom7 = edtFrom7;
    this.edtFrom8 = edtFrom8;
    this.edtPrice1 = edtPrice1;
    this.edtPrice2 = edtPrice2;
    this.edtPrice3 = edtPrice3;
    this.edtPrice4 = edtPrice4;
    this.edtPrice5 = edtPrice5;
    this.edtPrice6 = edtPrice6;
    this.edtPrice7 = edtPrice7;
    this.edtPrice8 = edtPrice8;
    this.edtTo1 = edtTo1;
    this.edtTo2 = edtTo2;
    this.edtTo3 = edtTo3;
    this.edtTo4 = edtTo4;
    this.edtTo5 = edtTo5;
    this.edtTo6 = edtTo6;
    this.edtTo7 = edtTo7;
    this.edtTo8 = edtTo8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveWeightFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so its root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveWeightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_save_weight_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 26 ids in order and reports only the first one missing, not all of them.
   */
  @NonNull
  public static FragmentSaveWeightFilterBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.btnSavePrice;
      Button btnSavePrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePrice == null) {
        break missingId;
      }

      id = R.id.customActionbar;
      View customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }
      // Made before the text fields are checked, so a later missing field discards it.
      CustomActionBarBinding binding_customActionbar = CustomActionBarBinding.bind(customActionbar);

      // All From fields are checked before any Price field, and all Price fields before any To
      // field.
      id = R.id.edtFrom1;
      EditText edtFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom1 == null) {
        break missingId;
      }

      id = R.id.edtFrom2;
      EditText edtFrom2 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom2 == null) {
        break missingId;
      }

      id = R.id.edtFrom3;
      EditText edtFrom3 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom3 == null) {
        break missingId;
      }

      id = R.id.edtFrom4;
      EditText edtFrom4 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom4 == null) {
        break missingId;
      }

      id = R.id.edtFrom5;
      EditText edtFrom5 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom5 == null) {
        break missingId;
      }

      id = R.id.edtFrom6;
      EditText edtFrom6 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom6 == null) {
        break missingId;
      }

      id = R.id.edtFrom7;
      EditText edtFrom7 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom7 == null) {
        break missingId;
      }

      id = R.id.edtFrom8;
      EditText edtFrom8 = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom8 == null) {
        break missingId;
      }

      // If edtPrice3 and edtTo2 are both missing, the exception names edtPrice3, since the Price
      // group is checked first.
      id = R.id.edtPrice1;
      EditText edtPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice1 == null) {
        break missingId;
      }

      id = R.id.edtPrice2;
      EditText edtPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice2 == null) {
        break missingId;
      }

      id = R.id.edtPrice3;
      EditText edtPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice3 == null) {
        break missingId;
      }

      id = R.id.edtPrice4;
      EditText edtPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice4 == null) {
        break missingId;
      }

      id = R.id.edtPrice5;
      EditText edtPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice5 == null) {
        break missingId;
      }

      id = R.id.edtPrice6;
      EditText edtPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice6 == null) {
        break missingId;
      }

      id = R.id.edtPrice7;
      EditText edtPrice7 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice7 == null) {
        break missingId;
      }

      id = R.id.edtPrice8;
      EditText edtPrice8 = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice8 == null) {
        break missingId;
      }

      // A missing To field is reported only when every From and Price field was found.
      id = R.id.edtTo1;
      EditText edtTo1 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo1 == null) {
        break missingId;
      }

      id = R.id.edtTo2;
      EditText edtTo2 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo2 == null) {
        break missingId;
      }

      id = R.id.edtTo3;
      EditText edtTo3 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo3 == null) {
        break missingId;
      }

      id = R.id.edtTo4;
      EditText edtTo4 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo4 == null) {
        break missingId;
      }

      id = R.id.edtTo5;
      EditText edtTo5 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo5 == null) {
        break missingId;
      }

      id = R.id.edtTo6;
      EditText edtTo6 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo6 == null) {
        break missingId;
      }

      id = R.id.edtTo7;
      EditText edtTo7 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo7 == null) {
        break missingId;
      }

      id = R.id.edtTo8;
      EditText edtTo8 = ViewBindings.findChildViewById(rootView, id);
      if (edtTo8 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new FragmentSaveWeightFilterBinding((LinearLayout) rootView, btnSavePrice,
          binding_customActionbar, edtFrom1, edtFrom2, edtFrom3, edtFrom4, edtFrom5, edtFrom6,
          edtFrom7, edtFrom8, edtPrice1, edtPrice2, edtPrice3, edtPrice4, edtPrice5, edtPrice6,
          edtPrice7, edtPrice8, edtTo1, edtTo2, edtTo3, edtTo4, edtTo5, edtTo6, edtTo7, edtTo8);
    }
    // For a missing edtTo8 this gives com.misavio.diamonddiary:id/edtTo8, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
