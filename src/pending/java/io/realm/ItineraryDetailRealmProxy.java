/*
 * Maps the ItineraryDetail model onto a 37-column Realm table, and supplies static helpers that
 * copy or insert such objects. Nested class a looks up each column index by name and holds it.
 * Each instance keeps that column info in K and its ProxyState in L, and t_() fills both exactly
 * once. Every getter and setter reaches the row through L and picks its column from K. The static
 * methods run the other way: they find or create the row by the integer id, then write the other
 * 36 fields, recording each source object in a caller-supplied cache map.
 */
package io.realm;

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

/**
 * Extends the model class and overrides its accessors, so reads and writes go to a table row
 * rather than to plain fields. An instance depends on t_() having stored K and L before any
 * accessor runs.
 */
@SuppressWarnings("all")
public class ItineraryDetailRealmProxy extends com.torvovik.tripforu.realm.model.ItineraryDetail
        implements RealmObjectProxy, ItineraryDetailRealmProxyInterface {

    // Column indices of the ItineraryDetail table, in schema order.
    static final class a extends ColumnInfo {
        /**
         * Index of the integer id column. The static copy and insert methods read it as
         * pkColumnIndex to find a row by id.
         */
        long a;
        /**
         * Fields b through K follow the same pattern, each holding one column index. Their order
         * matches the constructor below, X() and the name list J, so adding a column means
         * changing all four together.
         */
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;

        /**
         * Resolves each index by name from the ItineraryDetail entry in schemaInfo. The 37 passed
         * to super equals the number of columns resolved here.
         */
        a(OsSchemaInfo schemaInfo) {
            super(37);
            // The table name must match the one built by X() and returned by V(). All three use
            // the same literal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ItineraryDetail");
            this.a = a("id", objectSchemaInfo);
            this.b = a("itineraryDetailId", objectSchemaInfo);
            this.c = a("itineraryId", objectSchemaInfo);
            this.d = a("spotId", objectSchemaInfo);
            this.e = a("latitude", objectSchemaInfo);
            this.f = a("longitude", objectSchemaInfo);
            this.g = a("category", objectSchemaInfo);
            this.h = a("dayNumber", objectSchemaInfo);
            this.i = a("orderInDay", objectSchemaInfo);
            this.j = a("spotName", objectSchemaInfo);
            this.k = a("spotAlias", objectSchemaInfo);
            this.l = a("stayTime", objectSchemaInfo);
            this.m = a("trafficType", objectSchemaInfo);
            this.n = a("trafficTime", objectSchemaInfo);
            this.o = a("carRoute", objectSchemaInfo);
            this.p = a("walkRoute", objectSchemaInfo);
            this.q = a("transitRoute", objectSchemaInfo);
            this.r = a("customRoute", objectSchemaInfo);
            this.s = a("flightRoute", objectSchemaInfo);
            this.t = a("address", objectSchemaInfo);
            this.u = a("phone", objectSchemaInfo);
            this.v = a("openTime", objectSchemaInfo);
            this.w = a("rating", objectSchemaInfo);
            this.x = a("note", objectSchemaInfo);
            this.y = a("trafficRoute", objectSchemaInfo);
            this.z = a("website", objectSchemaInfo);
            this.A = a("Blogger_Name", objectSchemaInfo);
            this.B = a("Blogger_URL", objectSchemaInfo);
            this.C = a("flightDepartureTime", objectSchemaInfo);
            this.D = a("Expected_ApiQuery_ID", objectSchemaInfo);
            this.E = a("Custom_Arrival_Time", objectSchemaInfo);
            this.F = a("Is_Use_Custom_Arrival_Time", objectSchemaInfo);
            this.G = a("Custom_Leave_Time", objectSchemaInfo);
            this.H = a("Is_Use_Custom_Leave_Time", objectSchemaInfo);
            this.I = a("alarmType", objectSchemaInfo);
            this.J = a("alarmTime", objectSchemaInfo);
            this.K = a("PointImgUrl", objectSchemaInfo);
        }

        /**
         * Copies every index from src into dst. Both arguments are cast to a, so passing column
         * info of another class fails with ClassCastException. A field left out of this list would
         * keep dst's old index for that column.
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
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
            dstInfo.J = srcInfo.J;
            dstInfo.K = srcInfo.K;
        }
    }
    /**
     * Built once by X() when the class loads. U() hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo I = X();
    /**
     * Field names in the same order as the columns in class a and X(). The list is wrapped
     * unmodifiable in the static block, so callers cannot change it.
     */
    private static final List<String> J;
    static {
        // Sized for the 37 names added below, which is the same count as the columns.
        List<String> fb = new ArrayList<>(37);
        fb.add("id");
        fb.add("itineraryDetailId");
        fb.add("itineraryId");
        fb.add("spotId");
        fb.add("latitude");
        fb.add("longitude");
        fb.add("category");
        fb.add("dayNumber");
        fb.add("orderInDay");
        fb.add("spotName");
        fb.add("spotAlias");
        fb.add("stayTime");
        fb.add("trafficType");
        fb.add("trafficTime");
        fb.add("carRoute");
        fb.add("walkRoute");
        fb.add("transitRoute");
        fb.add("customRoute");
        fb.add("flightRoute");
        fb.add("address");
        fb.add("phone");
        fb.add("openTime");
        fb.add("rating");
        fb.add("note");
        fb.add("trafficRoute");
        fb.add("website");
        fb.add("Blogger_Name");
        fb.add("Blogger_URL");
        fb.add("flightDepartureTime");
        fb.add("Expected_ApiQuery_ID");
        fb.add("Custom_Arrival_Time");
        fb.add("Is_Use_Custom_Arrival_Time");
        fb.add("Custom_Leave_Time");
        fb.add("Is_Use_Custom_Leave_Time");
        fb.add("alarmType");
        fb.add("alarmTime");
        fb.add("PointImgUrl");
        J = Collections.unmodifiableList(fb);
    }

    /**
     * Column indices used by every accessor. Only t_() assigns it, casting the context's column
     * info to a.
     */
    private a K;
    /**
     * Links this object to its realm and row. It is null until t_() runs, and once set, t_()
     * leaves it alone.
     */
    private ProxyState<com.torvovik.tripforu.realm.model.ItineraryDetail> L;

    /**
     * The body dereferences L, so t_() must already have run during construction. If it has not, L
     * is still null and this throws NullPointerException.
     */
    ItineraryDetailRealmProxy() {
        L.e();
    }

    /**
     * Initialises K and L from the object context held in BaseRealm.f. The static copy method
     * fills that context just before it constructs a proxy, and that is how a new proxy is bound
     * to an existing row. The early return stops a second call from replacing state that is
     * already in use.
     */
    @Override
    public void t_() {
        if (L != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cast requires column info built by a(OsSchemaInfo) for this table; info for another
        // class would throw ClassCastException here.
        this.K = (a) context.c();
        this.L = new ProxyState<>(this);
        // Passes four values from the context to L through overloads of L.a, which Java selects by
        // argument type. They must run after L is constructed and before any accessor.
        L.a(context.a());
        L.a(context.b());
        L.a(context.d());
        L.a(context.e());
    }

    // id (primary key)
    @Override
    public long j() {
        // L.a().f() runs first in every accessor of this class, before the row is touched. The id
        // is then read from column K.a as a long, with no narrowing, unlike the int getters below.
        L.a().f();
        return L.b().g(K.a);
    }

    /**
     * Throws RealmException whenever L.d() is false, so no call through this proxy changes the id
     * of its row. When L.d() is true it returns before L.a().f() and ignores value. The copy
     * helpers never call it; the id is only set when a row is created with it as primary key.
     */
    @Override
    public void b(long value) {
        if (L.d()) {
            // Nothing to do while the object is being constructed.
            return;
        }
        L.a().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    // itineraryDetailId
    @Override
    public String k() {
        // Reads the string column K.b. It can return null: the schema leaves string columns
        // optional, and the setter has a path that stores null.
        L.a().f();
        return L.b().l(K.b);
    }

    /**
     * Two write paths. When L.d() is true and L.c() is false, nothing is written at all. When both
     * are true, the value goes straight to the table through row.b().a, using the row index
     * row.c() and a final true flag. Otherwise L.a().f() runs first and the row's own setter is
     * used. On both paths null is sent to a separate null-setting call rather than the string
     * setter.
     */
    @Override
    public void d(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            // A null value takes the three-argument table call, which has no value slot.
            if (value == null) {
                row.b().a(K.b, row.c(), true);
                return;
            }
            row.b().a(K.b, row.c(), value, true);
            return;
        }
        L.a().f();
        // Null is sent to L.b().c instead of the string setter, mirroring the null call in the
        // branch above.
        if (value == null) {
            L.b().c(K.b);
            return;
        }
        L.b().a(K.b, value);
    }

    // itineraryId
    @Override
    public String l() {
        // Returns the itineraryId string or null. toString() calls it twice when the value is
        // non-null.
        L.a().f();
        return L.b().l(K.c);
    }

    /**
     * Same two paths as d(String), but for column K.c. The overload e(int) writes stayTime
     * instead, so the argument type decides which column changes.
     */
    @Override
    public void e(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.c, row.c(), true);
                return;
            }
            row.b().a(K.c, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.c);
            return;
        }
        L.b().a(K.c, value);
    }

    // spotId
    @Override
    public String m() {
        // Reads spotId from K.d. After the upsert helper b(Realm, object, Map) has run with a null
        // source spotId, this returns null, because that helper writes null explicitly.
        L.a().f();
        return L.b().l(K.d);
    }

    /**
     * Writes spotId through column K.d. The overload f(int) writes trafficType, so a call with an
     * int argument lands in a different column.
     */
    @Override
    public void f(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.d, row.c(), true);
                return;
            }
            row.b().a(K.d, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.d);
            return;
        }
        L.b().a(K.d, value);
    }

    // latitude
    @Override
    public String n() {
        // Latitude is held as text, so this returns the stored string unchanged, or null, and any
        // numeric use needs parsing by the caller.
        L.a().f();
        return L.b().l(K.e);
    }

    /**
     * Stores latitude as given, without checking that it is numeric. g(int) is the trafficTime
     * setter, not a coordinate setter.
     */
    @Override
    public void g(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.e, row.c(), true);
                return;
            }
            row.b().a(K.e, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.e);
            return;
        }
        L.b().a(K.e, value);
    }

    // longitude
    @Override
    public String o() {
        // Longitude, like latitude, comes back as a possibly null string from column K.f.
        L.a().f();
        return L.b().l(K.f);
    }

    /**
     * Writes column K.f. The overload h(int) writes Custom_Arrival_Time, so the two overloads
     * touch unrelated columns.
     */
    @Override
    public void h(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.f, row.c(), true);
                return;
            }
            row.b().a(K.f, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.f);
            return;
        }
        L.b().a(K.f, value);
    }

    // category
    @Override
    public int p() {
        // The row returns a long, which is narrowed to int and keeps only the low 32 bits. For
        // example, a stored 4294967297 reads as 1, and 2147483648 reads as -2147483648. Values
        // written through b(int) always fit, so wrapping only shows for values written another
        // way.
        L.a().f();
        return (int) L.b().g(K.g);
    }

    /**
     * Integer columns have no null case, so each branch makes a single write. A call such as b(5L)
     * picks b(long), the id setter, instead, and that one throws.
     */
    @Override
    public void b(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.g, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.g, value);
    }

    // dayNumber
    @Override
    public int q() {
        // dayNumber is narrowed from long to int the same way as category. The schema marks it
        // required, so there is no null to handle.
        L.a().f();
        return (int) L.b().g(K.h);
    }

    /**
     * Writes dayNumber to K.h. The overload c(long) writes alarmTime, so passing a long variable
     * changes alarmTime instead.
     */
    @Override
    public void c(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.h, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.h, value);
    }

    // orderInDay
    @Override
    public int r() {
        // orderInDay, read from K.i and cast to int with the same low-32-bit wrap as the other int
        // getters.
        L.a().f();
        return (int) L.b().g(K.i);
    }

    /**
     * Sets orderInDay. The copy helpers call d twice: once with the String from k() for
     * itineraryDetailId, and once with the int from r() for this column. Only the argument types
     * keep the two apart.
     */
    @Override
    public void d(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.i, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.i, value);
    }

    // spotName
    @Override
    public String s() {
        // spotName may be null. toString() prints the word null in that case.
        L.a().f();
        return L.b().l(K.j);
    }

    /**
     * Writes spotName to K.j, sending null to the null call on either path.
     */
    @Override
    public void i(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.j, row.c(), true);
                return;
            }
            row.b().a(K.j, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.j);
            return;
        }
        L.b().a(K.j, value);
    }

    // spotAlias
    @Override
    public String t() {
        // spotAlias may be null, like every string column in this table.
        L.a().f();
        return L.b().l(K.k);
    }

    /**
     * Sets spotAlias. j(int) writes alarmType, and j() with no arguments is the id getter, so all
     * three share one name.
     */
    @Override
    public void j(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.k, row.c(), true);
                return;
            }
            row.b().a(K.k, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.k);
            return;
        }
        L.b().a(K.k, value);
    }

    // stayTime
    @Override
    public int u() {
        // stayTime, narrowed from long to int. A stored value outside the int range wraps instead
        // of failing.
        L.a().f();
        return (int) L.b().g(K.l);
    }

    /**
     * Sets stayTime in K.l. In the first branch the L.c() check can make this call a silent no-op.
     */
    @Override
    public void e(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.l, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.l, value);
    }

    // trafficType
    @Override
    public int v() {
        // trafficType, read as a long from K.m and cast to int.
        L.a().f();
        return (int) L.b().g(K.m);
    }

    /**
     * Sets trafficType in K.m. The String overload f(String) is the spotId setter.
     */
    @Override
    public void f(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.m, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.m, value);
    }

    // trafficTime
    @Override
    public int w() {
        // trafficTime, read from K.n and cast to int.
        L.a().f();
        return (int) L.b().g(K.n);
    }

    /**
     * Sets trafficTime in K.n. The String overload g(String) writes latitude.
     */
    @Override
    public void g(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.n, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.n, value);
    }

    // carRoute
    @Override
    public String x() {
        // carRoute is returned as stored text, or null when the column is unset.
        L.a().f();
        return L.b().l(K.o);
    }

    /**
     * Sets carRoute in K.o, with the same null routing as the other string setters.
     */
    @Override
    public void k(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.o, row.c(), true);
                return;
            }
            row.b().a(K.o, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.o);
            return;
        }
        L.b().a(K.o, value);
    }

    // walkRoute
    @Override
    public String y() {
        // walkRoute, read from K.p; may be null.
        L.a().f();
        return L.b().l(K.p);
    }

    /**
     * Sets walkRoute in K.p. A null value clears the column instead of storing text.
     */
    @Override
    public void l(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.p, row.c(), true);
                return;
            }
            row.b().a(K.p, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.p);
            return;
        }
        L.b().a(K.p, value);
    }

    // transitRoute
    @Override
    public String z() {
        // transitRoute, read from K.q; may be null.
        L.a().f();
        return L.b().l(K.q);
    }

    /**
     * Sets transitRoute in K.q, sending null to the null call on either path.
     */
    @Override
    public void m(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.q, row.c(), true);
                return;
            }
            row.b().a(K.q, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.q);
            return;
        }
        L.b().a(K.q, value);
    }

    // customRoute
    @Override
    public String A() {
        // customRoute, read from K.r. The getter is named A(), while A(String) writes PointImgUrl,
        // so the two A methods belong to different columns.
        L.a().f();
        return L.b().l(K.r);
    }

    /**
     * Sets customRoute in K.r.
     */
    @Override
    public void n(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.r, row.c(), true);
                return;
            }
            row.b().a(K.r, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.r);
            return;
        }
        L.b().a(K.r, value);
    }

    // flightRoute
    @Override
    public String B() {
        // flightRoute, read from K.s; may be null.
        L.a().f();
        return L.b().l(K.s);
    }

    /**
     * Sets flightRoute in K.s, sending null to the null call on either path.
     */
    @Override
    public void o(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.s, row.c(), true);
                return;
            }
            row.b().a(K.s, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.s);
            return;
        }
        L.b().a(K.s, value);
    }

    // address
    @Override
    public String C() {
        // address, read from K.t; may be null.
        L.a().f();
        return L.b().l(K.t);
    }

    /**
     * Sets address in K.t.
     */
    @Override
    public void p(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.t, row.c(), true);
                return;
            }
            row.b().a(K.t, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.t);
            return;
        }
        L.b().a(K.t, value);
    }

    // phone
    @Override
    public String D() {
        // phone, stored and returned as text, so any formatting is kept exactly as written.
        L.a().f();
        return L.b().l(K.u);
    }

    /**
     * Sets phone in K.u without any validation.
     */
    @Override
    public void q(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.u, row.c(), true);
                return;
            }
            row.b().a(K.u, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.u);
            return;
        }
        L.b().a(K.u, value);
    }

    // openTime
    @Override
    public String E() {
        // openTime is a string column, so its content is whatever text was stored, or null.
        L.a().f();
        return L.b().l(K.v);
    }

    /**
     * Sets openTime in K.v.
     */
    @Override
    public void r(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.v, row.c(), true);
                return;
            }
            row.b().a(K.v, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.v);
            return;
        }
        L.b().a(K.v, value);
    }

    // rating
    @Override
    public String F() {
        // rating is stored as text, not a number, so this returns a string or null.
        L.a().f();
        return L.b().l(K.w);
    }

    /**
     * Sets rating in K.w. Any string is accepted, since the column type is STRING.
     */
    @Override
    public void s(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.w, row.c(), true);
                return;
            }
            row.b().a(K.w, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.w);
            return;
        }
        L.b().a(K.w, value);
    }

    // note
    @Override
    public String G() {
        // note, read from K.x; may be null.
        L.a().f();
        return L.b().l(K.x);
    }

    /**
     * Sets note in K.x. Passing null clears a previously stored note.
     */
    @Override
    public void t(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.x, row.c(), true);
                return;
            }
            row.b().a(K.x, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.x);
            return;
        }
        L.b().a(K.x, value);
    }

    // trafficRoute
    @Override
    public String H() {
        // trafficRoute, read from K.y; may be null.
        L.a().f();
        return L.b().l(K.y);
    }

    /**
     * Sets trafficRoute in K.y.
     */
    @Override
    public void u(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.y, row.c(), true);
                return;
            }
            row.b().a(K.y, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.y);
            return;
        }
        L.b().a(K.y, value);
    }

    // website
    @Override
    public String I() {
        // website, read from K.z; may be null.
        L.a().f();
        return L.b().l(K.z);
    }

    /**
     * Sets website in K.z, sending null to the null call on either path.
     */
    @Override
    public void v(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.z, row.c(), true);
                return;
            }
            row.b().a(K.z, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.z);
            return;
        }
        L.b().a(K.z, value);
    }

    // Blogger_Name
    @Override
    public String J() {
        // Blogger_Name, read from K.A. The getter is named J(), while the field J holds the name
        // list; Java keeps field and method names apart.
        L.a().f();
        return L.b().l(K.A);
    }

    /**
     * Sets Blogger_Name in K.A.
     */
    @Override
    public void w(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.A, row.c(), true);
                return;
            }
            row.b().a(K.A, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.A);
            return;
        }
        L.b().a(K.A, value);
    }

    // Blogger_URL
    @Override
    public String K() {
        // Blogger_URL, read from K.B. The method name K() coexists with the field K that holds the
        // column info.
        L.a().f();
        return L.b().l(K.B);
    }

    /**
     * Sets Blogger_URL in K.B.
     */
    @Override
    public void x(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.B, row.c(), true);
                return;
            }
            row.b().a(K.B, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.B);
            return;
        }
        L.b().a(K.B, value);
    }

    // flightDepartureTime
    @Override
    public String L() {
        // flightDepartureTime is a string column, so the value comes back as text, or null, rather
        // than as a number.
        L.a().f();
        return L.b().l(K.C);
    }

    /**
     * Sets flightDepartureTime in K.C. The text is stored unchanged.
     */
    @Override
    public void y(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.C, row.c(), true);
                return;
            }
            row.b().a(K.C, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.C);
            return;
        }
        L.b().a(K.C, value);
    }

    // Expected_ApiQuery_ID
    @Override
    public String M() {
        // Expected_ApiQuery_ID, read from K.D; may be null.
        L.a().f();
        return L.b().l(K.D);
    }

    /**
     * Sets Expected_ApiQuery_ID in K.D.
     */
    @Override
    public void z(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.D, row.c(), true);
                return;
            }
            row.b().a(K.D, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.D);
            return;
        }
        L.b().a(K.D, value);
    }

    // Custom_Arrival_Time
    @Override
    public int N() {
        // Custom_Arrival_Time is an integer column, narrowed from long to int like the other int
        // getters.
        L.a().f();
        return (int) L.b().g(K.E);
    }

    /**
     * Sets Custom_Arrival_Time in K.E. The String overload h(String) writes longitude.
     */
    @Override
    public void h(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.E, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.E, value);
    }

    // Is_Use_Custom_Arrival_Time
    @Override
    public boolean O() {
        // Boolean columns are read with a separate row call, h, rather than the long read used for
        // integers. The schema marks this column required, so it holds true or false.
        L.a().f();
        return L.b().h(K.F);
    }

    /**
     * a(boolean) and b(boolean) are the only boolean setters. They write the two Is_Use flags: K.F
     * here and K.H in b(boolean).
     */
    @Override
    public void a(boolean value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.F, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.F, value);
    }

    // Custom_Leave_Time
    @Override
    public int P() {
        // Custom_Leave_Time, read from K.G and cast to int.
        L.a().f();
        return (int) L.b().g(K.G);
    }

    /**
     * Sets Custom_Leave_Time in K.G. The String overload i(String) writes spotName.
     */
    @Override
    public void i(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.G, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.G, value);
    }

    // Is_Use_Custom_Leave_Time
    @Override
    public boolean Q() {
        // Is_Use_Custom_Leave_Time, read as a boolean from K.H.
        L.a().f();
        return L.b().h(K.H);
    }

    /**
     * Sets Is_Use_Custom_Leave_Time. Java picks this b over b(int) and b(long) by the boolean
     * argument type.
     */
    @Override
    public void b(boolean value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.H, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.H, value);
    }

    // alarmType
    @Override
    public int R() {
        // alarmType, read from K.I and cast to int.
        L.a().f();
        return (int) L.b().g(K.I);
    }

    /**
     * Sets alarmType in K.I.
     */
    @Override
    public void j(int value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.I, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.I, value);
    }

    // alarmTime
    @Override
    public long S() {
        // alarmTime is the only integer column besides id returned as a long without a cast, so
        // values beyond the int range come back intact.
        L.a().f();
        return L.b().g(K.J);
    }

    /**
     * Sets alarmTime in K.J with the full long value. c(int) writes dayNumber instead.
     */
    @Override
    public void c(long value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            row.b().a(K.J, row.c(), value, true);
            return;
        }
        L.a().f();
        L.b().a(K.J, value);
    }

    // PointImgUrl
    @Override
    public String T() {
        // PointImgUrl, read from the last column K.K; may be null.
        L.a().f();
        return L.b().l(K.K);
    }

    /**
     * Writes PointImgUrl to K.K. A() with no arguments is the customRoute getter, not this
     * column's getter.
     */
    @Override
    public void A(String value) {
        if (L.d()) {
            if (!L.c()) {
                return;
            }
            Row row = L.b();
            if (value == null) {
                row.b().a(K.K, row.c(), true);
                return;
            }
            row.b().a(K.K, row.c(), value, true);
            return;
        }
        L.a().f();
        if (value == null) {
            L.b().c(K.K);
            return;
        }
        L.b().a(K.K, value);
    }

    // Builds the schema of the ItineraryDetail table.
    private static OsObjectSchemaInfo X() {
        // The 37 passed to the builder must equal the number of builder.a calls below. Each call
        // gives a name, a type and three flags. Only id sets all three; integer and boolean
        // columns set only the last; string columns set none. That pattern lines up with strings
        // being the only fields whose setters handle null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ItineraryDetail", 37, 0);
        // id is the only column with the first two flags set. The insert helpers look rows up by
        // this column with nativeFindFirstInt.
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("itineraryDetailId", RealmFieldType.STRING, false, false, false);
        builder.a("itineraryId", RealmFieldType.STRING, false, false, false);
        builder.a("spotId", RealmFieldType.STRING, false, false, false);
        builder.a("latitude", RealmFieldType.STRING, false, false, false);
        builder.a("longitude", RealmFieldType.STRING, false, false, false);
        builder.a("category", RealmFieldType.INTEGER, false, false, true);
        builder.a("dayNumber", RealmFieldType.INTEGER, false, false, true);
        builder.a("orderInDay", RealmFieldType.INTEGER, false, false, true);
        builder.a("spotName", RealmFieldType.STRING, false, false, false);
        builder.a("spotAlias", RealmFieldType.STRING, false, false, false);
        builder.a("stayTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("trafficType", RealmFieldType.INTEGER, false, false, true);
        builder.a("trafficTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("carRoute", RealmFieldType.STRING, false, false, false);
        builder.a("walkRoute", RealmFieldType.STRING, false, false, false);
        builder.a("transitRoute", RealmFieldType.STRING, false, false, false);
        builder.a("customRoute", RealmFieldType.STRING, false, false, false);
        builder.a("flightRoute", RealmFieldType.STRING, false, false, false);
        builder.a("address", RealmFieldType.STRING, false, false, false);
        builder.a("phone", RealmFieldType.STRING, false, false, false);
        builder.a("openTime", RealmFieldType.STRING, false, false, false);
        builder.a("rating", RealmFieldType.STRING, false, false, false);
        builder.a("note", RealmFieldType.STRING, false, false, false);
        builder.a("trafficRoute", RealmFieldType.STRING, false, false, false);
        builder.a("website", RealmFieldType.STRING, false, false, false);
        builder.a("Blogger_Name", RealmFieldType.STRING, false, false, false);
        builder.a("Blogger_URL", RealmFieldType.STRING, false, false, false);
        builder.a("flightDepartureTime", RealmFieldType.STRING, false, false, false);
        builder.a("Expected_ApiQuery_ID", RealmFieldType.STRING, false, false, false);
        builder.a("Custom_Arrival_Time", RealmFieldType.INTEGER, false, false, true);
        builder.a("Is_Use_Custom_Arrival_Time", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("Custom_Leave_Time", RealmFieldType.INTEGER, false, false, true);
        builder.a("Is_Use_Custom_Leave_Time", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("alarmType", RealmFieldType.INTEGER, false, false, true);
        builder.a("alarmTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("PointImgUrl", RealmFieldType.STRING, false, false, false);
        // builder.a() with no arguments produces the schema. This method runs once, to initialise
        // the static field I.
        return builder.a();
    }

    /**
     * Returns the schema built at class load, so every call gets the same object.
     */
    public static OsObjectSchemaInfo U() {
        return I;
    }

    /**
     * Builds fresh column info by resolving each index in schemaInfo. Unlike U(), each call makes
     * a new instance.
     */
    public static a a(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Table name, matching the literal used in X() and in the constructor of class a.
     */
    public static String V() {
        return "ItineraryDetail";
    }

    // Copies the object into the Realm; with update set, a row with the same id is overwritten.
    public static com.torvovik.tripforu.realm.model.ItineraryDetail a(Realm realm, com.torvovik.tripforu.realm.model.ItineraryDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already held by a realm is handled first. If it belongs to a realm with a
        // different c value, the copy is refused. If both realms have equal h() values, the object
        // is returned unchanged. Plain objects, and managed ones whose h() differs, fall through
        // to the copy below.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.u_().a() != null) {
                final BaseRealm otherRealm = proxy.u_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // A source already handled in this operation returns the managed copy made for it, so
        // repeating an object does not create a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.torvovik.tripforu.realm.model.ItineraryDetail) cachedRealmObject;
        }

        com.torvovik.tripforu.realm.model.ItineraryDetail realmObject = null;
        // canUpdate starts as the caller's flag but drops to false when no row has this id. So
        // update=true with a new id still creates a row through b(...).
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(com.torvovik.tripforu.realm.model.ItineraryDetail.class);
            long pkColumnIndex = ((a) realm.k().c(com.torvovik.tripforu.realm.model.ItineraryDetail.class)).a;
            // Example: with update true and a source id of 42, table.a looks up 42 in the id
            // column. A result of -1 means no such row; any other value is the row to overwrite.
            long rowIndex = table.a(pkColumnIndex, ((ItineraryDetailRealmProxyInterface) object).j());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled before the proxy is constructed, because t_() reads it
                // from BaseRealm.f during construction. The finally block calls objectContext.f()
                // even when construction throws.
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.k().c(com.torvovik.tripforu.realm.model.ItineraryDetail.class), false, Collections.<String> emptyList());
                    realmObject = new ItineraryDetailRealmProxy();
                    // The proxy is cached before its fields are copied, so a lookup for the same
                    // source during the copy returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        // An existing row gets the other fields copied onto it by the four-argument a(...). No
        // row, or update false, creates a new row through b(...).
        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    // Creates a managed copy of the object under its id.
    public static com.torvovik.tripforu.realm.model.ItineraryDetail b(Realm realm, com.torvovik.tripforu.realm.model.ItineraryDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the proxy already made for this source, if any, before creating a row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.torvovik.tripforu.realm.model.ItineraryDetail) cachedRealmObject;
        }

        // Creates the managed object with the source's id as its primary key. That is why the copy
        // below skips the id setter.
        com.torvovik.tripforu.realm.model.ItineraryDetail realmObject = (com.torvovik.tripforu.realm.model.ItineraryDetail) realm.a(com.torvovik.tripforu.realm.model.ItineraryDetail.class, Long.valueOf(((ItineraryDetailRealmProxyInterface) newObject).j()), false, Collections.<String>emptyList());
        // Caching happens right after creation, before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ItineraryDetailRealmProxyInterface realmObjectSource = (ItineraryDetailRealmProxyInterface) newObject;
        ItineraryDetailRealmProxyInterface realmObjectCopy = (ItineraryDetailRealmProxyInterface) realmObject;

        // Copies the 36 non-id fields in schema order. Several setters share a name with a
        // different column (b, c, d, e, f, g, h, i and j), so each line depends on its getter's
        // return type to select the right overload; swapping a getter changes which column is
        // written.
        realmObjectCopy.d(realmObjectSource.k());
        realmObjectCopy.e(realmObjectSource.l());
        realmObjectCopy.f(realmObjectSource.m());
        realmObjectCopy.g(realmObjectSource.n());
        realmObjectCopy.h(realmObjectSource.o());
        realmObjectCopy.b(realmObjectSource.p());
        realmObjectCopy.c(realmObjectSource.q());
        realmObjectCopy.d(realmObjectSource.r());
        realmObjectCopy.i(realmObjectSource.s());
        realmObjectCopy.j(realmObjectSource.t());
        realmObjectCopy.e(realmObjectSource.u());
        realmObjectCopy.f(realmObjectSource.v());
        realmObjectCopy.g(realmObjectSource.w());
        realmObjectCopy.k(realmObjectSource.x());
        realmObjectCopy.l(realmObjectSource.y());
        realmObjectCopy.m(realmObjectSource.z());
        realmObjectCopy.n(realmObjectSource.A());
        realmObjectCopy.o(realmObjectSource.B());
        realmObjectCopy.p(realmObjectSource.C());
        realmObjectCopy.q(realmObjectSource.D());
        realmObjectCopy.r(realmObjectSource.E());
        realmObjectCopy.s(realmObjectSource.F());
        realmObjectCopy.t(realmObjectSource.G());
        realmObjectCopy.u(realmObjectSource.H());
        realmObjectCopy.v(realmObjectSource.I());
        realmObjectCopy.w(realmObjectSource.J());
        realmObjectCopy.x(realmObjectSource.K());
        realmObjectCopy.y(realmObjectSource.L());
        realmObjectCopy.z(realmObjectSource.M());
        realmObjectCopy.h(realmObjectSource.N());
        realmObjectCopy.a(realmObjectSource.O());
        realmObjectCopy.i(realmObjectSource.P());
        realmObjectCopy.b(realmObjectSource.Q());
        realmObjectCopy.j(realmObjectSource.R());
        realmObjectCopy.c(realmObjectSource.S());
        realmObjectCopy.A(realmObjectSource.T());
        return realmObject;
    }

    // Inserts the object as a row; null strings are left unset.
    public static long a(Realm realm, com.torvovik.tripforu.realm.model.ItineraryDetail object, Map<RealmModel, Long> cache) {
        // A source already held by a realm with the same h() value is not inserted again; its
        // existing row index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).u_().a() != null && ((RealmObjectProxy)object).u_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).u_().b().c();
        }
        Table table = realm.c(com.torvovik.tripforu.realm.model.ItineraryDetail.class);
        // The writes below use static native calls with this table pointer and the column indices,
        // not a proxy, so the accessors and their L.d() branch play no part.
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.k().c(com.torvovik.tripforu.realm.model.ItineraryDetail.class);
        long pkColumnIndex = columnInfo.a;
        long rowIndex = -1L;
        Long primaryKeyValue = ((ItineraryDetailRealmProxyInterface) object).j();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns -1 when no row has this id. For example, with id 42 and
            // no such row, a new row is created below with 42 as its key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ItineraryDetailRealmProxyInterface) object).j());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ItineraryDetailRealmProxyInterface) object).j());
        } else {
            // An existing row with the same id is not simply reused here. The key is passed to
            // Table.a instead, and the field writes that follow reach that row only if Table.a
            // returns normally.
            Table.a(primaryKeyValue);
        }
        // This cache maps the source to a row index, whereas the copy methods cache managed
        // proxies.
        cache.put(object, rowIndex);
        String realmGet$itineraryDetailId = ((ItineraryDetailRealmProxyInterface)object).k();
        // Null strings are skipped, not written as null, so on a newly created row the column
        // keeps the value the row was created with.
        if (realmGet$itineraryDetailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$itineraryDetailId, false);
        }
        String realmGet$itineraryId = ((ItineraryDetailRealmProxyInterface)object).l();
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$itineraryId, false);
        }
        String realmGet$spotId = ((ItineraryDetailRealmProxyInterface)object).m();
        if (realmGet$spotId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$spotId, false);
        }
        String realmGet$latitude = ((ItineraryDetailRealmProxyInterface)object).n();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$latitude, false);
        }
        String realmGet$longitude = ((ItineraryDetailRealmProxyInterface)object).o();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$longitude, false);
        }
        // Integer and boolean columns have no null case and are always written. Every native
        // setter in this method gets the same final false argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((ItineraryDetailRealmProxyInterface)object).p(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((ItineraryDetailRealmProxyInterface)object).q(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((ItineraryDetailRealmProxyInterface)object).r(), false);
        String realmGet$spotName = ((ItineraryDetailRealmProxyInterface)object).s();
        if (realmGet$spotName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$spotName, false);
        }
        String realmGet$spotAlias = ((ItineraryDetailRealmProxyInterface)object).t();
        if (realmGet$spotAlias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$spotAlias, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((ItineraryDetailRealmProxyInterface)object).u(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((ItineraryDetailRealmProxyInterface)object).v(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((ItineraryDetailRealmProxyInterface)object).w(), false);
        String realmGet$carRoute = ((ItineraryDetailRealmProxyInterface)object).x();
        if (realmGet$carRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$carRoute, false);
        }
        String realmGet$walkRoute = ((ItineraryDetailRealmProxyInterface)object).y();
        if (realmGet$walkRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$walkRoute, false);
        }
        String realmGet$transitRoute = ((ItineraryDetailRealmProxyInterface)object).z();
        if (realmGet$transitRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$transitRoute, false);
        }
        String realmGet$customRoute = ((ItineraryDetailRealmProxyInterface)object).A();
        if (realmGet$customRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$customRoute, false);
        }
        String realmGet$flightRoute = ((ItineraryDetailRealmProxyInterface)object).B();
        if (realmGet$flightRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$flightRoute, false);
        }
        String realmGet$address = ((ItineraryDetailRealmProxyInterface)object).C();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$address, false);
        }
        String realmGet$phone = ((ItineraryDetailRealmProxyInterface)object).D();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$phone, false);
        }
        String realmGet$openTime = ((ItineraryDetailRealmProxyInterface)object).E();
        if (realmGet$openTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$openTime, false);
        }
        String realmGet$rating = ((ItineraryDetailRealmProxyInterface)object).F();
        if (realmGet$rating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$rating, false);
        }
        String realmGet$note = ((ItineraryDetailRealmProxyInterface)object).G();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$note, false);
        }
        String realmGet$trafficRoute = ((ItineraryDetailRealmProxyInterface)object).H();
        if (realmGet$trafficRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$trafficRoute, false);
        }
        String realmGet$website = ((ItineraryDetailRealmProxyInterface)object).I();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$website, false);
        }
        String realmGet$bloggerName = ((ItineraryDetailRealmProxyInterface)object).J();
        if (realmGet$bloggerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$bloggerName, false);
        }
        String realmGet$bloggerUrl = ((ItineraryDetailRealmProxyInterface)object).K();
        if (realmGet$bloggerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGet$bloggerUrl, false);
        }
        String realmGet$flightDepartureTime = ((ItineraryDetailRealmProxyInterface)object).L();
        if (realmGet$flightDepartureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$flightDepartureTime, false);
        }
        String realmGet$expectedApiQueryId = ((ItineraryDetailRealmProxyInterface)object).M();
        if (realmGet$expectedApiQueryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$expectedApiQueryId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, ((ItineraryDetailRealmProxyInterface)object).N(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, ((ItineraryDetailRealmProxyInterface)object).O(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, ((ItineraryDetailRealmProxyInterface)object).P(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowIndex, ((ItineraryDetailRealmProxyInterface)object).Q(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, ((ItineraryDetailRealmProxyInterface)object).R(), false);
        // alarmTime is written as the full long from S(); the other integer columns come from int
        // getters.
        Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, ((ItineraryDetailRealmProxyInterface)object).S(), false);
        String realmGet$pointImgUrl = ((ItineraryDetailRealmProxyInterface)object).T();
        if (realmGet$pointImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$pointImgUrl, false);
        }
        // Returns the row index, whether the row was just created or came from Table.a's branch.
        return rowIndex;
    }

    // Inserts or overwrites the row with the object's id; null strings are written as null.
    public static long b(Realm realm, com.torvovik.tripforu.realm.model.ItineraryDetail object, Map<RealmModel, Long> cache) {
        // As in the insert helper, a source already held by a realm with an equal h() value
        // returns its own row index and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).u_().a() != null && ((RealmObjectProxy)object).u_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).u_().b().c();
        }
        Table table = realm.c(com.torvovik.tripforu.realm.model.ItineraryDetail.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.k().c(com.torvovik.tripforu.realm.model.ItineraryDetail.class);
        long pkColumnIndex = columnInfo.a;
        long rowIndex = -1L;
        // The id is read once here as a boxed value, and then read again for the lookup and the
        // row creation.
        Object primaryKeyValue = ((ItineraryDetailRealmProxyInterface) object).j();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ItineraryDetailRealmProxyInterface) object).j());
        }
        // A row with this id is reused and every column is overwritten; only a missing row is
        // created.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ItineraryDetailRealmProxyInterface) object).j());
        }
        // The row index is recorded before the fields are written, the same order as the insert
        // helper.
        cache.put(object, rowIndex);
        String realmGet$itineraryDetailId = ((ItineraryDetailRealmProxyInterface)object).k();
        if (realmGet$itineraryDetailId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$itineraryDetailId, false);
        } else {
            // Writing null explicitly clears any value left in the reused row. For example, a row
            // holding note text, upserted from a source whose note is null, ends with a null note.
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$itineraryId = ((ItineraryDetailRealmProxyInterface)object).l();
        if (realmGet$itineraryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$itineraryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$spotId = ((ItineraryDetailRealmProxyInterface)object).m();
        if (realmGet$spotId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$spotId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$latitude = ((ItineraryDetailRealmProxyInterface)object).n();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$longitude = ((ItineraryDetailRealmProxyInterface)object).o();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((ItineraryDetailRealmProxyInterface)object).p(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((ItineraryDetailRealmProxyInterface)object).q(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((ItineraryDetailRealmProxyInterface)object).r(), false);
        String realmGet$spotName = ((ItineraryDetailRealmProxyInterface)object).s();
        if (realmGet$spotName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$spotName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$spotAlias = ((ItineraryDetailRealmProxyInterface)object).t();
        if (realmGet$spotAlias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$spotAlias, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, ((ItineraryDetailRealmProxyInterface)object).u(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, ((ItineraryDetailRealmProxyInterface)object).v(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((ItineraryDetailRealmProxyInterface)object).w(), false);
        String realmGet$carRoute = ((ItineraryDetailRealmProxyInterface)object).x();
        if (realmGet$carRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$carRoute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$walkRoute = ((ItineraryDetailRealmProxyInterface)object).y();
        if (realmGet$walkRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$walkRoute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$transitRoute = ((ItineraryDetailRealmProxyInterface)object).z();
        if (realmGet$transitRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$transitRoute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$customRoute = ((ItineraryDetailRealmProxyInterface)object).A();
        if (realmGet$customRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$customRoute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGet$flightRoute = ((ItineraryDetailRealmProxyInterface)object).B();
        if (realmGet$flightRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$flightRoute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$address = ((ItineraryDetailRealmProxyInterface)object).C();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String realmGet$phone = ((ItineraryDetailRealmProxyInterface)object).D();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String realmGet$openTime = ((ItineraryDetailRealmProxyInterface)object).E();
        if (realmGet$openTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$openTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String realmGet$rating = ((ItineraryDetailRealmProxyInterface)object).F();
        if (realmGet$rating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, realmGet$rating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        String realmGet$note = ((ItineraryDetailRealmProxyInterface)object).G();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String realmGet$trafficRoute = ((ItineraryDetailRealmProxyInterface)object).H();
        if (realmGet$trafficRoute != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$trafficRoute, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String realmGet$website = ((ItineraryDetailRealmProxyInterface)object).I();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$website, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        String realmGet$bloggerName = ((ItineraryDetailRealmProxyInterface)object).J();
        if (realmGet$bloggerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$bloggerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        String realmGet$bloggerUrl = ((ItineraryDetailRealmProxyInterface)object).K();
        if (realmGet$bloggerUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, rowIndex, realmGet$bloggerUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, rowIndex, false);
        }
        String realmGet$flightDepartureTime = ((ItineraryDetailRealmProxyInterface)object).L();
        if (realmGet$flightDepartureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, rowIndex, realmGet$flightDepartureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, rowIndex, false);
        }
        String realmGet$expectedApiQueryId = ((ItineraryDetailRealmProxyInterface)object).M();
        if (realmGet$expectedApiQueryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, realmGet$expectedApiQueryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        // The integer and boolean columns are overwritten unconditionally, so a reused row always
        // takes the source's values for them.
        Table.nativeSetLong(tableNativePtr, columnInfo.E, rowIndex, ((ItineraryDetailRealmProxyInterface)object).N(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.F, rowIndex, ((ItineraryDetailRealmProxyInterface)object).O(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, ((ItineraryDetailRealmProxyInterface)object).P(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.H, rowIndex, ((ItineraryDetailRealmProxyInterface)object).Q(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.I, rowIndex, ((ItineraryDetailRealmProxyInterface)object).R(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.J, rowIndex, ((ItineraryDetailRealmProxyInterface)object).S(), false);
        String realmGet$pointImgUrl = ((ItineraryDetailRealmProxyInterface)object).T();
        if (realmGet$pointImgUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.K, rowIndex, realmGet$pointImgUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        // Returns the index of the row that now holds the source's values.
        return rowIndex;
    }

    // Copies every field except the id from newObject onto realmObject.
    static com.torvovik.tripforu.realm.model.ItineraryDetail a(Realm realm, com.torvovik.tripforu.realm.model.ItineraryDetail realmObject, com.torvovik.tripforu.realm.model.ItineraryDetail newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // realmObject is the managed proxy from the update path, so each setter below writes
        // through its row. The id is not copied because the update path found this row by the
        // source's id, so it already matches.
        ItineraryDetailRealmProxyInterface realmObjectTarget = (ItineraryDetailRealmProxyInterface) realmObject;
        ItineraryDetailRealmProxyInterface realmObjectSource = (ItineraryDetailRealmProxyInterface) newObject;
        realmObjectTarget.d(realmObjectSource.k());
        realmObjectTarget.e(realmObjectSource.l());
        realmObjectTarget.f(realmObjectSource.m());
        realmObjectTarget.g(realmObjectSource.n());
        realmObjectTarget.h(realmObjectSource.o());
        realmObjectTarget.b(realmObjectSource.p());
        realmObjectTarget.c(realmObjectSource.q());
        realmObjectTarget.d(realmObjectSource.r());
        realmObjectTarget.i(realmObjectSource.s());
        realmObjectTarget.j(realmObjectSource.t());
        realmObjectTarget.e(realmObjectSource.u());
        realmObjectTarget.f(realmObjectSource.v());
        realmObjectTarget.g(realmObjectSource.w());
        realmObjectTarget.k(realmObjectSource.x());
        realmObjectTarget.l(realmObjectSource.y());
        realmObjectTarget.m(realmObjectSource.z());
        realmObjectTarget.n(realmObjectSource.A());
        realmObjectTarget.o(realmObjectSource.B());
        realmObjectTarget.p(realmObjectSource.C());
        realmObjectTarget.q(realmObjectSource.D());
        realmObjectTarget.r(realmObjectSource.E());
        realmObjectTarget.s(realmObjectSource.F());
        realmObjectTarget.t(realmObjectSource.G());
        realmObjectTarget.u(realmObjectSource.H());
        realmObjectTarget.v(realmObjectSource.I());
        realmObjectTarget.w(realmObjectSource.J());
        realmObjectTarget.x(realmObjectSource.K());
        realmObjectTarget.y(realmObjectSource.L());
        realmObjectTarget.z(realmObjectSource.M());
        realmObjectTarget.h(realmObjectSource.N());
        // The two boolean setters write the Is_Use flags. They sit between the int setters to
        // follow schema order.
        realmObjectTarget.a(realmObjectSource.O());
        realmObjectTarget.i(realmObjectSource.P());
        realmObjectTarget.b(realmObjectSource.Q());
        realmObjectTarget.j(realmObjectSource.R());
        // alarmTime is copied as a long, so c(long) is chosen here, while c(int) two lines up the
        // list handled dayNumber.
        realmObjectTarget.c(realmObjectSource.S());
        realmObjectTarget.A(realmObjectSource.T());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns the fixed text when RealmObject.b(this) is false, before any getter runs, so no
        // row is read in that case.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Example output for id 7 with itineraryDetailId null and category 2: ItineraryDetail =
        // proxy[{id:7},{itineraryDetailId:null},...,{category:2},...]. Fields appear in schema
        // order, each in braces, with commas between them.
        StringBuilder stringBuilder = new StringBuilder("ItineraryDetail = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(j());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryDetailId:");
        // Non-null strings are fetched twice, once for the test and once to append; null is
        // printed as the word null.
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itineraryId:");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spotId:");
        stringBuilder.append(m() != null ? m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(o() != null ? o() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        // Integer and boolean values are appended directly, since their getters never return null.
        stringBuilder.append(p());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayNumber:");
        stringBuilder.append(q());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderInDay:");
        stringBuilder.append(r());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spotName:");
        stringBuilder.append(s() != null ? s() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spotAlias:");
        stringBuilder.append(t() != null ? t() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stayTime:");
        stringBuilder.append(u());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trafficType:");
        stringBuilder.append(v());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trafficTime:");
        stringBuilder.append(w());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carRoute:");
        stringBuilder.append(x() != null ? x() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{walkRoute:");
        stringBuilder.append(y() != null ? y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transitRoute:");
        stringBuilder.append(z() != null ? z() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customRoute:");
        stringBuilder.append(A() != null ? A() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flightRoute:");
        stringBuilder.append(B() != null ? B() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(C() != null ? C() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(D() != null ? D() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openTime:");
        stringBuilder.append(E() != null ? E() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        stringBuilder.append(F() != null ? F() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(G() != null ? G() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trafficRoute:");
        stringBuilder.append(H() != null ? H() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(I() != null ? I() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Blogger_Name:");
        stringBuilder.append(J() != null ? J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Blogger_URL:");
        stringBuilder.append(K() != null ? K() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flightDepartureTime:");
        stringBuilder.append(L() != null ? L() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Expected_ApiQuery_ID:");
        stringBuilder.append(M() != null ? M() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Custom_Arrival_Time:");
        stringBuilder.append(N());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Is_Use_Custom_Arrival_Time:");
        stringBuilder.append(O());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Custom_Leave_Time:");
        stringBuilder.append(P());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Is_Use_Custom_Leave_Time:");
        stringBuilder.append(Q());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmType:");
        stringBuilder.append(R());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmTime:");
        stringBuilder.append(S());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PointImgUrl:");
        stringBuilder.append(T() != null ? T() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened with the prefix; the last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> u_() {
        // Exposes L so the static helpers can reach the realm through u_().a() and the row through
        // u_().b().
        return L;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares, so proxies that are equal also
        // hash alike.
        String realmName = L.a().h();
        String tableName = L.b().b().h();
        long rowIndex = L.b().c();

        // Standard 17-and-31 combination; a null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 5 gives 5. Index 4294967297 gives
        // (int)(4294967297 ^ 1) = (int)4294967296 = 0, which collides with index 0 when the names
        // match.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares classes with getClass rather than instanceof, so only this exact proxy class
        // can be equal; a plain model instance never is.
        if (o == null || getClass() != o.getClass()) return false;

        ItineraryDetailRealmProxy aItineraryDetail = (ItineraryDetailRealmProxy)o;

        String path = L.a().h();
        String otherPath = aItineraryDetail.L.a().h();
        // Null-safe comparison: two null h() values count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = L.b().b().h();
        String otherTableName = aItineraryDetail.L.b().b().h();
        // Table names are compared the same null-safe way, through the table of each proxy's row.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal proxies must point at the same row index of the same table, in realms with equal
        // h() values; field contents are never compared.
        if (L.b().c() != aItineraryDetail.L.b().c()) return false;

        return true;
    }

}
