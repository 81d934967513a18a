/*
 * Wraps the views of the members-list layout in one object so callers reach each one through a
 * typed field instead of looking it up by id. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up each required view under that root, wraps the nested action-bar
 * view in its own binding, and then builds the object. If any view is absent, bind throws instead
 * of returning a partly filled binding. All fields are final and set once in the constructor, so
 * the binding matches the tree it was built from.
 */
package com.misavio.diamonddiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.misavio.diamonddiary.R;

/**
 * View binding for {@code res/layout/fragment_members_list.xml}.
 * Written by hand in the shape of a generated binding; this build has no binding generator.
 */
public final class FragmentMembersListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout;
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addNewMember;

  @NonNull
  public final FloatingActionButton contactUsOnWP;

  /**
   * A plain FrameLayout with its own id, held apart from customActionbarLayout below.
   */
  @NonNull
  public final FrameLayout customActionbar;

  /**
   * Holds a binding object, not a view: bind passes the view found under this id to
   * CustomActionBarBinding.bind and stores the result.
   */
  @NonNull
  public final CustomActionBarBinding customActionbarLayout;

  @NonNull
  public final FloatingActionButton howToUse;

  @NonNull
  public final ImageView imgExportSheet;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imgSettings;

  /**
   * The floating buttons are separate fields, each found from the root by its own id, whatever
   * their place inside this menu.
   */
  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final FloatingActionButton rateUs;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final FloatingActionButton saveWeightFilter;

  @NonNull
  public final FloatingActionButton shareApp;

  /**
   * Public, so a caller can assemble the binding from views it already holds; only bind checks
   * that each view was actually found.
   */
  public FragmentMembersListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addNewMember, @NonNull FloatingActionButton contactUsOnWP,
      @NonNull FrameLayout customActionbar, @NonNull CustomActionBarBinding customActionbarLayout,
      @NonNull FloatingActionButton howToUse, @NonNull ImageView imgExportSheet,
      @NonNull ImageView imgLogout, @NonNull ImageView imgSettings,
      @NonNull FloatingActionMenu menu, @NonNull FloatingActionButton rateUs,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvMembers,
      @NonNull FloatingActionButton saveWeightFilter, @NonNull FloatingActionButton shareApp) {
    this.rootView = rootView;
    this.addNewMember = addNewMember;
    this.contactUsOnWP = contactUsOnWP;
    this.customActionbar = customActionbar;
    this.customActionbarLayout = customActionbarLayout;
    this.howToUse = howToUse;
    this.imgExportSheet = imgExportSheet;
    this.imgLogout = imgLogout;
    this.imgSettings = imgSettings;
    this.menu = menu;
    this.rateUs = rateUs;
    this.rlEmpty = rlEmpty;
    this.rvMembers = rvMembers;
    this.saveWeightFilter = saveWeightFilter;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_members_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is looked up under rootView in a fixed order; the first missing one ends the lookups
   * and is reported by name.
   */
  @NonNull
  public static FragmentMembersListBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so the exception names the first one missing.
    int id;
    // Every break comes right after id is assigned, so id is definitely set when it is read after
    // the block.
    missingId: {
      id = R.id.addNewMember;
      FloatingActionButton addNewMember = ViewBindings.findChildViewById(rootView, id);
      if (addNewMember == null) {
        break missingId;
      }

      id = R.id.contactUsOnWP;
      FloatingActionButton contactUsOnWP = ViewBindings.findChildViewById(rootView, id);
      if (contactUsOnWP == null) {
        break missingId;
      }

      id = R.id.customActionbar;
      FrameLayout customActionbar = ViewBindings.findChildViewById(rootView, id);
      if (customActionbar == null) {
        break missingId;
      }

      id = R.id.customActionbarLayout;
      View customActionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customActionbarLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is missing, this nested binding is
      // simply dropped along with the rest.
      CustomActionBarBinding binding_customActionbarLayout =
          CustomActionBarBinding.bind(customActionbarLayout);

      id = R.id.howToUse;
      FloatingActionButton howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.imgExportSheet;
      ImageView imgExportSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgExportSheet == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rateUs;
      FloatingActionButton rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.saveWeightFilter;
      FloatingActionButton saveWeightFilter = ViewBindings.findChildViewById(rootView, id);
      if (saveWeightFilter == null) {
        break missingId;
      }

      id = R.id.shareApp;
      FloatingActionButton shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout, even when every
      // child view was found.
      return new FragmentMembersListBinding((RelativeLayout) rootView, addNewMember, contactUsOnWP,
          customActionbar, binding_customActionbarLayout, howToUse, imgExportSheet, imgLogout,
          imgSettings, menu, rateUs, rlEmpty, rvMembers, saveWeightFilter, shareApp);
    }
    // getResourceName gives the full name in the form package:type/entry, for example
    // com.misavio.diamonddiary:id/rateUs when rateUs is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers need no try block but
    // a bad layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
