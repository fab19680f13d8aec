/*
 * Packs several unrelated callbacks into one class with two untyped slots, first and second, whose
 * meaning is set by the constructor used: an upload-response handler, a generator-polynomial cache
 * with remainder encoding, ordered request-modifier evaluation, token-change notification,
 * asset-pack setup and a few delegating adapters. Each method casts first and second to the types
 * it expects, so an instance serves only the role its constructor prepared; a slot of the wrong
 * type throws ClassCastException. The polynomial methods share state: encodeReedSolomon gets its
 * generators through getGeneratorPolynomial, which grows the list in second. applyRequestModifiers
 * uses the two TreeMaps from the no-argument constructor.
 */
package app.camera.quirks;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;

import b9.k6_2;
import b9.s2_2;
import b9.u2_2;

import com.google.android.play.core.assetpacks.p1_2;
import com.google.android.play.core.assetpacks.u1_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import g7.t_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import k4.u_2;

import ka.w_2;

import m8.a0_2;
import m8.w6_2;

import o8.j7_2;
import o8.q8_2;

import app.proto.me_2;

import app.AppHelpers;

public class CompositeWorker
        implements
        i4.k_2,
        h9.a_2,
        h9.d_2,
        a0_2,
        s2_2, w_2, h9.f_2 {
    /**
     * Public and mutable; what each slot holds depends entirely on the constructor, and every
     * method applies its own cast.
     */
    public Object first;
    public Object second;

    /**
     * Prepares the instance for applyRequestModifiers: both maps start empty, and their Integer
     * keys set the run order.
     */
    public CompositeWorker() {
        this.first = new TreeMap<>();
        this.second = new TreeMap<>();
    }

    /**
     * Calls callable with scope and a one-element argument list. A result of type m8.h_2 is
     * converted through x4.f_2.D on its f() value; any other result, null included, yields -1.
     */
    public static final int evaluate(x3.p_2 scope, m8.n_2 callable, m8.o_2 argument) {
        m8.o_2 result = callable.a(scope, Collections.singletonList(argument));
        return result instanceof m8.h_2 ? x4.f_2.D(result.f()) : -1;
    }

    public CompositeWorker(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The assignment is crossed: obj goes to second and obj2 to first, the reverse of the
     * two-argument constructor.
     */
    public CompositeWorker(Object obj, Object obj2, AppHelpers marker) {
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Handles the response to an upload of queued rows whose ids the service kept in E. Status 200
     * or 204 with no error counts as success, and anything else takes the failure path. For
     * example, 204 with a null body succeeds and logs size 0, while 200 with a non-null error
     * still fails.
     */
    @Override
    public void a(String url, int status, Throwable error, byte[] body, Map headers) {
        k6_2 service = (k6_2) this.second;
        boolean success = true;
        service.v().b();
        service.b();
        try {
            if (body == null) {
                // A null body becomes empty so that body.length can be logged on the success path.
                body = new byte[0];
            }
            List list = service.E;
            // This call takes over the id list and clears E. If E is already null, the
            // NullPointerException is thrown inside the try, so the finally block still resets z
            // and calls B().
            Objects.requireNonNull(list, "null reference");
            service.E = null;
            if (status != 200) {
                if (status != 204) {
                    success = false;
                }
            }
            if (!success || error != null) {
                service.w().p.c("Network upload failed. Will retry later. code, error", status, error);
                Objects.requireNonNull((je.l_2) service.j());
                service.j.l.b(System.currentTimeMillis());
                // 503 and 429 also stamp j.j with the current time, on top of the j.l stamp that
                // every failure gets.
                if (status == 503 || status == 429) {
                    Objects.requireNonNull((je.l_2) service.j());
                    service.j.j.b(System.currentTimeMillis());
                }
                // On failure the ids are handed back through storage.Q and the method returns
                // without deleting any rows.
                b9.i_2 storage = service.c;
                k6_2.I(storage);
                storage.Q(list);
                service.D();
                return;
            }
            try {
                Objects.requireNonNull((je.l_2) service.j());
                // Success stamps j.k with the current time and sets j.l back to zero.
                service.j.k.b(System.currentTimeMillis());
                service.j.l.b(0L);
                service.D();
                service.w().p.c("Successful upload. Got network response. code, size", status, body.length);
                b9.i_2 storage = service.c;
                k6_2.I(storage);
                // O() here pairs with P() in the finally below, which runs whether the deletes
                // finish or throw. h() is reached only after every id was deleted or skipped.
                storage.O();
                try {
                    for (Long rowId : (List<Long>) list) {
                        try {
                            b9.i_2 queueStorage = service.c;
                            k6_2.I(queueStorage);
                            long longValue = rowId;
                            queueStorage.b();
                            queueStorage.d();
                            SQLiteDatabase database = queueStorage.A();
                            String[] whereArgs = new String[1];
                            whereArgs[0] = String.valueOf(longValue);
                            try {
                                // Each id must remove exactly one queue row. Zero or several
                                // removed rows become an SQLiteException, which is logged and
                                // rethrown to the per-id handler.
                                if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                }
                            } catch (SQLiteException e) {
                                queueStorage.a_5.w().f.b("Failed to delete a bundle in a queue table", e);
                                throw e;
                            }
                        } catch (SQLiteException e2) {
                            // Rows already known to be unreadable may fail to delete; anything else aborts.
                            List unreadableRows = service.F;
                            // A null F tolerates no failure, so the first failed delete escapes to
                            // the outer catch and h() is skipped.
                            if (unreadableRows == null || !unreadableRows.contains(rowId)) {
                                throw e2;
                            }
                        }
                    }
                    b9.i_2 committingStorage = service.c;
                    k6_2.I(committingStorage);
                    committingStorage.h();
                } finally {
                    b9.i_2 closingStorage = service.c;
                    k6_2.I(closingStorage);
                    closingStorage.P();
                }
                // F is cleared only when the loop did not throw; a database error leaves it as it
                // was.
                service.F = null;
                u2_2 network = service.b;
                k6_2.I(network);
                if (network.g() && service.F()) {
                    service.r();
                } else {
                    service.G = -1L;
                    service.D();
                }
                // q returns to zero only on this path; the database-error path below sets it to
                // the current elapsed-realtime value instead.
                service.q = 0L;
            } catch (SQLiteException e3) {
                // A database failure during deletion stores SystemClock.elapsedRealtime() in q and
                // logs that value with the disable-upload message.
                service.w().f.b("Database error while trying to delete uploaded bundles", e3);
                Objects.requireNonNull((je.l_2) service.j());
                service.q = SystemClock.elapsedRealtime();
                service.w().p.b("Disable upload, time", service.q);
            }
        } finally {
            // Runs on every exit, including the early failure return and any thrown exception.
            service.z = false;
            service.B();
        }
    }

    @Override
    public x3.p_2 b(m8.o_2 o) {
        // first is a template scope and second a key name. The key is bound to o and flagged TRUE
        // in the d map of the object that template.a() returns, and that object is what the caller
        // receives.
        x3.p_2 template = (x3.p_2) this.first;
        x3.p_2 copy = template.a();
        String str = (String) this.second;
        copy.e(str, o);
        ((Map) copy.d).put(str, Boolean.TRUE);
        return copy;
    }

    @Override
    public Object c() {
        // first and second are both w_2 providers; second must also be a u1_2 so that it yields
        // the Context.
        Object manager = ((w_2) this.first).c();
        Context context = ((u1_2) (w_2) this.second).c();
        p1_2 assetPackManager = (p1_2) manager;
        // me_2.a is called for the extraction service component with 4 and for the dialog activity
        // component with 1, both in the app's own package. These calls come before the null check,
        // so they run even when the manager is null.
        me_2.a(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
        // Only read for its side effect of loading the dialog activity class.
        int dialogFlag = PlayCoreDialogWrapperActivity.b;
        me_2.a(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Objects.requireNonNull(assetPackManager, "Cannot return null from a non-@Nullable @Provides method");
        return assetPackManager;
    }

    @Override
    public void d(Object obj) {
        // first is the holder whose listener list h is notified, second is the previously known
        // token (possibly null), and the argument carries the new result.
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.first;
        com.google.firebase.iid.a_2.a_3 token = (com.google.firebase.iid.a_2.a_3) this.second;
        yb.e_2 result = (yb.e_2) obj;
        Objects.requireNonNull(firebaseInstanceId);
        String newToken = result.a();
        // Listeners are told about a token only when there was none before or its a field differs;
        // an unchanged token notifies nobody.
        if (token == null || !newToken.equals(token.a)) {
            for (zb.a_2.a_3 listener : firebaseInstanceId.h) {
                listener.a(newToken);
            }
        }
    }

    /**
     * Removes first from the b collection of second; the task argument itself is not read.
     */
    @Override
    public void e(h9.i_2 task) {
        ((j7.n_2) this.second).b.remove((h9.j_2) this.first);
    }

    /**
     * Returns the generator for degree from the list in second, where index d holds the degree-d
     * generator. Missing degrees are built in order from the last cached one: each step multiplies
     * it by the factor with coefficients 1 and field.a_5[size - 1 + field.f] and appends the
     * result. Example: with only {1} cached, degree 2 builds and appends entries 1 and 2, then
     * returns entry 2.
     */
    public id.b_2 getGeneratorPolynomial(int degree) {
        if (degree >= ((List) second).size()) {
            id.b_2 last = (id.b_2) ((List) second).get(((List) second).size() - 1);
            // Starts at the current size, so cached degrees are never rebuilt; a degree below the
            // size is returned directly.
            for (int size = ((List) second).size(); size <= degree; size++) {
                id.a_2 field = (id.a_2) first;
                id.b_2 factor = new id.b_2(field, new int[]{1, field.a_5[size - 1 + field.f]});
                id.a_2 lastField = last.a;
                if (lastField.equals(field)) {
                    if (!last.d() && !factor.d()) {
                        int[] lastCoefficients = last.b;
                        int length = lastCoefficients.length;
                        int[] factorCoefficients = factor.b;
                        int length2 = factorCoefficients.length;
                        // Schoolbook product, so 3 coefficients times 2 gives 4. Each partial
                        // product from last.a.a is combined into its slot by XOR.
                        int[] product = new int[((length + length2) - 1)];
                        for (int i2 = 0; i2 < length; i2++) {
                            int coefficient = lastCoefficients[i2];
                            for (int i4 = 0; i4 < length2; i4++) {
                                int index = i2 + i4;
                                product[index] = last.a.a(coefficient, factorCoefficients[i4]) ^ product[index];
                            }
                        }
                        last = new id.b_2(lastField, product);
                    } else {
                        // If either operand's d() is true, the product is taken as last.a.c
                        // instead of being multiplied out.
                        last = last.a.c;
                    }
                    ((List) second).add(last);
                } else {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
            }
        }
        return (id.b_2) ((List) second).get(degree);
    }

    /**
     * Fills the last ecBytes entries of toEncode with the remainder of dividing the data
     * polynomial by the degree-ecBytes generator; the leading data entries are read but never
     * written. Example: length 10 and ecBytes 4 give 6 data entries, and the method writes indexes
     * 6 to 9.
     */
    public void encodeReedSolomon(int[] toEncode, int ecBytes) {
        // An ecBytes of 0, or one at least equal to the array length, is rejected with
        // IllegalArgumentException before any work.
        if (ecBytes != 0) {
            int dataBytes = toEncode.length - ecBytes;
            if (dataBytes > 0) {
                id.b_2 generatorPolynomial = getGeneratorPolynomial(ecBytes);
                int[] infoCoefficients = new int[dataBytes];
                // Only the data part is copied, so old values in the error-correction slots do not
                // affect the result.
                System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
                id.b_2 info = new id.b_2((id.a_2) this.first, infoCoefficients).e(ecBytes, 1);
                if (info.a.equals(generatorPolynomial.a)) {
                    if (!generatorPolynomial.d()) {
                        id.b_2 quotient = info.a.c;
                        id.b_2 remainder = info;
                        int leadingCoefficient = generatorPolynomial.b(generatorPolynomial.c());
                        id.a_2 infoField = info.a;
                        Objects.requireNonNull(infoField);
                        // A zero leading coefficient throws before it is used as an index into
                        // infoField.b.
                        if (leadingCoefficient == 0) {
                            throw new ArithmeticException();
                        }
                        // Computed once, because the generator and so its leading coefficient stay
                        // fixed across all division steps.
                        int inverseLeading = infoField.a_5[(infoField.d - infoField.b[leadingCoefficient]) - 1];
                        while (true) {
                            // Each pass subtracts the generator, shifted by the degree difference
                            // and scaled by the remainder's top coefficient times inverseLeading.
                            // The loop ends once remainder.c() drops below the generator's c() or
                            // remainder.d() holds.
                            if (remainder.c() >= generatorPolynomial.c() && !remainder.d()) {
                                int degreeDifference = remainder.c() - generatorPolynomial.c();
                                int scale = info.a.a(remainder.b(remainder.c()), inverseLeading);
                                id.b_2 term = generatorPolynomial.e(degreeDifference, scale);
                                id.a_2 termField = info.a;
                                Objects.requireNonNull(termField);
                                if (degreeDifference >= 0) {
                                    id.b_2 monomial;
                                    // A zero scale uses termField.c instead of building a monomial
                                    // array.
                                    if (scale == 0) {
                                        monomial = termField.c;
                                    } else {
                                        int[] monomialCoefficients = new int[(degreeDifference + 1)];
                                        monomialCoefficients[0] = scale;
                                        monomial = new id.b_2(termField, monomialCoefficients);
                                    }
                                    quotient = quotient.a(monomial);
                                    remainder = remainder.a(term);
                                } else {
                                    throw new IllegalArgumentException();
                                }
                            } else {
                                id.b_2[] division = {quotient, remainder};
                                int[] coefficients = division[1].b;
                                // Short remainders are left-padded with zeros. With ecBytes 4 and
                                // a 3-coefficient remainder, index dataBytes gets 0 and the
                                // coefficients fill the next three slots.
                                int padding = ecBytes - coefficients.length;
                                for (int i4 = 0; i4 < padding; i4++) {
                                    toEncode[dataBytes + i4] = 0;
                                }
                                System.arraycopy(coefficients, 0, toEncode, dataBytes + padding, coefficients.length);
                                return;
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("Divide by 0");
                    }
                } else {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
            } else {
                throw new IllegalArgumentException("No data bytes provided");
            }
        } else {
            throw new IllegalArgumentException("No error correction bytes");
        }
    }

    @Override
    public i4.c_2 h(i4.h_2 options) {
        // Passes options straight to the i4.k_2 held in second.
        return ((i4.k_2) this.second).h(options);
    }

    /**
     * Runs every callable in first in ascending key order, then every callable in second, all with
     * the same w6_2 built around holder. Before each first-map callable, holder.c is cloned; if
     * that callable yields 2 or -1, holder.c is reset to the clone taken just before it. Results
     * from second are ignored and never rolled back. Example: with keys 1 and 3 in first and key 1
     * returning -1, holder.c reverts to its state before key 1, and key 3 then runs on it.
     */
    public void applyRequestModifiers(x3.p_2 scope, w4.b_2 holder) {
        w6_2 argument = new w6_2(holder);
        for (Integer key : ((TreeMap<Integer, Object>) this.first).keySet()) {
            m8.b_2 clone = ((m8.b_2) holder.c).clone();
            int result = evaluate(scope, (m8.n_2) ((TreeMap) this.first).get(key), argument);
            if (result == 2 || result == -1) {
                holder.c = clone;
            }
        }
        for (Integer key : ((TreeMap<Integer, Object>) this.second).keySet()) {
            evaluate(scope, (m8.n_2) ((TreeMap) this.second).get(key), argument);
        }
    }

    @Override
    public boolean j(Object obj, File file, i4.h_2 options) {
        // Unwraps the resource as a BitmapDrawable, pairs its Bitmap with the l4.c_2 in first as
        // an r4.d_2, and has the i4.k_2 in second write it to file. Any other drawable type throws
        // ClassCastException.
        u_2 resource = (u_2) obj;
        return ((i4.k_2) this.second).j(new r4.d_2(((BitmapDrawable) resource.get()).getBitmap(), (l4.c_2) this.first), file, options);
    }

    @Override
    public Object l(h9.i_2 task) {
        g7.a_2 rpc = (g7.a_2) this.first;
        Bundle bundle = (Bundle) this.second;
        Objects.requireNonNull(rpc);
        // rpc.b is issued with the stored bundle only when task.p() is true and task.l() is a
        // Bundle holding the google.messenger key. Otherwise the incoming task is returned as is,
        // including when l() is null.
        if (task.p()) {
            Bundle bundle2 = (Bundle) task.l();
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                return rpc.b(bundle).q(Runnable::run, b1.c_2.b);
            }
        }
        return task;
    }

    /**
     * Stores source in first and a new j7_2 in second, then calls q8_2.a().
     */
    public CompositeWorker(t_2 source, int mode) {
        this.second = new j7_2();
        this.first = source;
        q8_2.a();
    }

    /**
     * Seeds the generator list with the constant polynomial {1} at index 0. getGeneratorPolynomial
     * reads the last entry, so the list must never be empty.
     */
    public CompositeWorker(id.a_2 field) {
        this.first = field;
        List polynomials = new ArrayList<>();
        this.second = polynomials;
        polynomials.add(new id.b_2(field, new int[]{1}));
    }
}
