/*
 * Emits a running accumulation: a seed fetched per subscriber, then, for each upstream item, the
 * value held before combining that item, with the last combined value handed over at completion.
 * With seed 0, addition and items 1, 2, 3, onNext emits 0, 1 and 3, and onComplete passes 6 to b.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

/**
 * Scans the upstream with an accumulator function and seed value
 * while emitting all intermediate steps, including the seed itself.
 *
 * @param <T> the source value type
 * @param <R> the result type
 */
public final class FlowableScanSeed<T, R> extends io.reactivex.internal.operators.flowable.a<T, R> {

    // accumulator
    BiFunction<R, ? super T, R> c;
    // seed supplier
    Callable<R> d;

    public FlowableScanSeed(Flowable<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        super(source);
        this.c = accumulator;
        this.d = seedSupplier;
    }

    @Override
    protected void b(Subscriber<? super R> s) {
        final R seed;

        try {
            // The supplier runs once per subscription, so each subscriber starts from its own
            // seed; a throwing supplier or a null seed is reported to s through EmptySubscription,
            // and upstream is never subscribed.
            seed = ObjectHelper.a(d.call(), "The seed supplied is null");
        } catch (Throwable e) {
            Exceptions.a(e);
            EmptySubscription.a(e, s);
            return;
        }

        b.a(new a<T, R>(s, c, seed));
    }

    static final class a<T, R> extends SinglePostCompleteSubscriber<T, R> {

        private static final long serialVersionUID = -1776795561228106469L;

        // accumulator
        final BiFunction<R, ? super T, R> a;

        a(Subscriber<? super R> actual, BiFunction<R, ? super T, R> accumulator, R seed) {
            super(actual);
            this.a = accumulator;
            this.f = seed;
        }

        @Override
        public void onNext(T t) {
            R r = (R)f;

            R u;

            try {
                u = ObjectHelper.a(a.a(r, t), "The accumulator returned a null value");
            } catch (Throwable e) {
                Exceptions.a(e);
                // A throwing accumulator or a null result runs e.a() first and then goes through
                // onError, so nothing is emitted for this item.
                this.e.a();
                onError(e);
                return;
            }

            f = u;

            g++;

            // r is the value from before this item, so the newest accumulation stays in f until
            // the next item or completion.
            d.onNext(r);
        }

        @Override
        public void onError(Throwable t) {
            // Drops the held value before forwarding the error.
            f = null;
            d.onError(t);
        }

        @Override
        public void onComplete() {
            b((R)f);
        }

    }
}
