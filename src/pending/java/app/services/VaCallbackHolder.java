/*
 * Keeps an atomic VaResult slot, created empty before the constructor body runs, and subscribes a
 * ScreenCallbacks tied to this holder to the provider, which must also be Subscribable.
 */
package app.services;

import app.ui.callbacks.ScreenCallbacks;

import java.util.concurrent.atomic.AtomicReference;

import components.Subscribable;

import providers.ValueProvider;

import varesults.VaResult;

public class VaCallbackHolder {
    public final AtomicReference<VaResult> value = new AtomicReference<>();

    public VaCallbackHolder(ValueProvider<VaResult> valueProvider) {
        ScreenCallbacks callback = new ScreenCallbacks(this, 16);
        ((Subscribable) valueProvider).subscribe(callback);
    }
}
