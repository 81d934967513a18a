/*
 * Base class of RegisterFragment that hooks it into Hilt. On each attach it ensures a context
 * wrapper bound to this fragment exists and then runs inject, which only once copies the activity
 * into mContext and the ApiService into service. The component manager is made lazily under
 * componentLock. It serves injection, the inflater clone and the ViewModel factory, so all of them
 * share the fragment's component. getContext exposes the wrapper instead of the plain host
 * context.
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

import app.callbacks.RegisterFragmentEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import app.events.ViewComponentImpl;

import app.network.ApiService;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RegisterFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach from the host context and reused afterwards; onAttach(Activity)
     * compares the activity inside it with the one being attached.
     */
    public ContextWrapper componentContext;

    public boolean parentContextAvailable;

    /**
     * Volatile so that the read outside the lock in generatedComponent sees a manager only after
     * it is fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the fields are assigned, so repeated attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // With no wrapper yet, as on the first attach, the check passes. Otherwise the wrapper
        // chain is unwrapped to its Activity or innermost non-wrapper context, and if that is not
        // the same object as the new activity, checkState fails.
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
        // Views inflated through this clone get a context that can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();

            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Taken from the parent context; getContext relies on it when the fragment has no host
            // context.
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to be a ViewComponentImpl implementing
            // RegisterFragmentEntryPoint and this object to be a RegisterFragment. Unlike the
            // other two fragments, the activity goes into mContext.
            RegisterFragmentEntryPoint entryPoint = (RegisterFragmentEntryPoint) this.generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            ViewComponentImpl component = (ViewComponentImpl) entryPoint;
            fragment.mContext = component.activityComponent.activity;
            fragment.service = (ApiService) component.singletonComponent.apiClientProvider.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while the manager is missing, and the inner check ensures a
        // single manager even if two threads race here.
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
        // Returns null only when there is no host context and the flag is false; otherwise it
        // creates the wrapper if absent and returns it.
        if (super.getContext() == null && !this.parentContextAvailable) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }
}
