/*
 * Implements several small callbacks over one target object fixed at construction: reading a
 * two-column cursor into a map, forwarding an empty-key event, pruning asset-pack files, and
 * counting down a latch. Each method casts target to the type it needs, so only the method that
 * matches the constructor's target can run.
 */
package app.camera.quirks;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.collection.ArrayMap;

import b9.p6_2;
import b9.t3_2;
import b9.w4_2;

import com.google.android.play.core.assetpacks.t_2;
import com.google.firebase.iid.FirebaseInstanceId;

import h8.d1_2;
import h8.r0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import m8.b4_2;
import m8.d4_2;

public class CursorMapLoader implements r0_2, d1_2, d4_2, p6_2, na.b_2, h9.d_2 {


    public final int variant;
    public Object target;

    public CursorMapLoader(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public CursorMapLoader(x8.e_2 delegate) {
        this.variant = 6;
        l7.j_2.j(delegate, "delegate");
        this.target = delegate;
    }

    /**
     * Variant 5 gets an empty HashMap, variant 9 leaves target null, and any other value stores
     * the ExtraSupportedSurfaceCombinationsQuirk returned by h1.a_2.a.
     */
    public CursorMapLoader(int i) {
        this.variant = i;
        if (i != 5) {
            if (i != 9) {
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) h1.a_2.a(ExtraSupportedSurfaceCombinationsQuirk.class);
            }
        } else {
            this.target = new HashMap();
        }
    }

    @Override
    public Object a() {
        Cursor query = ((b4_2) this.target).a.query(((b4_2) this.target).b, b4_2.h, null, null, null);
        // A null cursor and a cursor with zero rows both give an immutable empty map.
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap sized to the count; more rows use a HashMap with load
            // factor 1.0, so 300 rows fit its table without rehashing. Column 0 is the key and
            // column 1 the value, and a repeated key keeps the last row's value.
            Map arrayMap = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                arrayMap.put(query.getString(0), query.getString(1));
            }
            return arrayMap;
        } finally {
            query.close();
        }
    }

    @Override
    public void b(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            w4_2 w4 = (w4_2) this.target;
            Objects.requireNonNull(w4);
            t3_2.e();
            throw null;
        }
        ((w4_2) this.target).h("auto", "_err", bundle);
    }

    @Override
    public void d(Object obj) {
        t_2 packs = (t_2) this.target;
        List keptNames = (List) obj;
        int currentVersion = packs.b.a();
        ArrayList<File> files = (ArrayList) packs.p();
        int size = files.size();
        for (int i = 0; i < size; i++) {
            File file = files.get(i);
            // A file is kept if its name is in keptNames or t_2.e gives the current version; only
            // files that fail both tests go to t_2.j.
            if (!keptNames.contains(file.getName()) && t_2.e(file) != currentVersion) {
                t_2.j(file);
            }
        }
    }

    @Override
    public void e(h9.i_2 task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        com.google.firebase.iid.a_2 store = FirebaseInstanceId.j;
        countDownLatch.countDown();
    }
}
