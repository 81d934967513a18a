/*
 * Binds fragment_add_diamonds: a LinearLayout root that holds eight numbered input rows, each an
 * EditText with from-to, price and total text views. It also holds two summary totals, a date, a
 * save button, an included action bar and a native ad container. inflate loads the layout and
 * hands the root to bind. bind looks up each view in a fixed order and binds the included bar
 * through CustomActionBarBinding. It then either builds the binding from all 39 pieces or throws
 * on the first one that is absent.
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
 * View binding for {@code res/layout/fragment_add_diamonds.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentAddDiamondsBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveDiamonds;

  /**
   * The included action bar is held as its own binding, so its back button and title are reached
   * as customActionbar.ivBack and customActionbar.tvTitle.
   */
  @NonNull
  public final CustomActionBarBinding customActionbar;

  /**
   * The eight inputs and the tvFromTo, tvPrice and tvTotal views share the suffixes 1 to 8. The
   * binding keeps them as separate fields and ties none of them together.
   */
  @NonNull
  public final EditText edtDiamond1;

  @NonNull
  public final EditText edtDiamond2;

  @NonNull
  public final EditText edtDiamond3;

  @NonNull
  public final EditText edtDiamond4;

  @NonNull
  public final EditText edtDiamond5;

  @NonNull
  public final EditText edtDiamond6;

  @NonNull
  public final EditText edtDiamond7;

  @NonNull
  public final EditText edtDiamond8;

  /**
   * The com.facebook.ads container view; bind requires it in the layout whether or not an ad fills
   * it.
   */
  @NonNull
  public final NativeAdLayout fbNativeAdLayout;

  /**
   * tvDiamondsTotal and tvFinalTotal are single views, apart from the eight numbered tvTotal
   * fields.
   */
  @NonNull
  public final TextView tvDiamondsTotal;

  @NonNull
  public final TextView tvFinalTotal;

  @NonNull
  public final TextView tvFromTo1;

  @NonNull
  public final TextView tvFromTo2;

  @NonNull
  public final TextView tvFromTo3;

  @NonNull
  public final TextView tvFromTo4;

  @NonNull
  public final TextView tvFromTo5;

  @NonNull
  public final TextView tvFromTo6;

  @NonNull
  public final TextView tvFromTo7;

  @NonNull
  public final TextView tvFromTo8;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPrice5;

  @NonNull
  public final TextView tvPrice6;

  @NonNull
  public final TextView tvPrice7;

  @NonNull
  public final TextView tvPrice8;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView tvTotal3;

  @NonNull
  public final TextView tvTotal4;

  @NonNull
  public final TextView tvTotal5;

  @NonNull
  public final TextView tvTotal6;

  @NonNull
  public final TextView tvTotal7;

  @NonNull
  public final TextView tvTotal8;

  /**
   * The last view bind looks up, so it is checked only once all the others have been found.
   */
  @NonNull
  public final TextView txtDate;

  /**
   * This constructor is public and takes 39 views in field order. Code that calls it directly
   * bypasses bind's lookups, and because most parameters are TextViews, a swapped argument still
   * compiles.
   */
  public FragmentAddDiamondsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveDiamonds,
      @NonNull CustomActionBarBinding customActionbar, @NonNull EditText edtDiamond1,
      @NonNull EditText edtDiamond2, @NonNull EditText edtDiamond3, @NonNull EditText edtDiamond4,
      @NonNull EditText edtDiamond5, @NonNull EditText edtDiamond6, @NonNull EditText edtDiamond7,
      @NonNull EditText edtDiamond8, @NonNull NativeAdLayout fbNativeAdLayout,
      @NonNull TextView tvDiamondsTotal, @NonNull TextView tvFinalTotal,
      @NonNull TextView tvFromTo1, @NonNull TextView tvFromTo2, @NonNull TextView tvFromTo3,
      @NonNull TextView tvFromTo4, @NonNull TextView tvFromTo5, @NonNull TextView tvFromTo6,
      @NonNull TextView tvFromTo7, @NonNull TextView tvFromTo8, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPrice4,
      @NonNull TextView tvPrice5, @NonNull TextView tvPrice6, @NonNull TextView tvPrice7,
      @NonNull TextView tvPrice8, @NonNull TextView tvTotal1, @NonNull TextView tvTotal2,
      @NonNull TextView tvTotal3, @NonNull TextView tvTotal4, @NonNull TextView tvTotal5,
      @NonNull TextView tvTotal6, @NonNull TextView tvTotal7, @NonNull TextView tvTotal8,
      @NonNull TextView txtDate) {
    // @NonNull is only an annotation; nothing here checks the arguments before storing them.
    this.rootView = rootView;
    this.btnSaveDiamonds = btnSaveDiamonds;
    this.customActionbar = customActionbar;
    this.edtDiamond1 = edtDiamond1;
    this.edtDiamond2 = edtDiamond2;
    this.edtDiamond3 = edtDiamond3;
    this.edtDiamond4 = edtDiamond4;
    this.edtDiamond5 = edtDiamond5;
    this.edtDiamond6 = edtDiamond6;
    this.edtDiamond7 = edtDiamond7;
    this.edtDiamond8 = edtDiamond8;
    this.fbNativeAdLayout = fbNativeAdLayout;
    this.tvDiamondsTotal = tvDiamondsTotal;
    this.tvFinalTotal = tvFinalTotal;
    this.tvFromTo1 = tvFromTo1;
    this.tvFromTo2 = tvFromTo2;
    this.tvFromTo3 = tvFromTo3;
    this.tvFromTo4 = tvFromTo4;
    this.tvFromTo5 = tvFromTo5;
    this.tvFromTo6 = tvFromTo6;
    this.tvFromTo7 = tvFromTo7;
    this.tvFromTo8 = tvFromTo8;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrice5 = tvPrice5;
    this.tvPrice6 = tvPrice6;
    this.tvPrice7 = tvPrice7;
    this.tvPrice8 = tvPrice8;
    this.tvTotal1 = tvTotal1;
    this.tvTotal2 = tvTotal2;
    this.tvTotal3 = tvTotal3;
    this.tvTotal4 = tvTotal4;
    this.tvTotal5 = tvTotal5;
    this.tvTotal6 = tvTotal6;
    this.tvTotal7 = tvTotal7;
    this.tvTotal8 = tvTotal8;
    this.txtDate = txtDate;
  }

  /**
   * Returns the root as a LinearLayout, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's LayoutParams be built, while
    // attaching waits for the flag below.
    View root = inflater.inflate(R.layout.fragment_add_diamonds, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentAddDiamondsBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // A break leaves the labelled block for the throw below, while success returns from inside it,
    // so the throw runs only when a view is missing.
    missingId: {
      id = R.id.btnSaveDiamonds;
      Button btnSaveDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDiamonds == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout is then wrapped in its own binding.
      id = R.id.customActionbar;
      View customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }
      // A view missing inside the include makes CustomActionBarBinding.bind throw, and its message
      // names ivBack or tvTitle rather than customActionbar.
      CustomActionBarBinding binding_customActionbar = CustomActionBarBinding.bind(customActionbar);

      // The returned view is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException rather than the missing-view error.
      id = R.id.edtDiamond1;
      EditText edtDiamond1 = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null rather than throwing when nothing matches, and that null is
      // what each break tests for.
      if (edtDiamond1 == null) {
        break missingId;
      }

      id = R.id.edtDiamond2;
      EditText edtDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (edtDiamond2 == null) {
        break missingId;
      }

      id = R.id.edtDiamond3;
      EditText edtDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (edtDiamond3 == null) {
        break missingId;
      }

      id = R.id.edtDiamond4;
      EditText edtDiamond4 = ViewBindings.findChildViewById(rootView, id);
      if (edtDiamond4 == null) {
        break missingId;
      }

      id = R.id.edtDiamond5;
      EditText edtDiamond5 = ViewBindings.findChildViewById(rootView, id);
      if (edtDiamond5 == null) {
        break missingId;
      }

      id = R.id.edtDiamond6;
      EditText edtDiamond6 = ViewBindings.findChildViewById(rootView, id);
      if (edtDiamond6 == null) {
        break missingId;
      }

      id = R.id.edtDiamond7;
      EditText edtDiamond7 = ViewBindings.findChildViewById(rootView, id);
      if (edtDiamond7 == null) {
        break missingId;
      }

      id = R.id.edtDiamond8;
      EditText edtDiamond8 = ViewBindings.findChildViewById(rootView, id);
      // This is the last of the inputs; once it is found, all eight EditTexts are present.
      if (edtDiamond8 == null) {
        break missingId;
      }

      // Typed as NativeAdLayout, so the layout must use that class at this id.
      id = R.id.fbNativeAdLayout;
      NativeAdLayout fbNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbNativeAdLayout == null) {
        break missingId;
      }

      // The two summary totals are checked between the ad container and the numbered rows.
      id = R.id.tvDiamondsTotal;
      TextView tvDiamondsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsTotal == null) {
        break missingId;
      }

      id = R.id.tvFinalTotal;
      TextView tvFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalTotal == null) {
        break missingId;
      }

      // The from-to labels, then the prices, then the totals are each checked in suffix order 1 to
      // 8.
      id = R.id.tvFromTo1;
      TextView tvFromTo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo1 == null) {
        break missingId;
      }

      id = R.id.tvFromTo2;
      TextView tvFromTo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo2 == null) {
        break missingId;
      }

      id = R.id.tvFromTo3;
      TextView tvFromTo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo3 == null) {
        break missingId;
      }

      id = R.id.tvFromTo4;
      TextView tvFromTo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo4 == null) {
        break missingId;
      }

      id = R.id.tvFromTo5;
      TextView tvFromTo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo5 == null) {
        break missingId;
      }

      id = R.id.tvFromTo6;
      TextView tvFromTo6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo6 == null) {
        break missingId;
      }

      id = R.id.tvFromTo7;
      TextView tvFromTo7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo7 == null) {
        break missingId;
      }

      id = R.id.tvFromTo8;
      TextView tvFromTo8 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo8 == null) {
        break missingId;
      }

      // Prices are looked up after all eight from-to labels, so a missing tvPrice1 is reported
      // even when a tvTotal is also missing.
      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPrice4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tvPrice5;
      TextView tvPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice5 == null) {
        break missingId;
      }

      id = R.id.tvPrice6;
      TextView tvPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice6 == null) {
        break missingId;
      }

      id = R.id.tvPrice7;
      TextView tvPrice7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice7 == null) {
        break missingId;
      }

      id = R.id.tvPrice8;
      TextView tvPrice8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice8 == null) {
        break missingId;
      }

      id = R.id.tvTotal1;
      TextView tvTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal1 == null) {
        break missingId;
      }

      id = R.id.tvTotal2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      id = R.id.tvTotal3;
      TextView tvTotal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal3 == null) {
        break missingId;
      }

      id = R.id.tvTotal4;
      TextView tvTotal4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal4 == null) {
        break missingId;
      }

      id = R.id.tvTotal5;
      TextView tvTotal5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal5 == null) {
        break missingId;
      }

      id = R.id.tvTotal6;
      TextView tvTotal6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal6 == null) {
        break missingId;
      }

      id = R.id.tvTotal7;
      TextView tvTotal7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal7 == null) {
        break missingId;
      }

      id = R.id.tvTotal8;
      TextView tvTotal8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal8 == null) {
        break missingId;
      }

      // If txtDate alone is missing, every other lookup has already succeeded before the throw.
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout can still throw ClassCastException after every lookup
      // has passed. The argument order must match the constructor's parameter list.
      return new FragmentAddDiamondsBinding((LinearLayout) rootView, btnSaveDiamonds,
          binding_customActionbar, edtDiamond1, edtDiamond2, edtDiamond3, edtDiamond4, edtDiamond5,
          edtDiamond6, edtDiamond7, edtDiamond8, fbNativeAdLayout, tvDiamondsTotal, tvFinalTotal,
          tvFromTo1, tvFromTo2, tvFromTo3, tvFromTo4, tvFromTo5, tvFromTo6, tvFromTo7, tvFromTo8,
          tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvPrice5, tvPrice6, tvPrice7, tvPrice8, tvTotal1,
          tvTotal2, tvTotal3, tvTotal4, tvTotal5, tvTotal6, tvTotal7, tvTotal8, txtDate);
    }
    // For example, if every view through tvPrice2 is present but tvPrice3 is missing, id still
    // holds R.id.tvPrice3 here and the later views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not made to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
