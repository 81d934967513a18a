/*
 * Checks a received store state against the captured one as a two-argument suspend block. Each
 * invoke builds a fresh instance through create that holds the received state, then runs
 * invokeSuspend at once, so the check finishes without suspending.
 */
package app.util;

import com.google.android.gms.internal.measurement.o3_2;

/** Tells whether the received state is the captured one, unless the captured state is a data or final state. */
public final class StateCheckSuspendLambda extends frames.SuspendBlock implements functions.BinaryFunction {
    public Object current;
    public final StoreState original;

    public StateCheckSuspendLambda(StoreState storeState, context.ResumeHandle resumeHandle) {
        super(2, resumeHandle);
        this.original = storeState;
    }

    @Override
    public final context.ResumeHandle create(Object state, context.ResumeHandle resumeHandle) {
        StateCheckSuspendLambda stateCheckSuspendLambda = new StateCheckSuspendLambda(this.original, resumeHandle);
        // The new instance keeps the captured original and takes state as current, which
        // invokeSuspend compares against.
        stateCheckSuspendLambda.current = state;
        return stateCheckSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o3_2.t(result);
        StoreState received = (StoreState) this.current;
        // The comparison is by reference, so an equal but distinct state object gives false.
        return Boolean.valueOf(!(this.original instanceof DataState) && !(this.original instanceof FinalState) && received == this.original);
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((StateCheckSuspendLambda) create((StoreState) state, (context.ResumeHandle) continuation)).invokeSuspend(core.UnitValue.INSTANCE);
    }
}
