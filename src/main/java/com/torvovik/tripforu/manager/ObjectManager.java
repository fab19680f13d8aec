/*
 * Keeps a process-wide list of arbitrary objects in a static field, so callers can hand objects to
 * each other by list index. addObject appends and returns the new index, and the getters return
 * null past the end. setSingleObject empties the list and leaves one object at index 0.
 */
package com.torvovik.tripforu.manager;

import android.util.Log;

import java.util.ArrayList;

public class ObjectManager {
    private static ObjectManager instance;
    private static ArrayList<Object> objects = new ArrayList<Object>();

    private ObjectManager() {

    }

    public static void setSingleObject(Object object) {
        objects.clear();
        objects.add(object);
    }

    public static int addObject(Object object) {
        objects.add(object);
        return objects.size() - 1;
    }

    public static ObjectManager getInstance() {
        if (instance == null) {
            instance = new ObjectManager();
        }

        return instance;
    }

    public static Object getFirstObject() {
        Log.i("ObjectManager", "get first object");
        if (objects.size() > 0) {
            return objects.get(0);
        }

        return null;
    }


    public static Object getObject(int i) {
        // Only the upper bound is checked; a negative index reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        if (i < objects.size()) {
            return objects.get(i);
        }

        return null;
    }
}
