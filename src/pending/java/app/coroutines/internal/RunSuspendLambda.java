/*
 * Plays the same role as RunSuspendContinuation for completions whose context is empty, which
 * RestrictedContinuationImpl requires, so no context is passed to super.
 */
package app.coroutines.internal;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RunSuspendLambda extends RestrictedContinuationImpl {
    public int label;
    public final Object receiver;
    public final Function2 block;

    @Override
    @Nullable
    public Object invokeSuspend(@NotNull Object result) {
        Object value;
        switch(this.label) {
            case 0:
                // Set before calling block, so that when a suspended block later resumes this
                // continuation, the next call takes the case 1 path and returns its result.
                this.label = 1;
                ResultKt.throwOnFailure(result);
                Function2 function = this.block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                value = ((Function2)function).invoke(this.receiver, this);
                break;
            case 1:
                this.label = 2;
                ResultKt.throwOnFailure(result);
                value = result;
                break;
            default:
                // Reached on a third resume, once label is 2.
                throw new IllegalStateException("This coroutine had already completed".toString());
        }

        return value;
    }

    public RunSuspendLambda(@NotNull Continuation completion, Function2 block, Object receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }
}
