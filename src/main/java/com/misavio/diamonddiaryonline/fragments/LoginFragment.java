/*
 * Login screen fragment. onCreateView binds a scroll view holding a keep-signed-in checkbox, email
 * and password fields and three clickable views. onViewCreated sends the Register and
 * Forgot-password links to navigation actions, while Sign in goes to the shared
 * FragmentClickListener. The Hilt base class fills the activity and ApiService fields on attach,
 * and requireContextActivity returns that activity or throws if it was never set.
 */
package com.misavio.diamonddiaryonline.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import com.misavio.diamonddiary.databinding.FragmentLoginBinding;

import app.network.ApiService;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.misavio.diamonddiary.R;

import androidx.navigation.Navigation;

import listeners.FragmentClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class LoginFragment extends Hilt_LoginFragment {
    public FragmentLoginBinding binding;

    /**
     * Empty strings rather than null; nothing in this class changes them.
     */
    public String email = "";
    public String password = "";

    public ApiService service;
    public Activity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Views are looked up in a fixed order, with missingId moved to the next ID before each
        // lookup, so the first absent view is the one named in the thrown exception. For example,
        // without tvForgotPass the message ends in that ID's resource name.
        int missingId = R.id.cbKeepSignedIn;
        AppCompatCheckBox cbKeepSignedIn = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cbKeepSignedIn);
        if (cbKeepSignedIn != null) {
            missingId = R.id.edtEmail;
            TextInputEditText edtEmail = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtEmail);
            if (edtEmail != null) {
                missingId = R.id.edtPassword;
                TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                        R.id.edtPassword);
                if (edtPassword != null) {
                    missingId = R.id.tvForgotPass;
                    TextView tvForgotPass = (TextView) ViewBindings.findChildViewById(view, R.id.tvForgotPass);
                    if (tvForgotPass != null) {
                        missingId = R.id.tvRegister;
                        TextView tvRegister = (TextView) ViewBindings.findChildViewById(view, R.id.tvRegister);
                        if (tvRegister != null) {
                            missingId = R.id.tvSignIn;
                            MaterialRippleLayout tvSignIn = (MaterialRippleLayout) ViewBindings.findChildViewById(view,
                                    R.id.tvSignIn);
                            if (tvSignIn != null) {
                                // The root must be a ScrollView or this cast throws
                                // ClassCastException.
                                binding = new FragmentLoginBinding((ScrollView) view, cbKeepSignedIn, edtEmail,
                                        edtPassword, tvForgotPass, tvRegister, tvSignIn);

                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so destroyed views are not kept; binding is null until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These listeners look up the NavController from the clicked view only when clicked, so
        // the fragment must sit in a navigation graph that defines both actions; the null argument
        // means no arguments are passed.
        binding.tvRegister.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_registerFragment, null));
        binding.tvForgotPass.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_forgotPassword, null));

        // Unlike the two links above, Sign in does not navigate directly but is passed to the
        // shared listener with the code 8 and this fragment.
        binding.tvSignIn.setOnClickListener(new FragmentClickListener(8, this));

    }


    /**
     * Returns the activity injected by the base class. If injection has not run, Intrinsics throws
     * an uninitialized-property exception, so the throw null after it is never reached.
     */
    public final Activity requireContextActivity() {
        Activity current = this.activity;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return current;
    }
}
