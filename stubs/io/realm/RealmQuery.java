// Stand-in for Realm Java's RealmQuery (io.realm:realm-android-library): matches the kept objects of one class by
// field values (read by reflection), in the order they were kept.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final List<Field> ranges = new ArrayList<>();
    private final List<Integer> lowerBounds = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        Field field = Realm.field(clazz, fieldName);
        ranges.add(field);
        lowerBounds.add(value);
        return this;
    }

    private RealmQuery<E> where(String fieldName, Object value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            for (RealmObject object : realm.store.table(clazz).values()) {
                if (matches(object)) {
                    found.add((E) object);
                }
            }
        }
        // The results are a fixed list, unlike Realm Java's live results, which follow later
        // changes to the store.
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        RealmResults<E> found = findAll();
        Comparator<Object> order = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
        Collections.sort(found, (a, b) -> order.compare(Realm.read(field, a), Realm.read(field, b)));
        if (sortOrder == Sort.DESCENDING) {
            Collections.reverse(found);
        }
        return found;
    }

    /** The largest value of a number field among the matches (a Long for whole numbers), or null when none match. */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) Realm.read(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        if (max instanceof Double || max instanceof Float) {
            return max.doubleValue();
        }
        return max == null ? null : max.longValue();
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = Realm.read(fields.get(i), object);
            Object wanted = values.get(i);
            boolean same = value instanceof Number && wanted instanceof Number
                    ? ((Number) value).longValue() == ((Number) wanted).longValue()
                    : Objects.equals(value, wanted);
            if (!same) {
                return false;
            }
        }
        for (int i = 0; i < ranges.size(); i++) {
            Object value = Realm.read(ranges.get(i), object);
            if (!(value instanceof Number) || ((Number) value).longValue() <= lowerBounds.get(i)) {
                return false;
            }
        }
        return true;
    }
}
