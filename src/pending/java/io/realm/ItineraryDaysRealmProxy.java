/*
 * Maps the ItineraryDays model onto a Realm table row keyed by an integer id. Getters read a
 * column of the row held in the proxy state and setters write it, while static methods describe
 * the six-column schema, resolve column indices, and copy, insert or upsert unmanaged objects. t_
 * fills h and g from BaseRealm.f's context and must run before any accessor. Setters that get true
 * from h.d() write through the row's table, or skip the write when h.c() is false; otherwise they
 * call h.a().f() and write the row directly.
 */
package io.realm;

import com.torvovik.tripforu.realm.model.ItineraryDays;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ItineraryDaysRealmProxy extends ItineraryDays
    implements RealmObjectProxy, ItineraryDaysRealmProxyInterface {

    // Column indices of the "ItineraryDays" table
    static final class a extends ColumnInfo {
        long a; // id
        long b; // itineraryId
        long c; // dayNumber
        long d; // date
        long e; // startTime
        long f; // itineraryDayId

        /**
         * Looks up all six indices by column name in the ItineraryDays schema; super(6) matches
         * that count.
         */
        a(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ItineraryDays");
            this.a = this.a("id", objectSchemaInfo);
            this.b = this.a("itineraryId", objectSchemaInfo);
            this.c = this.a("dayNumber", objectSchemaInfo);
            this.d = this.a("date", objectSchemaInfo);
            this.e = this.a("startTime", objectSchemaInfo);
            this.f = this.a("itineraryDayId", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst; a new column must be added here and also in the
         * constructor, the field-name list, the schema builder, the copy and insert methods, and
         * toString.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a srcInfo = (a) src;
            final a dstInfo = (a) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    // Schema of the "ItineraryDays" table
    private static final OsObjectSchemaInfo e = l();
    // Names of the persisted fields
    private static final List<String> f;

    static {
        // Names follow the same order as the schema columns, and the list is made unmodifiable so
        // callers cannot alter it.
        List<String> fieldNames = new ArrayList<String>(6);
        fieldNames.add("id");
        fieldNames.add("itineraryId");
        fieldNames.add("dayNumber");
        fieldNames.add("date");
        fieldNames.add("startTime");
        fieldNames.add("itineraryDayId");
        f = Collections.unmodifiableList(fieldNames);
    }

    /**
     * g holds the column indices and h the proxy state; neither has an initializer, so values
     * assigned before this class's constructor body runs stay in place.
     */
    private a g;
    private ProxyState<ItineraryDays> h;

    ItineraryDaysRealmProxy() {
        // h is dereferenced here, so it must already be non-null when this body runs.
        this.h.e();
    }

    // Injects the Realm object context into the proxy state
    @Override
    public void t_() {
        // Returns early once h is set, so the state is filled at most once per proxy.
        if (this.h != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // Column indices come from the same context as the realm and row, so that context must be
        // populated before a proxy is constructed, as the copy method does.
        this.g = (a) context.c();
        this.h = new ProxyState<ItineraryDays>(this);
        h.a(context.a());
        h.a(context.b());
        h.a(context.d());
        h.a(context.e());
    }

    // id
    @Override
    public long d() {
        // Every getter calls h.a().f() before reading the row.
        h.a().f();
        return h.b().g(g.a);
    }

    @Override
    public void a(long value) {
        // When h.d() is true the write is ignored; otherwise any call throws, so an id can only
        // come from object creation.
        if (h.d()) {
            // Primary key
            return;
        }
        h.a().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    // itineraryId
    @Override
    public String e() {
        h.a().f();
        return h.b().l(g.b);
    }

    @Override
    public void b(String value) {
        // In the h.d() branch the value goes through the row's table at the row's index with a
        // trailing true flag, and null uses the overload without a value; in the other branch null
        // goes to h.b().c and any other string goes to h.b().a.
        if (h.d()) {
            if (!h.c()) {
                return;
            }
            final Row row = h.b();
            if (value == null) {
                row.b().a(g.b, row.c(), true);
                return;
            }
            row.b().a(g.b, row.c(), value, true);
            return;
        }
        h.a().f();
        if (value == null) {
            h.b().c(g.b);
            return;
        }
        h.b().a(g.b, value);
    }

    // dayNumber
    @Override
    public int f() {
        h.a().f();
        // The column is only ever written from an int, so the cast gives back the value that was
        // set.
        return (int) h.b().g(g.c);
    }

    @Override
    public void b(int value) {
        // Same two paths as the string setters but with no null case; the int is widened to long,
        // so 7 is stored as 7L.
        if (h.d()) {
            if (!h.c()) {
                return;
            }
            final Row row = h.b();
            row.b().a(g.c, row.c(), (long) value, true);
            return;
        }
        h.a().f();
        h.b().a(g.c, (long) value);
    }

    // date
    @Override
    public String g() {
        h.a().f();
        return h.b().l(g.d);
    }

    @Override
    public void c(String value) {
        // Same pattern as the itineraryId setter, applied to the date column.
        if (h.d()) {
            if (!h.c()) {
                return;
            }
            final Row row = h.b();
            if (value == null) {
                row.b().a(g.d, row.c(), true);
                return;
            }
            row.b().a(g.d, row.c(), value, true);
            return;
        }
        h.a().f();
        if (value == null) {
            h.b().c(g.d);
            return;
        }
        h.b().a(g.d, value);
    }

    // startTime
    @Override
    public int h() {
        h.a().f();
        return (int) h.b().g(g.e);
    }

    @Override
    public void c(int value) {
        if (h.d()) {
            if (!h.c()) {
                return;
            }
            final Row row = h.b();
            row.b().a(g.e, row.c(), (long) value, true);
            return;
        }
        h.a().f();
        h.b().a(g.e, (long) value);
    }

    // itineraryDayId
    @Override
    public String i() {
        h.a().f();
        return h.b().l(g.f);
    }

    @Override
    public void d(String value) {
        // Same pattern again, for the itineraryDayId column.
        if (h.d()) {
            if (!h.c()) {
                return;
            }
            final Row row = h.b();
            if (value == null) {
                row.b().a(g.f, row.c(), true);
                return;
            }
            row.b().a(g.f, row.c(), value, true);
            return;
        }
        h.a().f();
        if (value == null) {
            h.b().c(g.f);
            return;
        }
        h.b().a(g.f, value);
    }

    private static OsObjectSchemaInfo l() {
        // The 6 matches the six columns added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItineraryDays", 6, 0);
        // Only id gets true in the first two flags; id and the two int columns get true in the
        // last flag, while the three string columns get false there and are the only ones the
        // insert methods set to null.
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("itineraryId", RealmFieldType.STRING, false, false, false);
        builder.a("dayNumber", RealmFieldType.INTEGER, false, false, true);
        builder.a("date", RealmFieldType.STRING, false, false, false);
        builder.a("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("itineraryDayId", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo j() {
        return e;
    }

    public static a a(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static String k() {
        return "ItineraryDays";
    }

    // Copies the object into the Realm, updating an existing row with the same primary key when requested
    public static ItineraryDays a(Realm realm, ItineraryDays object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean canUpdate = update;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm with the same c and the same h() path is
            // returned as is; one whose realm has a different c is rejected.
            if (proxy.u_().a() != null) {
                final BaseRealm otherRealm = proxy.u_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps each source object to its managed copy, so copying the same object twice
        // in one pass yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ItineraryDays) cachedRealmObject;
        } else {
            ItineraryDays realmObject = null;
            if (canUpdate) {
                Table table = realm.c(ItineraryDays.class);
                long pkColumnIndex = ((a) realm.k().c(ItineraryDays.class)).a;
                // Finds the row whose id column equals the object's id; -1 means there is no such
                // row, and the copy then falls back to creating one.
                long rowIndex = table.a(pkColumnIndex, ((ItineraryDaysRealmProxyInterface) object).d());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is set before the proxy is constructed because t_ reads
                        // column info and the row from it; f() is in finally, so it runs even if
                        // construction throws.
                        objectContext.a(realm, table.f(rowIndex), realm.k().c(ItineraryDays.class), false, Collections.<String> emptyList());
                        realmObject = new ItineraryDaysRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                }
            }
            // An update with a found row copies the five non-key fields into that row; otherwise b
            // creates a new managed object.
            return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
        }
    }

    // Creates a new managed object with the values of the given one
    public static ItineraryDays b(Realm realm, ItineraryDays newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ItineraryDays) cachedRealmObject;
        } else {
            // The id goes in at creation and the other five fields are set afterwards through the
            // proxy's setters, so the id setter is never used.
            ItineraryDays realmObject = (ItineraryDays) realm.a(ItineraryDays.class, Long.valueOf(((ItineraryDaysRealmProxyInterface) newObject).d()), false, Collections.<String>emptyList());
            // Registered before the fields are copied, so a later lookup of the same source
            // returns this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ItineraryDaysRealmProxyInterface realmObjectSource = (ItineraryDaysRealmProxyInterface) newObject;
            ItineraryDaysRealmProxyInterface realmObjectCopy = (ItineraryDaysRealmProxyInterface) realmObject;

            realmObjectCopy.b(realmObjectSource.e());
            realmObjectCopy.b(realmObjectSource.f());
            realmObjectCopy.c(realmObjectSource.g());
            realmObjectCopy.c(realmObjectSource.h());
            realmObjectCopy.d(realmObjectSource.i());
            return realmObject;
        }
    }

    // Inserts the object, skipping null strings
    public static long a(Realm realm, ItineraryDays object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy already managed in a realm with the same h() path is not written; its
            // existing row index is returned and the cache is left untouched.
            if (proxy.u_().a() != null && proxy.u_().a().h().equals(realm.h())) {
                return proxy.u_().b().c();
            }
        }
        Table table = realm.c(ItineraryDays.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.k().c(ItineraryDays.class);
        long pkColumnIndex = columnInfo.a;
        ItineraryDaysRealmProxyInterface realmObjectSource = (ItineraryDaysRealmProxyInterface) object;
        // Autoboxing a long never yields null, so the id lookup below always runs.
        Long pkValue = realmObjectSource.d();
        long rowIndex = -1L;
        if (pkValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.d());
        }
        if (rowIndex == -1L) {
            // No row has this id, so a new one is created with the id already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.d());
        } else {
            // A row with this id already exists; Table.a receives the key instead of a new row
            // being created.
            Table.a(pkValue);
        }
        cache.put(object, rowIndex);
        String realmGet$itineraryId = realmObjectSource.e();
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$itineraryId, false);
        }
        // Int columns are always written, while a null string leaves its column untouched rather
        // than clearing it.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, realmObjectSource.f(), false);
        String realmGet$date = realmObjectSource.g();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$date, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, realmObjectSource.h(), false);
        String realmGet$itineraryDayId = realmObjectSource.i();
        if (realmGet$itineraryDayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$itineraryDayId, false);
        }
        return rowIndex;
    }

    // Inserts or updates the object, writing nulls as well
    public static long b(Realm realm, ItineraryDays object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.u_().a() != null && proxy.u_().a().h().equals(realm.h())) {
                return proxy.u_().b().c();
            }
        }
        Table table = realm.c(ItineraryDays.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.k().c(ItineraryDays.class);
        long pkColumnIndex = columnInfo.a;
        ItineraryDaysRealmProxyInterface realmObjectSource = (ItineraryDaysRealmProxyInterface) object;
        long rowIndex = -1L;
        // A boxed long is never null, so this check always passes, as in the insert method.
        if (Long.valueOf(realmObjectSource.d()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObjectSource.d());
        }
        // A found row is reused, and every column below is overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObjectSource.d());
        }
        cache.put(object, rowIndex);
        String realmGet$itineraryId = realmObjectSource.e();
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$itineraryId, false);
        } else {
            // Unlike the insert method, a null string clears the column, so after an upsert the
            // row matches the object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, realmObjectSource.f(), false);
        String realmGet$date = realmObjectSource.g();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, realmObjectSource.h(), false);
        String realmGet$itineraryDayId = realmObjectSource.i();
        if (realmGet$itineraryDayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$itineraryDayId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    // Copies the values of newObject into the managed realmObject
    static ItineraryDays a(Realm realm, ItineraryDays realmObject, ItineraryDays newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Copies every column except id, which already matches because the row was found by it.
        ItineraryDaysRealmProxyInterface realmObjectTarget = (ItineraryDaysRealmProxyInterface) realmObject;
        ItineraryDaysRealmProxyInterface realmObjectSource = (ItineraryDaysRealmProxyInterface) newObject;
        realmObjectTarget.b(realmObjectSource.e());
        realmObjectTarget.b(realmObjectSource.f());
        realmObjectTarget.c(realmObjectSource.g());
        realmObjectTarget.c(realmObjectSource.h());
        realmObjectTarget.d(realmObjectSource.i());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.b returns false, the result is "Invalid object" and no column is read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // The result looks like ItineraryDays =
        // proxy[{id:3},{itineraryId:null},{dayNumber:1},...], with null strings printed as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("ItineraryDays = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryId:");
        stringBuilder.append(e() != null ? e() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayNumber:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryDayId:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Proxy state of this object
    @Override
    public ProxyState<?> u_() {
        // Returns null until t_ has run.
        return h;
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and row index, the same three things equals compares,
        // so equal proxies hash alike.
        String realmName = h.a().h();
        String tableName = h.b().b().h();
        long rowIndex = h.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: index 5 gives 5, while 4294967297 gives
        // (int)(4294967297 ^ 1) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ItineraryDaysRealmProxy can be equal, and field values are never compared,
        // so two proxies of the same row under the same realm path are equal.
        if (o == null || getClass() != o.getClass()) return false;

        ItineraryDaysRealmProxy aItineraryDays = (ItineraryDaysRealmProxy)o;

        String path = h.a().h();
        String otherPath = aItineraryDays.h.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = h.b().b().h();
        String otherTableName = aItineraryDays.h.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (h.b().c() != aItineraryDays.h.b().c()) return false;

        return true;
    }
}
