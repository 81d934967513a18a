/*
 * Base class of ForgotPassword that wires it into Hilt. Each attach makes sure a component-aware
 * context wrapper exists, then injects the Activity and ApiService fields, which happens only
 * once. The component manager is created lazily under a lock. It backs injection as well as the
 * inflater and ViewModel factory overrides, so views inflated by the fragment and ViewModels it
 * requests see the same component. getContext hands out the wrapper instead of the raw host
 * context.
 */
package com.misavio.diamonddiaryonline.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.ForgotPasswordEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import app.events.ViewComponentImpl;

import app.network.ApiService;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ForgotPassword extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept afterwards; onAttach(Activity) unwraps it to detect
     * reattachment to a different activity.
     */
    public ContextWrapper componentContext;
    public boolean parentContextAvailable;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager when
     * another thread published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so the fields are assigned only on the first attach, even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // The loop unwraps the stored wrapper until it reaches an Activity or a context that is
        // not a wrapper. On the first attach componentContext is null, so the check passes. On a
        // later attach the unwrapped activity must be the very object passed in, otherwise
        // checkState fails.
        boolean sameActivity = true;
        super.onAttach(activity);
        Context context = this.componentContext;
        if (context != null) {
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context).getBaseContext()) {
            }

            if (context != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper tied to this fragment, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();

            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read from the same parent context; getContext uses it to decide whether to keep
            // returning the wrapper once the fragment has no host context.
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts assume the component implements ForgotPasswordEntryPoint and is a
            // ViewComponentImpl, and that this object is a ForgotPassword. The activity comes from
            // the activity component and the ApiService from the singleton's provider.
            ForgotPasswordEntryPoint entryPoint = (ForgotPasswordEntryPoint) this.generatedComponent();
            ForgotPassword fragment = (ForgotPassword) this;
            ViewComponentImpl component = (ViewComponentImpl) entryPoint;
            fragment.activity = component.activityComponent.activity;
            fragment.service = (ApiService) component.singletonComponent.apiClientProvider.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.parentContextAvailable) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }
}
