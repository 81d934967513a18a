/*
 * Holds ten shared two-argument callbacks, one per variant, whose invoke switches on the variant.
 * Some fold over context elements: they join their text, merge them into an accumulated context,
 * compare them or increment a count. Another fails a pending update when its scope ends, and
 * mergeContext does the merging for variants 2 and 3.
 */
package app.util;

import java.util.concurrent.CancellationException;

/** Two-argument callbacks merged into one class; {@code variant} selects which one runs. */
public final class ContextFoldFunction extends lambdas.ArityLambda implements functions.BinaryFunction {
    /**
     * Instances hold no state beyond variant, so any caller can reuse these shared constants.
     */
    public static final ContextFoldFunction CANCEL_SCOPE = new ContextFoldFunction(0);
    public static final ContextFoldFunction JOIN_NAMES = new ContextFoldFunction(1);
    public static final ContextFoldFunction MERGE_CONTEXTS = new ContextFoldFunction(2);
    public static final ContextFoldFunction MERGE_ELEMENTS = new ContextFoldFunction(3);
    public static final ContextFoldFunction COUNT_ELEMENTS = new ContextFoldFunction(4);
    public static final ContextFoldFunction EQUALS_ELEMENTS = new ContextFoldFunction(5);
    public static final ContextFoldFunction INCREMENT_INT = new ContextFoldFunction(6);
    public static final ContextFoldFunction RETURN_FIRST = new ContextFoldFunction(7);
    public static final ContextFoldFunction DISCARD_VALUE = new ContextFoldFunction(8);
    public static final ContextFoldFunction RETURN_CONTEXT = new ContextFoldFunction(9);
    public final int variant;

    public ContextFoldFunction(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        return switch (variant) {
            case 0 -> {
                StoreMessage message = (StoreMessage) first;
                Throwable cause = (Throwable) second;
                // Only an UpdateMessage is completed. Any other message is left untouched, and
                // Unit is still returned.
                if (message instanceof UpdateMessage) {
                    UpdateMessage updateMessage = (UpdateMessage) message;
                    // A null cause still fails the pending result, with a new
                    // CancellationException in its place.
                    if (cause == null) {
                        cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    ((helpers.DeferredResult) updateMessage.completion).completeExceptionally(cause);
                }
                yield core.UnitValue.INSTANCE;
            }
            case 1 -> {
                String names = (String) first;
                context.ContextElement element = (context.ContextElement) second;
                // Example: folding element A and then element B from "" gives "A" and then "A, B".
                // An empty accumulator skips the separator.
                yield names.length() == 0 ? element.toString() : names + ", " + element;
            }
            case 2 -> mergeContext((context.ContextElement) second, (context.ExecutionContext) first);
            case 3 -> mergeContext((context.ContextElement) second, (context.ExecutionContext) first);
            // first is unboxed and boxed again, so a null first throws NullPointerException;
            // second is ignored.
            case 4 -> Boolean.valueOf((Boolean) first);
            case 5 -> Boolean.valueOf(runtime.RuntimeChecks.areEqual(first, second));
            // This adds one to the count; first must be a Number.
            case 6 -> Integer.valueOf(((Number) first).intValue() + 1);
            case 7 -> first;
            case 8 -> {
                // first goes through verify, and the result is always null.
                checks.CastChecks.verify(first);
                yield null;
            }
            // Returns first unchanged after the cast and ignores second.
            default -> (kotlinx.coroutines.internal.v_2) first;
        };
    }

    public final context.ExecutionContext mergeContext(context.ContextElement element, context.ExecutionContext acc) {
        context.ExecutionContext merged;
        switch (this.variant) {
            case 2:
                context.ExecutionContext rest = acc.minusKey(element.getKey());
                context.EmptyContext empty = context.EmptyContext.INSTANCE;
                // If element's key was the only entry, or acc was empty, element is returned alone
                // without any pair.
                if (rest == empty) {
                    return element;
                }
                calls.ContextKeys interceptorKey = calls.ContextKeys.INTERCEPTOR;
                context.Interceptor interceptor = (context.Interceptor) rest.get(interceptorKey);
                if (interceptor == null) {
                    merged = new context.ContextPair(element, rest);
                } else {
                    context.ExecutionContext remaining = rest.minusKey(interceptorKey);
                    merged = remaining == empty ? new context.ContextPair(interceptor, element) : new context.ContextPair(interceptor, new context.ContextPair(element, remaining));
                }
                return merged;
            default:
                return acc.plus(element);
        }
    }
}
