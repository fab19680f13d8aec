package util.pool;

import android.content.SharedPreferences;

import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.i0_2;
import com.google.firebase.iid.FirebaseInstanceId;

import services.ServiceMonitor;
import services.ServiceOwner;
import services.ServiceTask;

import tasks.PendingResult;
import tasks.PendingResults;
import tasks.ResultContinuation;

import instanceid.InstanceIdWrapper;

import inject.InstanceSource;
import inject.LazySources;
import inject.LazyValue;

import support.Dependency;

import transform.ResultTransformer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves three roles by reusing four untyped fields: a holder of three 256-slot
 * SimplePools and a 32-slot SolverVariable array, a continuation that stores a received token and
 * wraps it, and an InstanceSource that builds a d0_2 from other sources. The constructor used
 * decides what the fields hold, and calling a method meant for another role fails with
 * ClassCastException.
 */
public class TokenRequest implements ServiceTask, InstanceSource, ResultContinuation {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public TokenRequest(final Object first, final Object second, final Object third, final Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public TokenRequest() {
        this.first = new SimplePool(256);
        this.second = new SimplePool(256);
        this.third = new SimplePool(256);
        this.fourth = new SolverVariable[32];
    }

    /**
     * Note the order: monitor goes into second and dependency into third, unlike the parameter
     * order.
     */
    public TokenRequest(final ServiceOwner owner, final Dependency dependency, final ResultTransformer transformer, final ServiceMonitor monitor) {
        this.first = owner;
        this.third = dependency;
        this.fourth = transformer;
        this.second = monitor;
    }

    @Override
    public PendingResult then(final Object o) {
        // Here the fields must hold a FirebaseInstanceId and three strings, and o is the token
        // from the prior step.
        FirebaseInstanceId instance = (FirebaseInstanceId) this.first;
        String sender = (String) this.second;
        String scope = (String) this.third;
        String id = (String) this.fourth;
        String token = (String) o;
        com.google.firebase.iid.a_2 store = FirebaseInstanceId.j;
        String prefix = instance.f();
        String appVersion = instance.c.a();
        // Persist the received token before handing it back.
        synchronized (store) {
            long currentTimeMillis = System.currentTimeMillis();
            String encoded;
            try {
                JSONObject object = new JSONObject();
                object.put("token", token);
                object.put("appVersion", appVersion);
                // The saved record is a JSON object holding token, appVersion and a timestamp in
                // epoch milliseconds.
                object.put("timestamp", currentTimeMillis);
                encoded = object.toString();
            } catch (JSONException e) {
                int length = String.valueOf(e).length();
                new StringBuilder(length + 24);
                encoded = null;
            }
            // If building the JSON fails, encoded is null and nothing is written, but the token is
            // still returned.
            if (encoded != null) {
                SharedPreferences.Editor editor = store.a_5.edit();
                editor.putString(store.b(prefix, sender, scope), encoded);
                editor.commit();
            }
        }
        return PendingResults.completed(new InstanceIdWrapper(id, token));
    }

    @Override
    public Object get() {
        Object o = ((InstanceSource) this.first).get();
        // first and fourth are fetched right away, while second and third are passed on wrapped by
        // LazySources.lazy instead of being fetched here.
        LazyValue lazy = LazySources.lazy((InstanceSource) this.second);
        LazyValue lazy1 = LazySources.lazy((InstanceSource) this.third);
        Object o1 = ((InstanceSource) this.fourth).get();
        return new d0_2((com.google.android.play.core.assetpacks.t_2) o, lazy, lazy1, (i0_2) o1);
    }
}
