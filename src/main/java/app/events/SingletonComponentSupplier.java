/*
 * Builds the app-wide component on demand. Each get() call wraps the stored Application in a new
 * ApplicationContextModule and returns a new SingletonComponentImpl, so nothing is cached here and
 * repeated calls give separate components.
 */
package app.events;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Supplies the application's singleton component, built on the application context. */
public final class SingletonComponentSupplier implements ComponentSupplier {
    public final Application application;

    public SingletonComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule(application));
    }
}
