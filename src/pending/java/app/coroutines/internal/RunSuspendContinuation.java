/*
 * Wraps a plain two-argument suspend function as a continuation that keeps a non-empty coroutine
 * context. label moves from 0 to 1 on the first resume, which runs block with receiver and this
 * continuation. A second resume delivers the suspended block's result, and any further resume
 * throws.
 */
package app.coroutines.internal;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RunSuspendContinuation extends ContinuationImpl {
    public int label;
    public final Object receiver;
    public final Function2 block;

    @Override
    @Nullable
    public Object invokeSuspend(@NotNull Object result) {
        Object value;
        switch(this.label) {
            case 0:
                this.label = 1;
                // A failed result passed to the first resume is thrown before block runs.
                ResultKt.throwOnFailure(result);
                Function2 function = this.block;
                // Checks that block really takes two arguments before it is called.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                value = ((Function2)function).invoke(this.receiver, this);
                break;
            case 1:
                this.label = 2;
                ResultKt.throwOnFailure(result);
                value = result;
                break;
            default:
                throw new IllegalStateException("This coroutine had already completed".toString());
        }

        return value;
    }

    public RunSuspendContinuation(@NotNull Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }
}
