/*
 * Backs a ShoppingList object with a row of the ShoppingList table, and converts unmanaged
 * ShoppingList objects into such rows. The nested class a holds the column index of each of the
 * six fields. t_() fills the fields i and j from the context object in BaseRealm.f and does
 * nothing once j is set. Every getter and setter then reaches the row through j and picks its
 * column from i. The static methods describe the schema (m, k, l) and copy objects into a Realm:
 * a(Realm, ShoppingList, boolean, Map) either updates the row with the same id or hands off to
 * b(...) to create one. The two methods that take a Map of Long write straight to the table and
 * return the row index.
 */
package io.realm;

import com.torvovik.tripforu.realm.model.ShoppingList;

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

public class ShoppingListRealmProxy extends ShoppingList
    implements RealmObjectProxy, ShoppingListRealmProxyInterface {

    // Column indices of the ShoppingList table: a = id, b = itemId, c = itineraryId,
    // d = itineraryDetailId, e = itemName, f = cost.
    static final class a extends ColumnInfo {
        /**
         * Column index of id, the primary key, which the copy and insert paths use to find an
         * existing row.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;

        /**
         * super(6) sizes the info for six columns, and each index is stored by field name from the
         * ShoppingList schema. The names must therefore match those registered in m().
         */
        a(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ShoppingList");
            this.a = a("id", objectSchemaInfo);
            this.b = a("itemId", objectSchemaInfo);
            this.c = a("itineraryId", objectSchemaInfo);
            this.d = a("itineraryDetailId", objectSchemaInfo);
            this.e = a("itemName", objectSchemaInfo);
            this.f = a("cost", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Schema description built once, when the class loads, by m(). k() returns this same instance.
     */
    private static final OsObjectSchemaInfo g = m();

    @Override
    @SuppressWarnings("cast")
    public void t_() {
        if (j != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        i = (a) context.c();
        j = new ProxyState<>(this);
        j.a(context.a());
        j.a(context.b());
        j.a(context.d());
        j.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public long e() {
        j.a().f();
        // Reads the id column, i.a, of the bound row.
        return j.b().g(i.a);
    }

    @Override
    public void a(long value) {
        if (j.d()) {
            return;
        }
        j.a().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String f() {
        j.a().f();
        return j.b().l(i.b);
    }

    @Override
    public void b(String value) {
        if (j.d()) {
            if (!j.c()) {
                return;
            }
            final Row row = j.b();
            if (value == null) {
                row.b().a(i.b, row.c(), true);
            } else {
                row.b().a(i.b, row.c(), value, true);
            }
            return;
        }

        j.a().f();
        if (value == null) {
            j.b().c(i.b);
            return;
        }
        j.b().a(i.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String g() {
        j.a().f();
        return j.b().l(i.c);
    }

    @Override
    public void c(String value) {
        if (j.d()) {
            if (!j.c()) {
                return;
            }
            final Row row = j.b();
            if (value == null) {
                row.b().a(i.c, row.c(), true);
            } else {
                row.b().a(i.c, row.c(), value, true);
            }
            return;
        }

        j.a().f();
        if (value == null) {
            j.b().c(i.c);
            return;
        }
        j.b().a(i.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String h() {
        j.a().f();
        return j.b().l(i.d);
    }

    @Override
    public void d(String value) {
        if (j.d()) {
            if (!j.c()) {
                return;
            }
            final Row row = j.b();
            if (value == null) {
                row.b().a(i.d, row.c(), true);
            } else {
                row.b().a(i.d, row.c(), value, true);
            }
            return;
        }

        j.a().f();
        if (value == null) {
            j.b().c(i.d);
            return;
        }
        j.b().a(i.d, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String i() {
        j.a().f();
        return j.b().l(i.e);
    }

    @Override
    public void e(String value) {
        if (j.d()) {
            if (!j.c()) {
                return;
            }
            final Row row = j.b();
            if (value == null) {
                row.b().a(i.e, row.c(), true);
            } else {
                row.b().a(i.e, row.c(), value, true);
            }
            return;
        }

        j.a().f();
        if (value == null) {
            j.b().c(i.e);
            return;
        }
        j.b().a(i.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int j() {
        j.a().f();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits. A
        // stored 4294967297 is therefore returned as 1.
        return (int) j.b().g(i.f);
    }

    @Override
    public void a(int value) {
        if (j.d()) {
            if (!j.c()) {
                return;
            }
            final Row row = j.b();
            row.b().a(i.f, row.c(), value, true);
            return;
        }

        j.a().f();
        j.b().a(i.f, value);
    }

    private static OsObjectSchemaInfo m() {
        // Builder sized for six fields. The field names below are the ones the a(OsSchemaInfo)
        // constructor looks up and that h lists.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ShoppingList", 6, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("itemId", RealmFieldType.STRING, false, false, false);
        builder.a("itineraryId", RealmFieldType.STRING, false, false, false);
        builder.a("itineraryDetailId", RealmFieldType.STRING, false, false, false);
        builder.a("itemName", RealmFieldType.STRING, false, false, false);
        builder.a("cost", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo k() {
        return g;
    }

    /**
     * Creates a new column-index holder from the given schema on every call.
     */
    public static a a(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static String l() {
        return "ShoppingList";
    }

    @SuppressWarnings("cast")
    public static ShoppingList a(Realm realm, ShoppingList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.u_().a() != null) {
                BaseRealm otherRealm = proxy.u_().a();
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
        // The cache maps each source object to its managed copy, so an object met twice in one
        // copy run yields a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShoppingList) cachedRealmObject;
        }

        ShoppingList realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(ShoppingList.class);
            long pkColumnIndex = ((a) realm.k().c(ShoppingList.class)).a;
            long rowIndex = table.a(pkColumnIndex, ((ShoppingListRealmProxyInterface) object).e());
            // -1 means no row holds this id, so the update request falls back to creating a new
            // row through b(...).
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // objectContext is the object t_() reads through BaseRealm.f, so it is filled
                    // before the proxy is created. objectContext.f() sits in finally so it runs
                    // even if creation throws.
                    objectContext.a(realm, table.f(rowIndex), realm.k().c(ShoppingList.class), false, Collections.<String> emptyList());
                    realmObject = new ShoppingListRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's id, then copies the five other fields into it through
     * the setters. The new object is cached before its fields are copied.
     */
    public static ShoppingList b(Realm realm, ShoppingList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShoppingList) cachedRealmObject;
        }

        ShoppingList realmObject = realm.a(ShoppingList.class, ((ShoppingListRealmProxyInterface) newObject).e(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ShoppingListRealmProxyInterface realmObjectSource = (ShoppingListRealmProxyInterface) newObject;
        ShoppingListRealmProxyInterface realmObjectCopy = (ShoppingListRealmProxyInterface) realmObject;

        realmObjectCopy.b(realmObjectSource.f());
        realmObjectCopy.c(realmObjectSource.g());
        realmObjectCopy.d(realmObjectSource.h());
        realmObjectCopy.e(realmObjectSource.i());
        realmObjectCopy.a(realmObjectSource.j());
        return realmObject;
    }

    /**
     * Writes object into the table without building a proxy and returns its row index. An object
     * already held by a Realm with the same h() just returns its own row index. Null strings are
     * skipped, so on a reused row they leave the old value in place, while cost is always written.
     */
    public static long a(Realm realm, ShoppingList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).u_().a() != null && ((RealmObjectProxy)object).u_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).u_().b().c();
        }
        Table table = realm.c(ShoppingList.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.k().c(ShoppingList.class);
        long pkColumnIndex = columnInfo.a;
        long rowIndex = -1L;
        ShoppingListRealmProxyInterface object_objectProxy = (ShoppingListRealmProxyInterface)object;
        Long pkValue = ((Long) object_objectProxy.e());
        if (pkValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_objectProxy.e());
        }
        // No row holds this id, so one is created with the key; when a row is found, the id is
        // passed to Table.a instead.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_objectProxy.e());
        } else {
            Table.a(pkValue);
        }
        // The cache maps the object to its row index.
        cache.put(object, rowIndex);
        String realmGet$itemId = object_objectProxy.f();
        if (realmGet$itemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$itemId, false);
        }
        String realmGet$itineraryId = object_objectProxy.g();
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$itineraryId, false);
        }
        String realmGet$itineraryDetailId = object_objectProxy.h();
        if (realmGet$itineraryDetailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$itineraryDetailId, false);
        }
        String realmGet$itemName = object_objectProxy.i();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$itemName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object_objectProxy.j(), false);
        return rowIndex;
    }

    /**
     * Like the other insert method, but a row found for the id is reused without the Table.a call.
     * Null strings are written as null, so every column ends up matching the source. For example,
     * with itemName null in the source and "Tent" in the row, this method clears the name, while
     * the other method keeps "Tent".
     */
    public static long b(Realm realm, ShoppingList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).u_().a() != null && ((RealmObjectProxy)object).u_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).u_().b().c();
        }
        Table table = realm.c(ShoppingList.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.k().c(ShoppingList.class);
        long pkColumnIndex = columnInfo.a;
        ShoppingListRealmProxyInterface object_objectProxy = (ShoppingListRealmProxyInterface)object;
        long rowIndex = -1L;
        Long primaryKeyValue = ((Long) object_objectProxy.e());
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_objectProxy.e());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_objectProxy.e());
        }
        cache.put(object, rowIndex);
        String realmGet$itemId = object_objectProxy.f();
        if (realmGet$itemId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$itemId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$itineraryId = object_objectProxy.g();
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$itineraryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$itineraryDetailId = object_objectProxy.h();
        if (realmGet$itineraryDetailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$itineraryDetailId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$itemName = object_objectProxy.i();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$itemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object_objectProxy.j(), false);
        return rowIndex;
    }

    /**
     * Overwrites the five non-key fields of the managed realmObject from newObject and leaves id
     * unchanged. The cache argument is not read.
     */
    static ShoppingList a(Realm realm, ShoppingList realmObject, ShoppingList newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ShoppingListRealmProxyInterface realmObjectTarget = (ShoppingListRealmProxyInterface) realmObject;
        ShoppingListRealmProxyInterface realmObjectSource = (ShoppingListRealmProxyInterface) newObject;
        realmObjectTarget.b(realmObjectSource.f());
        realmObjectTarget.c(realmObjectSource.g());
        realmObjectTarget.d(realmObjectSource.h());
        realmObjectTarget.e(realmObjectSource.i());
        realmObjectTarget.a(realmObjectSource.j());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns the fixed text before any getter touches the row when RealmObject.b(this) is
        // false. Otherwise a null string prints as null, giving output such as ShoppingList =
        // proxy[{id:3},{itemId:null},...,{cost:0}].
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShoppingList = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryId:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryDetailId:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost:");
        stringBuilder.append(j());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> u_() {
        return j;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares (Realm h(), table h(), row index),
        // so equal proxies get equal hashes. The long row index is folded to 32 bits by XOR-ing
        // its halves; row 5 contributes 5.
        String realmName = j.a().h();
        String tableName = j.b().b().h();
        long rowIndex = j.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by Realm path, table name and row index only. Field values are never
        // compared, so two proxies on the same row are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingListRealmProxy aShoppingList = (ShoppingListRealmProxy)o;

        String path = j.a().h();
        String otherPath = aShoppingList.j.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = j.b().b().h();
        String otherTableName = aShoppingList.j.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (j.b().c() != aShoppingList.j.b().c()) return false;

        return true;
    }

    /**
     * Unmodifiable list of the six field names, in the order m() registers them.
     */
    private static final List<String> h;
    static {
        final List<String> fields = new ArrayList<String>(6);
        fields.add("id");
        fields.add("itemId");
        fields.add("itineraryId");
        fields.add("itineraryDetailId");
        fields.add("itemName");
        fields.add("cost");
        h = Collections.unmodifiableList(fields);
    }
    /**
     * Column indices for this proxy's table, set in t_().
     */
    private a i;
    /**
     * Binds this proxy to its Realm and row. It stays null until t_() runs, and every accessor
     * dereferences it.
     */
    private ProxyState<ShoppingList> j;

    ShoppingListRealmProxy() {
        j.e();
    }

}
