package app.callback;

import Activity.MainActivity.MainActivity;

import androidx.lifecycle.p_2;

import java.util.ArrayList;

/**
 * Stateless lifecycle callback shared through INSTANCE. It only casts the delivered value and
 * keeps nothing.
 */
public final class ListResultCallback implements p_2 {
    public static final ListResultCallback INSTANCE = new ListResultCallback();

    @Override
    public final void a(Object obj) {
        // A delivered value that is not an ArrayList throws ClassCastException here.
        ArrayList idList = (ArrayList) obj;
        // The static value is read but not used.
        int i = MainActivity.DEFAULT_VALUE;
    }
}
