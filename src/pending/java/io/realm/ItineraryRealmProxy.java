/*
 * Binds the Itinerary model to a table named "Itinerary" with thirteen columns, one of them the
 * integer primary key "id". A static schema description and a per-instance ItineraryColumnInfo
 * hold the column layout. Every getter and setter goes through proxyState and those column
 * indexes, so t_() must have filled both fields before any accessor runs. The static copyOrUpdate,
 * copy and update helpers move values between objects through the accessor interface. insert and
 * insertOrUpdate instead write straight to native table columns and return a row index. Both
 * helper families take a caller-owned cache map keyed by the source object, so one source maps to
 * one result for as long as that map is reused.
 */
package io.realm;

import com.torvovik.tripforu.realm.model.Itinerary;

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

public class ItineraryRealmProxy extends Itinerary
    implements RealmObjectProxy, ItineraryRealmProxyInterface {

    /**
     * Holds the column index of each field, resolved by property name against the "Itinerary"
     * object schema; every accessor picks its column through one of these longs.
     */
    static final class ItineraryColumnInfo extends ColumnInfo {
        long idIndex;
        long itineraryIdIndex;
        long itineraryNameIndex;
        long startDateIndex;
        long endDateIndex;
        long timeStampIndex;
        long coverImagePathIndex;
        long publishStateIndex;
        long luggageListIndex;
        long isOpenedIndex;
        long isMyScheduleIndex;
        long test6Index;
        long multiStartDateIndex;

        ItineraryColumnInfo(OsSchemaInfo schemaInfo) {
            // 13 matches both the number of index fields below and the number of properties
            // declared in buildSchemaInfo.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Itinerary");
            // Each index is resolved from a property name spelled exactly as in buildSchemaInfo
            // and FIELD_NAMES; the field isMyScheduleIndex is filled from "IsMySchedule", which
            // starts with a capital I.
            this.idIndex = a("id", objectSchemaInfo);
            this.itineraryIdIndex = a("itineraryId", objectSchemaInfo);
            this.itineraryNameIndex = a("itineraryName", objectSchemaInfo);
            this.startDateIndex = a("startDate", objectSchemaInfo);
            this.endDateIndex = a("endDate", objectSchemaInfo);
            this.timeStampIndex = a("timeStamp", objectSchemaInfo);
            this.coverImagePathIndex = a("coverImagePath", objectSchemaInfo);
            this.publishStateIndex = a("publishState", objectSchemaInfo);
            this.luggageListIndex = a("luggageList", objectSchemaInfo);
            this.isOpenedIndex = a("isOpened", objectSchemaInfo);
            this.isMyScheduleIndex = a("IsMySchedule", objectSchemaInfo);
            this.test6Index = a("test6", objectSchemaInfo);
            this.multiStartDateIndex = a("multiStartDate", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ItineraryColumnInfo srcInfo = (ItineraryColumnInfo) src;
            final ItineraryColumnInfo dstInfo = (ItineraryColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.itineraryIdIndex = srcInfo.itineraryIdIndex;
            dstInfo.itineraryNameIndex = srcInfo.itineraryNameIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
            dstInfo.timeStampIndex = srcInfo.timeStampIndex;
            dstInfo.coverImagePathIndex = srcInfo.coverImagePathIndex;
            dstInfo.publishStateIndex = srcInfo.publishStateIndex;
            dstInfo.luggageListIndex = srcInfo.luggageListIndex;
            dstInfo.isOpenedIndex = srcInfo.isOpenedIndex;
            dstInfo.isMyScheduleIndex = srcInfo.isMyScheduleIndex;
            dstInfo.test6Index = srcInfo.test6Index;
            dstInfo.multiStartDateIndex = srcInfo.multiStartDateIndex;
        }
    }

    /**
     * Built once when the class initializes and shared by every instance;
     * getExpectedObjectSchemaInfo hands out this same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Assigned only in t_(), from the object context; every getter and setter indexes its column
     * through it.
     */
    private ItineraryColumnInfo columnInfo;
    /**
     * Has no initializer. t_() assigns it only while it is still null, so a second t_() call keeps
     * the state already there.
     */
    private ProxyState<Itinerary> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(13);
        fieldNames.add("id");
        fieldNames.add("itineraryId");
        fieldNames.add("itineraryName");
        fieldNames.add("startDate");
        fieldNames.add("endDate");
        fieldNames.add("timeStamp");
        fieldNames.add("coverImagePath");
        fieldNames.add("publishState");
        fieldNames.add("luggageList");
        fieldNames.add("isOpened");
        fieldNames.add("IsMySchedule");
        fieldNames.add("test6");
        fieldNames.add("multiStartDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ItineraryRealmProxy() {
        // Dereferences proxyState, so this body relies on proxyState already being set; t_() is
        // the only shown code that assigns it.
        proxyState.e();
    }

    @Override
    public void t_() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (ItineraryColumnInfo) context.c();
        this.proxyState = new ProxyState<Itinerary>(this);
        // The new state receives four values in turn from the same context that copyOrUpdate fills
        // just before it constructs a proxy.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public long getId() {
        // Like every getter here, calls proxyState.a().f() before reading, then reads the long at
        // idIndex from the Row that proxyState.b() returns.
        proxyState.a().f();
        return proxyState.b().g(columnInfo.idIndex);
    }

    @Override
    public void setId(long value) {
        if (proxyState.d()) {
            return;
        }

        proxyState.a().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getItineraryId() {
        proxyState.a().f();
        // All ten string columns are read with the same l(...) call on the Row, each with its own
        // index.
        return proxyState.b().l(columnInfo.itineraryIdIndex);
    }

    @Override
    public void setItineraryId(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.itineraryIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.itineraryIdIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.itineraryIdIndex);
            } else {
                proxyState.b().a(columnInfo.itineraryIdIndex, value);
            }
        }
    }

    @Override
    public String getItineraryName() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.itineraryNameIndex);
    }

    @Override
    public void setItineraryName(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.itineraryNameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.itineraryNameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.itineraryNameIndex);
            } else {
                proxyState.b().a(columnInfo.itineraryNameIndex, value);
            }
        }
    }

    @Override
    public String getStartDate() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.startDateIndex);
    }

    @Override
    public void setStartDate(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.startDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.startDateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.startDateIndex);
            } else {
                proxyState.b().a(columnInfo.startDateIndex, value);
            }
        }
    }

    @Override
    public String getEndDate() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.endDateIndex);
    }

    @Override
    public void setEndDate(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.endDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.endDateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.endDateIndex);
            } else {
                proxyState.b().a(columnInfo.endDateIndex, value);
            }
        }
    }

    @Override
    public String getTimeStamp() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.timeStampIndex);
    }

    @Override
    public void setTimeStamp(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.timeStampIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.timeStampIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.timeStampIndex);
            } else {
                proxyState.b().a(columnInfo.timeStampIndex, value);
            }
        }
    }

    @Override
    public String getCoverImagePath() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.coverImagePathIndex);
    }

    @Override
    public void setCoverImagePath(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.coverImagePathIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.coverImagePathIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.coverImagePathIndex);
            } else {
                proxyState.b().a(columnInfo.coverImagePathIndex, value);
            }
        }
    }

    @Override
    public String getPublishState() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.publishStateIndex);
    }

    @Override
    public void setPublishState(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.publishStateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.publishStateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.publishStateIndex);
            } else {
                proxyState.b().a(columnInfo.publishStateIndex, value);
            }
        }
    }

    @Override
    public String getLuggageList() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.luggageListIndex);
    }

    @Override
    public void setLuggageList(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.luggageListIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.luggageListIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.luggageListIndex);
            } else {
                proxyState.b().a(columnInfo.luggageListIndex, value);
            }
        }
    }

    @Override
    public boolean isOpened() {
        proxyState.a().f();
        // Booleans are read with h(...) rather than the l(...) used for strings, matching the
        // BOOLEAN type given to this column in buildSchemaInfo.
        return proxyState.b().h(columnInfo.isOpenedIndex);
    }

    @Override
    public void setOpened(boolean value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isOpenedIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isOpenedIndex, value);
        }
    }

    @Override
    public boolean isMySchedule() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isMyScheduleIndex);
    }

    @Override
    public void setMySchedule(boolean value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isMyScheduleIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isMyScheduleIndex, value);
        }
    }

    @Override
    public String getTest6() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.test6Index);
    }

    @Override
    public void setTest6(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.test6Index, row.c(), true);
            } else {
                row.b().a(columnInfo.test6Index, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.test6Index);
            } else {
                proxyState.b().a(columnInfo.test6Index, value);
            }
        }
    }

    @Override
    public String getMultiStartDate() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.multiStartDateIndex);
    }

    @Override
    public void setMultiStartDate(String value) {
        if (proxyState.d()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.multiStartDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.multiStartDateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.multiStartDateIndex);
            } else {
                proxyState.b().a(columnInfo.multiStartDateIndex, value);
            }
        }
    }

    /**
     * Describes the thirteen properties in column order, passing "Itinerary", 13 and 0 to the
     * builder. "id" is the only property whose first two flags are true. The last flag is true
     * only for "id" and the two booleans. Any renamed property must be renamed to match in
     * ItineraryColumnInfo, FIELD_NAMES and toString.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Itinerary", 13, 0);
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("itineraryId", RealmFieldType.STRING, false, false, false);
        builder.a("itineraryName", RealmFieldType.STRING, false, false, false);
        builder.a("startDate", RealmFieldType.STRING, false, false, false);
        builder.a("endDate", RealmFieldType.STRING, false, false, false);
        builder.a("timeStamp", RealmFieldType.STRING, false, false, false);
        builder.a("coverImagePath", RealmFieldType.STRING, false, false, false);
        builder.a("publishState", RealmFieldType.STRING, false, false, false);
        builder.a("luggageList", RealmFieldType.STRING, false, false, false);
        builder.a("isOpened", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("IsMySchedule", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("test6", RealmFieldType.STRING, false, false, false);
        builder.a("multiStartDate", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the shared instance built at class initialization, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a new ItineraryColumnInfo from the given schema, resolving all thirteen
     * indexes again.
     */
    public static ItineraryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ItineraryColumnInfo(schemaInfo);
    }

    /**
     * Same name as the one given to the builder in buildSchemaInfo and the one looked up in
     * ItineraryColumnInfo.
     */
    public static String getTableName() {
        return "Itinerary";
    }

    @SuppressWarnings("cast")
    public static Itinerary copyOrUpdate(Realm realm, Itinerary object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.u_().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.u_().a();
                // When the c fields of the two realms differ, the call throws
                // IllegalArgumentException before anything is read or cached.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // When both realms report the same h() value, the object is returned unchanged and
                // the cache is not touched.
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // A cache hit returns the result made earlier for this same source, so the same source
        // maps to one result per cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Itinerary) cachedRealmObject;
        } else {
            Itinerary realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(Itinerary.class);
                // Finds the key column index for this realm and searches it for the object's id;
                // -1 means no row matched.
                long pkColumnIndex = ((ItineraryColumnInfo) realm.k().c(Itinerary.class)).idIndex;
                long rowIndex = table.a(pkColumnIndex, ((ItineraryRealmProxyInterface) object).getId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Fills the shared context with the found row before constructing the
                        // proxy, because t_() takes its column info and three other values from
                        // that same context. The finally block runs objectContext.f() even if
                        // construction throws.
                        objectContext.a(realm, table.f(rowIndex), realm.k().c(Itinerary.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ItineraryRealmProxy();
                        // Cached before update() runs, so later lookups for this source in the
                        // same map return this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                }
            }
            // canUpdate is false here when update was false or no row had the id; copy() then
            // creates the object.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    public static Itinerary copy(Realm realm, Itinerary newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Itinerary) cachedRealmObject;
        } else {
            // The id is given when the object is created rather than set afterwards, because setId
            // throws outside the proxyState.d() mode; the twelve other fields are then copied
            // through the setters.
            Itinerary realmObject = realm.a(Itinerary.class, ((ItineraryRealmProxyInterface) newObject).getId(), false, Collections.<String>emptyList());
            // Cached before the field copies, so the mapping is already in place while the setters
            // run.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ItineraryRealmProxyInterface realmObjectSource = (ItineraryRealmProxyInterface) newObject;
            ItineraryRealmProxyInterface realmObjectCopy = (ItineraryRealmProxyInterface) realmObject;
            realmObjectCopy.setItineraryId(realmObjectSource.getItineraryId());
            realmObjectCopy.setItineraryName(realmObjectSource.getItineraryName());
            realmObjectCopy.setStartDate(realmObjectSource.getStartDate());
            realmObjectCopy.setEndDate(realmObjectSource.getEndDate());
            realmObjectCopy.setTimeStamp(realmObjectSource.getTimeStamp());
            realmObjectCopy.setCoverImagePath(realmObjectSource.getCoverImagePath());
            realmObjectCopy.setPublishState(realmObjectSource.getPublishState());
            realmObjectCopy.setLuggageList(realmObjectSource.getLuggageList());
            realmObjectCopy.setOpened(realmObjectSource.isOpened());
            realmObjectCopy.setMySchedule(realmObjectSource.isMySchedule());
            realmObjectCopy.setTest6(realmObjectSource.getTest6());
            realmObjectCopy.setMultiStartDate(realmObjectSource.getMultiStartDate());
            return realmObject;
        }
    }

    /**
     * Writes the object straight into native columns and returns its row index. A proxy whose
     * realm reports the same h() as this realm is not written again; its current row index is
     * returned.
     */
    public static long insert(Realm realm, Itinerary object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.u_().a() != null && cachedRealmObject.u_().a().h().equals(realm.h())) {
                return cachedRealmObject.u_().b().c();
            }
        }
        Table table = realm.c(Itinerary.class);
        long tableNativePtr = table.getNativePtr();
        ItineraryColumnInfo columnInfo = (ItineraryColumnInfo) realm.k().c(Itinerary.class);
        long pkColumnIndex = columnInfo.idIndex;
        ItineraryRealmProxyInterface objectInterface = (ItineraryRealmProxyInterface)object;
        long rowIndex = -1L;
        // getId() returns a long, so the boxed key is never null and the search below always runs.
        Object primaryKeyValue = objectInterface.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectInterface.getId());
        }
        if (rowIndex == -1L)
        {
            // No row holds the id, so a new row is created with it as the primary key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectInterface.getId());
        }
        else
        {
            // When a row already has this id, the key is passed to Table.a; if that call returns,
            // the writes below go into the existing row.
            Table.a(primaryKeyValue);
        }
        // Cached before the field writes, so the source object maps to this row index.
        cache.put(object, rowIndex);
        String realmGet$itineraryId = objectInterface.getItineraryId();
        // Null strings are skipped, so the column keeps whatever the row already holds;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itineraryIdIndex, rowIndex, realmGet$itineraryId, false);
        }

        String realmGet$itineraryName = objectInterface.getItineraryName();
        if (realmGet$itineraryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itineraryNameIndex, rowIndex, realmGet$itineraryName, false);
        }

        String realmGet$startDate = objectInterface.getStartDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
        }

        String realmGet$endDate = objectInterface.getEndDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
        }

        String realmGet$timeStamp = objectInterface.getTimeStamp();
        if (realmGet$timeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp, false);
        }

        String realmGet$coverImagePath = objectInterface.getCoverImagePath();
        if (realmGet$coverImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImagePathIndex, rowIndex, realmGet$coverImagePath, false);
        }

        String realmGet$publishState = objectInterface.getPublishState();
        if (realmGet$publishState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishStateIndex, rowIndex, realmGet$publishState, false);
        }

        String realmGet$luggageList = objectInterface.getLuggageList();
        if (realmGet$luggageList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.luggageListIndex, rowIndex, realmGet$luggageList, false);
        }

        // Booleans have no null case and are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOpenedIndex, rowIndex, objectInterface.isOpened(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMyScheduleIndex, rowIndex, objectInterface.isMySchedule(), false);
        String realmGet$test6 = objectInterface.getTest6();
        if (realmGet$test6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.test6Index, rowIndex, realmGet$test6, false);
        }

        String realmGet$multiStartDate = objectInterface.getMultiStartDate();
        if (realmGet$multiStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multiStartDateIndex, rowIndex, realmGet$multiStartDate, false);
        }

        return rowIndex;
    }

    /**
     * Works like insert, except that an existing row with the same id is reused without calling
     * Table.a, and every column is written, nulls included.
     */
    public static long insertOrUpdate(Realm realm, Itinerary object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.u_().a() != null && cachedRealmObject.u_().a().h().equals(realm.h())) {
                return cachedRealmObject.u_().b().c();
            }
        }
        Table table = realm.c(Itinerary.class);
        long tableNativePtr = table.getNativePtr();
        ItineraryColumnInfo columnInfo = (ItineraryColumnInfo) realm.k().c(Itinerary.class);
        long pkColumnIndex = columnInfo.idIndex;
        ItineraryRealmProxyInterface objectInterface = (ItineraryRealmProxyInterface)object;
        long rowIndex = -1L;
        Object primaryKeyValue = objectInterface.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectInterface.getId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectInterface.getId());
        }
        cache.put(object, rowIndex);
        String realmGet$itineraryId = objectInterface.getItineraryId();
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itineraryIdIndex, rowIndex, realmGet$itineraryId, false);
        } else {
            // The null is written explicitly so no stale value survives. If the stored row had
            // itineraryId "A" and the object has null, nativeSetNull is called for that column
            // instead of leaving "A" in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.itineraryIdIndex, rowIndex, false);
        }
        String realmGet$itineraryName = objectInterface.getItineraryName();
        if (realmGet$itineraryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itineraryNameIndex, rowIndex, realmGet$itineraryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itineraryNameIndex, rowIndex, false);
        }
        String realmGet$startDate = objectInterface.getStartDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        String realmGet$endDate = objectInterface.getEndDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        String realmGet$timeStamp = objectInterface.getTimeStamp();
        if (realmGet$timeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeStampIndex, rowIndex, realmGet$timeStamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeStampIndex, rowIndex, false);
        }
        String realmGet$coverImagePath = objectInterface.getCoverImagePath();
        if (realmGet$coverImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coverImagePathIndex, rowIndex, realmGet$coverImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coverImagePathIndex, rowIndex, false);
        }
        String realmGet$publishState = objectInterface.getPublishState();
        if (realmGet$publishState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishStateIndex, rowIndex, realmGet$publishState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishStateIndex, rowIndex, false);
        }
        String realmGet$luggageList = objectInterface.getLuggageList();
        if (realmGet$luggageList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.luggageListIndex, rowIndex, realmGet$luggageList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.luggageListIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOpenedIndex, rowIndex, objectInterface.isOpened(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMyScheduleIndex, rowIndex, objectInterface.isMySchedule(), false);
        String realmGet$test6 = objectInterface.getTest6();
        if (realmGet$test6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.test6Index, rowIndex, realmGet$test6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.test6Index, rowIndex, false);
        }
        String realmGet$multiStartDate = objectInterface.getMultiStartDate();
        if (realmGet$multiStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.multiStartDateIndex, rowIndex, realmGet$multiStartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.multiStartDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Copies the twelve non-key fields from newObject onto the object that copyOrUpdate found by
     * id. The id is left alone because the row was matched on it and setId would throw. Each
     * value, null included, is passed to the setter exactly as read.
     */
    static Itinerary update(Realm realm, Itinerary realmObject, Itinerary newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ItineraryRealmProxyInterface realmObjectTarget = (ItineraryRealmProxyInterface) realmObject;
        ItineraryRealmProxyInterface realmObjectSource = (ItineraryRealmProxyInterface) newObject;
        realmObjectTarget.setItineraryId(realmObjectSource.getItineraryId());
        realmObjectTarget.setItineraryName(realmObjectSource.getItineraryName());
        realmObjectTarget.setStartDate(realmObjectSource.getStartDate());
        realmObjectTarget.setEndDate(realmObjectSource.getEndDate());
        realmObjectTarget.setTimeStamp(realmObjectSource.getTimeStamp());
        realmObjectTarget.setCoverImagePath(realmObjectSource.getCoverImagePath());
        realmObjectTarget.setPublishState(realmObjectSource.getPublishState());
        realmObjectTarget.setLuggageList(realmObjectSource.getLuggageList());
        realmObjectTarget.setOpened(realmObjectSource.isOpened());
        realmObjectTarget.setMySchedule(realmObjectSource.isMySchedule());
        realmObjectTarget.setTest6(realmObjectSource.getTest6());
        realmObjectTarget.setMultiStartDate(realmObjectSource.getMultiStartDate());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object for which RealmObject.b(this) is false prints as "Invalid object", and no
        // getter is called.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Produces text such as Itinerary =
        // proxy[{id:7},{itineraryId:null},...,{multiStartDate:null}]. Null strings print as the
        // word null, and the second boolean's label uses the stored name "IsMySchedule".
        StringBuilder stringBuilder = new StringBuilder("Itinerary = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryId:");
        // Each string getter runs twice, once for the null test and once for the append.
        stringBuilder.append(getItineraryId() != null ? getItineraryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryName:");
        stringBuilder.append(getItineraryName() != null ? getItineraryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(getStartDate() != null ? getStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(getEndDate() != null ? getEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(getTimeStamp() != null ? getTimeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverImagePath:");
        stringBuilder.append(getCoverImagePath() != null ? getCoverImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishState:");
        stringBuilder.append(getPublishState() != null ? getPublishState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{luggageList:");
        stringBuilder.append(getLuggageList() != null ? getLuggageList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOpened:");
        stringBuilder.append(isOpened());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsMySchedule:");
        stringBuilder.append(isMySchedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{test6:");
        stringBuilder.append(getTest6() != null ? getTest6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multiStartDate:");
        stringBuilder.append(getMultiStartDate() != null ? getMultiStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> u_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int by xor with its upper half; for example, row 5
        // gives 5 and row 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ItineraryRealmProxy aItinerary = (ItineraryRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aItinerary.proxyState.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aItinerary.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check is the row index, so two proxies over one row of one table in one realm
        // compare equal.
        if (proxyState.b().c() != aItinerary.proxyState.b().c()) return false;

        return true;
    }
}
