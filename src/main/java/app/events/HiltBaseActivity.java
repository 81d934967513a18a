/*
 * Activity base that creates its dependency component on demand and supplies a view model factory
 * backed by that component. generatedComponent builds the component manager under double-checked
 * locking. getDefaultViewModelProviderFactory reaches the activity component through that manager
 * to assemble the factory. It extends the locale-aware base, so theme and language handling still
 * apply.
 */
package app.events;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Collections;
import java.util.Set;

/**
 * Activity base class whose component manager is created lazily on the first call to
 * generatedComponent.
 */
public abstract class HiltBaseActivity extends BaseLocaleActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread which sees it non-null outside the lock also sees a fully built
     * manager; it is written only inside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory in HiltViewModelFactory, together with a builder made
        // from the singleton and retained components. The key set starts empty.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl component = (ActivityComponentImpl) EntryPoints.get(this,
                DefaultViewModelFactories.ActivityEntryPoint.class);
        // The getClass calls on component and defaultFactory act only as null checks and throw
        // NullPointerException if either is null.
        component.getClass();
        Set keys = Collections.emptySet();
        ActivityRetainedComponentImpl retainedComponent = component.activityRetainedComponent;
        SingletonComponentImpl singletonComponent = component.singletonComponent;
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(singletonComponent, retainedComponent);
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        defaultFactory.getClass();
        return new HiltViewModelFactory(keys, defaultFactory, viewModelComponentBuilder);
    }
}
