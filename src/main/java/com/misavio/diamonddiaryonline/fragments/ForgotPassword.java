/*
 * Forgot-password screen: inflates a scroll view holding an email field and a ripple-wrapped
 * button, keeps both in a binding, and hands clicks on the button to the shared
 * FragmentClickListener. Its Hilt base class fills the ApiService and Activity fields when the
 * fragment attaches, which happens before any view exists.
 */
package com.misavio.diamonddiaryonline.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.network.ApiService;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.misavio.diamonddiary.R;

import listeners.FragmentClickListener;

import androidx.viewbinding.ViewBindings;

import com.misavio.diamonddiary.databinding.FragmentForgotPasswordBinding;

public final class ForgotPassword extends Hilt_ForgotPassword {
    public FragmentForgotPasswordBinding binding;

    /**
     * Starts as an empty string rather than null; nothing in this class assigns it again.
     */
    public String email = "";
    public ApiService service;

    public Activity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // missingId is moved forward before each lookup, so whichever of the two views is absent
        // first is named in the exception.
        int missingId = R.id.edtForPassEmail;
        TextInputEditText edtForPassEmail = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtForPassEmail);
        if (edtForPassEmail != null) {
            missingId = R.id.mrlForgotPass;
            MaterialRippleLayout mrlForgotPass = (MaterialRippleLayout) ViewBindings.findChildViewById(view,
                    R.id.mrlForgotPass);
            if (mrlForgotPass != null) {
                // The root must be a ScrollView or this cast throws ClassCastException.
                binding = new FragmentForgotPasswordBinding((ScrollView) view, edtForPassEmail, mrlForgotPass);
                return binding.getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so no destroyed views are kept; binding is unusable until the next onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Set here rather than in onCreateView, because by now binding is guaranteed non-null; the
        // code 7 and this fragment are what the shared listener receives.
        binding.mrlForgotPass.setOnClickListener(new FragmentClickListener(7, this));
    }
}
