/*
 * A shared singleton LiveData observer that casts each emitted value to ArrayList. Any other
 * non-null type throws ClassCastException.
 */
package app.callback;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ListResultCallback implements Observer<Object> {
    public static final ListResultCallback INSTANCE = new ListResultCallback();

    @Override
    public final void onChanged(Object obj) {
        ArrayList idList = (ArrayList) obj;
    }
}
