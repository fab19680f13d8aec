package app.callback2;

import base.ResultCallback;

/**
 * A combination of the {@link ResultCallback} and {@link BaseCallback}.
 */
public interface RequestCallback<R> extends BaseCallback<R>, ResultCallback<R> {
}
