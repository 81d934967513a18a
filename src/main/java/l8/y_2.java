package l8;

import android.app.Application;

import app.events.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Supplies the application's singleton component, built on the application context. */
public final class y_2 implements ComponentSupplier {
    public final Application application;

    public y_2(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule(application));
    }
}
