/*
 * Base class of LoginFragment that connects it to Hilt. Both onAttach overloads build a context
 * wrapper bound to this fragment once, then run inject, which copies the activity and the
 * ApiService from the generated component into LoginFragment's fields a single time. The component
 * manager behind generatedComponent is created lazily under componentLock. The inflater and
 * ViewModel factory overrides also go through it, so views and ViewModels share the fragment's
 * component. getContext returns that wrapper rather than the plain host context.
 */
package com.misavio.diamonddiaryonline.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.LoginFragmentEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import app.events.ViewComponentImpl;

import app.network.ApiService;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once, on the first attach, from the host context; later attaches compare the activity
     * it wraps against the new one.
     */
    public ContextWrapper componentContext;

    public boolean parentContextAvailable;

    /**
     * Volatile so that a thread skipping the lock in generatedComponent never sees a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Makes inject a one-time step, although every attach calls it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Stays true on the first attach, when no wrapper exists yet. Later, the wrapper is
        // unwrapped down to its Activity or innermost non-wrapper context, and a different object
        // from the new activity makes checkState fail, so the fragment cannot move between
        // activities.
        boolean sameActivity = true;
        if (componentContext != null) {
            Context context = componentContext;
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                ContextWrapper wrapper = (ContextWrapper) context;
                context = wrapper.getBaseContext();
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
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating with this clone lets inflated views find the fragment's component through
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();

            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag lets getContext keep handing out the wrapper when the fragment has no host
            // context.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to LoginFragmentEntryPoint and ViewComponentImpl,
            // and this object to LoginFragment. A different subclass or component type makes a
            // cast throw ClassCastException.
            LoginFragmentEntryPoint entryPoint = (LoginFragmentEntryPoint) this.generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            ViewComponentImpl component = (ViewComponentImpl) entryPoint;
            fragment.activity = component.activityComponent.activity;
            fragment.service = (ApiService) component.singletonComponent.apiClientProvider.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the repeated check inside it stops
        // two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag is false; in every other case the
        // wrapper is created if missing and returned.
        if (super.getContext() == null && !this.parentContextAvailable) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }
}
