package app.events;

import app.callbacks.ForgotPasswordEntryPoint;
import app.callbacks.LoginFragmentEntryPoint;
import app.callbacks.RegisterFragmentEntryPoint;

/**
 * View-level component behind the login, register and forgot-password entry points. It keeps
 * references to its singleton and activity components.
 */
public final class ViewComponentImpl implements ForgotPasswordEntryPoint, LoginFragmentEntryPoint,
        RegisterFragmentEntryPoint, ga.b_2, ia.a_2 {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public ViewComponentImpl(SingletonComponentImpl singletonComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }
}
