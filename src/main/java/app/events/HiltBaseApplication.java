/*
 * Application base that owns the singleton component manager and makes the component get created
 * once in onCreate, before the superclass's onCreate runs.
 */
package app.events;

import android.app.Application;
import android.content.Context;

import com.misavio.diamonddiaryonline.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new SingletonComponentSupplier(this));
    public boolean injected = false;

    /**
     * The base context is attached before MultiDex.install, which works from the attached context.
     */
    public final void attachBaseAndInstall(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The injected flag keeps a repeated onCreate from fetching the component again; getClass
        // only throws if the component is null.
        if (!injected) {
            injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) generatedComponent();
            MyApplication injectedApplication = (MyApplication) this;
            applicationComponent.getClass();
        }

        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
