/*
 * Binds the settings screen layout: a nested action-bar binding, a row of MaterialRippleLayout
 * entries, a SwitchButton, several text views and two plain views, all under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind checks the nested action bar first and
 * then each remaining id in order; the first one missing stops the lookups and triggers an
 * exception naming it. The private constructor means bind is the only path to an instance, so
 * every field of a returned binding refers to a view that was found.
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
import com.misavio.diamonddiary.R;
import com.suke.widget.SwitchButton;

/**
 * View binding for {@code res/layout/fragment_settings.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made from the view with this id; the raw view itself is not kept as a field.
   */
  @NonNull
  public final CustomActionBarBinding customActionbarLayout;

  @NonNull
  public final MaterialRippleLayout mrlContactUsByEmail;

  @NonNull
  public final MaterialRippleLayout mrlCustomize;

  @NonNull
  public final MaterialRippleLayout mrlDailyNot;

  @NonNull
  public final MaterialRippleLayout mrlLanguage;

  @NonNull
  public final MaterialRippleLayout mrlNotTime;

  @NonNull
  public final MaterialRippleLayout mrlPrivacyPolicy;

  @NonNull
  public final MaterialRippleLayout mrlReqFeature;

  @NonNull
  public final MaterialRippleLayout mrlResetData;

  @NonNull
  public final MaterialRippleLayout mrlUpgradeToPro;

  /**
   * A SwitchButton from its own library, found like the other views and stored without further
   * setup.
   */
  @NonNull
  public final SwitchButton switchDailyNot;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotTime;

  @NonNull
  public final TextView tvProVersion;

  @NonNull
  public final TextView tvSelectedLang;

  @NonNull
  public final TextView tvThemeName;

  /**
   * Typed as plain View, so no cast beyond View is done; these two are found only to be held, not
   * as any widget type.
   */
  @NonNull
  public final View view1ProVersion;

  @NonNull
  public final View view2ProVersion;

  /**
   * Private, so no binding exists without bind having found all twenty views.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomActionBarBinding customActionbarLayout,
      @NonNull MaterialRippleLayout mrlContactUsByEmail, @NonNull MaterialRippleLayout mrlCustomize,
      @NonNull MaterialRippleLayout mrlDailyNot, @NonNull MaterialRippleLayout mrlLanguage,
      @NonNull MaterialRippleLayout mrlNotTime, @NonNull MaterialRippleLayout mrlPrivacyPolicy,
      @NonNull MaterialRippleLayout mrlReqFeature, @NonNull MaterialRippleLayout mrlResetData,
      @NonNull MaterialRippleLayout mrlUpgradeToPro, @NonNull SwitchButton switchDailyNot,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvNotTime,
      @NonNull TextView tvProVersion, @NonNull TextView tvSelectedLang,
      @NonNull TextView tvThemeName, @NonNull View view1ProVersion, @NonNull View view2ProVersion) {
    this.rootView = rootView;
    this.customActionbarLayout = customActionbarLayout;
    this.mrlContactUsByEmail = mrlContactUsByEmail;
    this.mrlCustomize = mrlCustomize;
    this.mrlDailyNot = mrlDailyNot;
    this.mrlLanguage = mrlLanguage;
    this.mrlNotTime = mrlNotTime;
    this.mrlPrivacyPolicy = mrlPrivacyPolicy;
    this.mrlReqFeature = mrlReqFeature;
    this.mrlResetData = mrlResetData;
    this.mrlUpgradeToPro = mrlUpgradeToPro;
    this.switchDailyNot = switchDailyNot;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNotTime = tvNotTime;
    this.tvProVersion = tvProVersion;
    this.tvSelectedLang = tvSelectedLang;
    this.tvThemeName = tvThemeName;
    this.view1ProVersion = view1ProVersion;
    this.view2ProVersion = view2ProVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, if any, only sets its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      // The nested action bar is checked first, so a missing action bar is reported ahead of any
      // other missing view.
      id = R.id.customActionbarLayout;
      View customActionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarLayout == null) {
        break missingId;
      }
      // Created right away; if a later lookup fails, this object is thrown away along with the
      // rest.
      CustomActionBarBinding binding_customActionbarLayout =
          CustomActionBarBinding.bind(customActionbarLayout);

      id = R.id.mrlContactUsByEmail;
      MaterialRippleLayout mrlContactUsByEmail = ViewBindings.findChildViewById(rootView, id);
      if (mrlContactUsByEmail == null) {
        break missingId;
      }

      id = R.id.mrlCustomize;
      MaterialRippleLayout mrlCustomize = ViewBindings.findChildViewById(rootView, id);
      if (mrlCustomize == null) {
        break missingId;
      }

      id = R.id.mrlDailyNot;
      MaterialRippleLayout mrlDailyNot = ViewBindings.findChildViewById(rootView, id);
      if (mrlDailyNot == null) {
        break missingId;
      }

      id = R.id.mrlLanguage;
      MaterialRippleLayout mrlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mrlLanguage == null) {
        break missingId;
      }

      id = R.id.mrlNotTime;
      MaterialRippleLayout mrlNotTime = ViewBindings.findChildViewById(rootView, id);
      if (mrlNotTime == null) {
        break missingId;
      }

      id = R.id.mrlPrivacyPolicy;
      MaterialRippleLayout mrlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mrlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mrlReqFeature;
      MaterialRippleLayout mrlReqFeature = ViewBindings.findChildViewById(rootView, id);
      if (mrlReqFeature == null) {
        break missingId;
      }

      id = R.id.mrlResetData;
      MaterialRippleLayout mrlResetData = ViewBindings.findChildViewById(rootView, id);
      if (mrlResetData == null) {
        break missingId;
      }

      id = R.id.mrlUpgradeToPro;
      MaterialRippleLayout mrlUpgradeToPro = ViewBindings.findChildViewById(rootView, id);
      if (mrlUpgradeToPro == null) {
        break missingId;
      }

      id = R.id.switchDailyNot;
      SwitchButton switchDailyNot = ViewBindings.findChildViewById(rootView, id);
      if (switchDailyNot == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotTime;
      TextView tvNotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTime == null) {
        break missingId;
      }

      id = R.id.tvProVersion;
      TextView tvProVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersion == null) {
        break missingId;
      }

      id = R.id.tvSelectedLang;
      TextView tvSelectedLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLang == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The last two lookups accept any view type, so a view of any class with these ids satisfies
      // the check.
      id = R.id.view1ProVersion;
      View view1ProVersion = ViewBindings.findChildViewById(rootView, id);
      if (view1ProVersion == null) {
        break missingId;
      }

      id = R.id.view2ProVersion;
      View view2ProVersion = ViewBindings.findChildViewById(rootView, id);
      if (view2ProVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, binding_customActionbarLayout,
          mrlContactUsByEmail, mrlCustomize, mrlDailyNot, mrlLanguage, mrlNotTime, mrlPrivacyPolicy,
          mrlReqFeature, mrlResetData, mrlUpgradeToPro, switchDailyNot, tvEmail, tvName, tvNotTime,
          tvProVersion, tvSelectedLang, tvThemeName, view1ProVersion, view2ProVersion);
    }
    // For a missing tvThemeName this yields com.misavio.diamonddiary:id/tvThemeName.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries that full resource name, so it points to the exact
    // view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
