// Stand-in for Realm Java's Realm (io.realm:realm-android-library), whose native library does not load on the JVM:
// the objects are kept in memory, by class and primary key (the @PrimaryKey field), one store per configuration name in
// the app's files folder given to init (where Realm keeps its file, so a fresh app data folder starts empty).
// Queries return the kept objects themselves, so a setter called on a found object changes what is kept (as on a
// managed object). One thread at a time writes; cancelTransaction, or closing the thread's last instance in a
// write, puts back what the write changed.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are not tied to a thread and keep working after close, unlike Realm Java, which throws
 * IllegalStateException when an instance is used from another thread or once it is closed.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static String folder = "";

    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        folder = context.getFilesDir().getPath() + "/";
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        RealmConfiguration configuration = defaultConfiguration;
        Store store = STORES.get(folder + configuration.name);
        if (store == null) {
            store = new Store(configuration.schemaVersion);
            STORES.put(folder + configuration.name, store);
        } else if (store.version < configuration.schemaVersion) {
            if (configuration.deleteRealmIfMigrationNeeded) {
                store.tables.clear();
            } else {
                configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
            }
            store.version = configuration.schemaVersion;
        }
        store.opened.set(store.opened.get() + 1);
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.end(false);
    }

    public void cancelTransaction() {
        store.end(true);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.writer == Thread.currentThread()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Copies an object that is not kept yet in (a kept one comes back as it is); a key already kept throws. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return copy(object, false);
    }

    /** Copies the object in, or onto the kept object with the same key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmObject> void insertOrUpdate(E object) {
        copy(object, true);
    }

    /** Unkept copies of the objects, which stay readable after close and leave the store as it is when changed. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : objects) {
                E copy = newInstance((Class<E>) object.getClass());
                // Fields are copied one level deep, so a linked object is shared with the kept
                // one, unlike Realm Java, which copies linked objects too; objects that are not
                // kept are copied as well, where Realm Java throws.
                copyFields(object, copy);
                copies.add(copy);
            }
        }
        return copies;
    }

    public boolean isInTransaction() {
        return store.writer == Thread.currentThread();
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (store) {
            store.checkWriting();
            Map<Object, RealmObject> table = store.tables.remove(clazz);
            if (table != null) {
                for (RealmObject object : table.values()) {
                    object.store = null;
                }
            }
        }
    }

    /** Every instance reads the one store, so there is no older view to bring up to date. */
    public void refresh() {
    }

    public void close() {
        int opened = store.opened.get() - 1;
        store.opened.set(Math.max(opened, 0));
        if (opened == 0 && store.writer == Thread.currentThread()) {
            cancelTransaction();
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, boolean update) {
        synchronized (store) {
            store.checkWriting();
            if (object.store == store) {
                return object;
            }
            Map<Object, RealmObject> table = store.table(object.getClass());
            Object key = primaryKey(object);
            E kept = (E) table.get(key);
            if (kept != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            if (kept == null) {
                kept = newInstance((Class<E>) object.getClass());
                kept.store = store;
                table.put(key, kept);
            }
            // Linked objects are not copied in on their own, unlike Realm Java, which also copies
            // the objects a field links to.
            copyFields(object, kept);
            return kept;
        }
    }

    static Object primaryKey(RealmObject object) {
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return read(field, object);
            }
        }
        // A class with no @PrimaryKey field is keyed by the object itself, so copyToRealmOrUpdate
        // adds such an object as new, where Realm Java throws IllegalArgumentException.
        return object;
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The objects of one configuration, by class and primary key, and the write in progress. */
    static final class Store {
        /**
         * Kept objects can be changed through their setters outside a write, unlike Realm Java,
         * which throws IllegalStateException for that.
         */
        final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();
        final ThreadLocal<Integer> opened = ThreadLocal.withInitial(() -> 0);
        final RealmSchema schema = new RealmSchema();
        long version;
        Thread writer;
        private Map<Class<?>, Map<Object, RealmObject>> savedTables;
        private Map<RealmObject, Object> savedObjects;

        Store(long version) {
            this.version = version;
        }

        Map<Object, RealmObject> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        }

        void checkWriting() {
            if (writer != Thread.currentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        synchronized void begin() {
            if (writer == Thread.currentThread()) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            while (writer != null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            writer = Thread.currentThread();
            // What the write may change: each table's objects, and a copy of each object's fields.
            savedTables = new HashMap<>();
            savedObjects = new HashMap<>();
            for (Map.Entry<Class<?>, Map<Object, RealmObject>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
                for (RealmObject object : table.getValue().values()) {
                    RealmObject copy = newInstance(object.getClass());
                    copyFields(object, copy);
                    savedObjects.put(object, copy);
                }
            }
        }

        synchronized void end(boolean cancel) {
            if (writer != Thread.currentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            if (cancel) {
                for (Map<Object, RealmObject> table : tables.values()) {
                    for (RealmObject object : table.values()) {
                        object.store = null;
                    }
                }
                tables.clear();
                tables.putAll(savedTables);
                for (Map.Entry<RealmObject, Object> saved : savedObjects.entrySet()) {
                    copyFields(saved.getValue(), saved.getKey());
                    saved.getKey().store = this;
                }
            }
            savedTables = null;
            savedObjects = null;
            writer = null;
            notifyAll();
        }
    }
}
