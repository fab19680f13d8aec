/*
 * Creates and intercepts coroutines from a two-argument suspend function without starting them.
 * createCoroutineUnintercepted returns a continuation that runs the block with the receiver when
 * it is first resumed. interceptedContinuation then wraps a continuation with its context's
 * interceptor, so resumption goes through that interceptor, such as a dispatcher.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class CoroutinesKt {

    @NotNull
    public static final Continuation createCoroutineUnintercepted(@NotNull Function2 $this$createCoroutineUnintercepted, Object receiver, @NotNull Continuation completion) {
        Continuation continuation;
        Intrinsics.checkNotNullParameter($this$createCoroutineUnintercepted, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");

        if ($this$createCoroutineUnintercepted instanceof BaseContinuationImpl) {
            // A compiled suspend lambda already is a continuation; create builds a fresh instance
            // bound to receiver and completion.
            continuation = ((BaseContinuationImpl) $this$createCoroutineUnintercepted).create(receiver, completion);
        } else {
            CoroutineContext context = completion.getContext();
            // RestrictedContinuationImpl only accepts the empty context, so any other context
            // needs the context-carrying RunSuspendContinuation.
            continuation = context == EmptyCoroutineContext.INSTANCE
                    ? new RunSuspendLambda(completion, $this$createCoroutineUnintercepted, receiver)
                    : new RunSuspendContinuation(completion, context, $this$createCoroutineUnintercepted, receiver);
        }
        
        return continuation;
    }

    @NotNull
    public static final Continuation interceptedContinuation(@NotNull Continuation $this$interceptedContinuation) {
        Continuation continuation = $this$interceptedContinuation;
        Intrinsics.checkNotNullParameter($this$interceptedContinuation, "<this>");
        
        ContinuationImpl continuationImpl = $this$interceptedContinuation instanceof ContinuationImpl ? (ContinuationImpl) $this$interceptedContinuation : null;
        if (continuationImpl != null) {
            // intercepted() asks the context's interceptor for a wrapper; a continuation that is
            // not a ContinuationImpl, or a null result, returns the input unchanged.
            Continuation<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                continuation = intercepted;
            }
        }
        
        return continuation;
    }
}
