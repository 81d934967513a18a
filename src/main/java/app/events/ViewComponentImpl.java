/*
 * Fragment-level component that keeps references to the singleton and activity components. Its
 * view model factory comes from the activity component, so fragments get the same kind of factory
 * as their activity, built fresh on each call.
 */
package app.events;

import app.callbacks.ForgotPasswordEntryPoint;
import app.callbacks.LoginFragmentEntryPoint;
import app.callbacks.RegisterFragmentEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ForgotPasswordEntryPoint, LoginFragmentEntryPoint,
        RegisterFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ViewComponentImpl(SingletonComponentImpl singletonComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Delegates with no state of its own, so any change to the activity component's factory also
     * applies here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
