/*
 * Keeps an atomic TaResult slot, empty at first, and subscribes a CompositeCallback tied to this
 * holder to the provider, which must also be Subscribable or the cast throws.
 */
package app.services;

import app.callback.CompositeCallback;

import java.util.concurrent.atomic.AtomicReference;

import components.Subscribable;

import providers.ValueProvider;

import taresults.TaResult;

public class TaCallbackHolder {
    public final AtomicReference<TaResult> value;

    public TaCallbackHolder(ValueProvider<TaResult> valueProvider) {
        value = new AtomicReference<>();
        CompositeCallback callback = new CompositeCallback(this, 14);
        ((Subscribable) valueProvider).subscribe(callback);
    }

}
