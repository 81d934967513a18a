/*
 * Holds the result and label that StoreOperation.execute needs when it resumes. invokeSuspend
 * stores the result, sets the top bit of label, and calls execute again with this frame.
 */
package app.util;

public final class StateMachineContinuation extends frames.SuspendFrame {
    public Object result;
    public int label;
    public final StoreOperation owner;

    public StateMachineContinuation(StoreOperation storeOperation, context.ResumeHandle resumeHandle) {
        super(resumeHandle);
        this.owner = storeOperation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
