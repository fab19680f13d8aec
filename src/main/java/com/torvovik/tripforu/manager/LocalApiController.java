/*
 * Keeps a persistent queue of server requests in the app file qArray.dat and sends them one at a
 * time on a background thread. Every queue operation takes the static queueSemaphore, reads the
 * whole list from the file, changes it and writes it back. The worker waits on requestSemaphore,
 * which is released by enqueue, the connectivity listener, flushItinerary and the worker itself.
 * It then peeks the head query and fetches it. Depending on the response, it applies the result
 * and drops the query, drops every query of that itinerary and posts reload and failure events, or
 * leaves the query for a retry. sendRequest sends a single request directly, outside the queue.
 */
package com.torvovik.tripforu.manager;

import android.util.Log;

import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.Api.ServerApi;
import com.torvovik.tripforu.manager.control.JoinTask;
import com.torvovik.tripforu.manager.event.ApiAuthorityFailEvent;
import com.torvovik.tripforu.manager.event.ReloadLocalScheduleEvent;
import com.torvovik.tripforu.manager.event.ReloadSampleScheduleEvent;
import com.torvovik.tripforu.manager.event.ScheduleManagerReloadEvent;
import com.torvovik.tripforu.manager.event.TimeStampSelfUpdateEvent;
import com.torvovik.tripforu.manager.event.TrafficRouteUpdateEvent;
import com.torvovik.tripforu.manager.event.TrafficRouteUpdateUIEvent;
import com.torvovik.tripforu.manager.struct.ApiQuery;
import com.torvovik.tripforu.manager.struct.TrafficRouteInfo;
import com.torvovik.tripforu.manager.tool.SerializeObject;
import com.torvovik.tripforu.utility.ConnectivityReceiver;
import com.torvovik.tripforu.utility.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalApiController {

    /**
     * Each permit gives the worker one more turn. It starts with one permit, and Semaphore does
     * not cap releases, so several wake-ups add up to several turns.
     */
    private Semaphore requestSemaphore = new Semaphore(1);
    /**
     * The worker tries to take this before each query and releases it when it finds the queue
     * empty afterwards, so acquireTask blocks while the worker holds it.
     */
    private Semaphore taskSemaphore = new Semaphore(1);
    /**
     * Static, so the static queue methods and every instance share one guard over qArray.dat. Each
     * read-modify-write of the file happens while holding it.
     */
    private static Semaphore queueSemaphore = new Semaphore(1);
    private static LocalApiController instance = null;
    /**
     * pauseQueue holds this lock to stop the worker between queries; queueWorker passes only when
     * the lock is free.
     */
    private Lock lock = new ReentrantLock();
    private volatile boolean stopped = false;

    private Runnable queueWorker = new Runnable() {


        @Override
        public void run() {

            while (!stopped) {

                // Blocks until a permit is released. After each processed query the worker
                // releases its own permit, so it keeps going while queries remain. When the queue
                // is empty it releases nothing and waits here until new work or connectivity wakes
                // it.
                acquireRequest();

                // Waits here while a caller has paused the queue (pauseQueue .. resumeQueue).
                lock.lock();
                lock.unlock();

                // Only peeks: the query stays at the head until a branch below removes it, so an
                // outcome that removes nothing sends the same query again.
                ApiQuery query = getTopQuery();

                if (query != null) {

                    // The result is ignored, so the query is sent whether or not the permit was
                    // taken.
                    tryAcquireTask();

                    Log.d("kai.LocalApi", query.endpoint);

                    BaseResponse response = requestServer(query);


                    // Outcomes are as follows. An ok response goes to handleResponse, which
                    // removes the query. A network error removes nothing and retries after the
                    // pause below. Other statuses drop queries and post events as in the branches
                    // below.
                    if (response.hasStatusAndMessage()) {

                        if (response.isOk()) {

                            handleResponse(query, response);

                        } else if (!response.isNetworkError()) {

                            if (response.isRedirect()) {


                                Log.d("kai.LocalApi", "isOutOfFashion");

                                // On a redirect, every queued query of this itinerary is
                                // discarded, the local schedule is reloaded, and the failure is
                                // reported with the server's message.
                                removeQueriesByKey(query.parameters);

                                postReloadLocalSchedule(query.parameters);

                                postApiAuthorityFail(query.parameters, response.status,
                                        response.message);

                            } else if (response.isUnauthorized()) {

                                // Handled like a redirect, except that a fixed message replaces
                                // the server's message.
                                removeQueriesByKey(query.parameters);

                                postReloadLocalSchedule(query.parameters);

                                postApiAuthorityFail(query.parameters, response.status,
                                        "行程內資料不一致");

                            } else if (response.isTimeout()) {

                                // Also drops the itinerary's queries, but reloads the sample
                                // schedule instead of the local one.
                                removeQueriesByKey(query.parameters);

                                postReloadSampleSchedule();

                                postApiAuthorityFail(query.parameters, response.status,
                                        response.message);

                            } else if (response.isPayloadTooLarge() && query.isTrafficRouteQuery()) {

                                // Drops only this query, matched by timestamp, and posts no
                                // events, so the itinerary's other queries still go out.
                                removeQuery(query);

                            } else {

                                // Any other status that is not a network error is handled like a
                                // redirect.
                                removeQueriesByKey(query.parameters);

                                postReloadLocalSchedule(query.parameters);

                                postApiAuthorityFail(query.parameters,response.status,
                                        response.message);
                            }
                        }

                    } else if (response.message != null) {

                        // A response with no status and message but with a message set drops the
                        // itinerary as for an error. With neither, nothing is removed and the
                        // query is retried.
                        removeQueriesByKey(query.parameters);

                        postReloadLocalSchedule(query.parameters);

                        postApiAuthorityFail(query.parameters, response.status, response.message);
                    }

                    // Checked after handling, so the task permit is given back only when this
                    // query was the last one left.
                    if (getQueueSize() == 0) {

                        releaseTask();
                    }

                    // Gives the worker its next turn at once (see acquireRequest at the top of the
                    // loop).
                    releaseRequest();

                    // Any response that is not ok, including a network error that leaves the query
                    // queued, makes the worker wait one second before its next attempt.
                    if (!response.isOk()) {
                        try {

                            Thread.sleep(1000);

                        } catch (InterruptedException e) {

                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    };

    private LocalApiController() {

        // When the connection comes back, this wakes the worker so that queries held during the
        // outage go out.
        TripForUApplication.setConnectivityListener(new ConnectivityReceiver.ConnectivityReceiverListener() {

            @Override
            public void onConnectivityChanged(boolean isConnected) {

                if (isConnected) releaseRequest();
            }

        });

        Thread worker = new Thread(queueWorker);

        worker.start();
    }

    /**
     * The first call builds the instance, which registers the connectivity listener and starts the
     * worker thread.
     */
    public static LocalApiController getInstance() {

        if (instance == null) {

            instance = new LocalApiController();
        }

        return instance;
    }

    /**
     * Returns the head of the stored queue without removing it. Returns null when the queue is
     * empty or the wait for the guard was interrupted. Here and in the other queue methods, a null
     * list from the file counts as an empty queue.
     */
    private ApiQuery getTopQuery()
    {
        ApiQuery result = null;

        try
        {
            queueSemaphore.acquire();

            ArrayList<ApiQuery> qArray = (ArrayList<ApiQuery>)SerializeObject.deserialize(SerializeObject.readFile(TripForUApplication.getAppContext(), "qArray.dat"));

            if (qArray == null)
            {
                qArray = new ArrayList<ApiQuery>();
            }

            Log.d("kai.LocalApi", String.format("getTopApiQuery %d", qArray.size()));

            if (qArray.size() != 0)
            {
                result = qArray.get(0);
            }
        }
        catch (InterruptedException e)
        {

        }

        queueSemaphore.release();

        return result;
    }

    /**
     * Reads the stored list only to count it. An interrupted wait also gives 0.
     */
    private int getQueueSize()
    {
        int result = 0;

        try
        {
            queueSemaphore.acquire();

            ArrayList<ApiQuery> qArray = (ArrayList<ApiQuery>)SerializeObject.deserialize(SerializeObject.readFile(TripForUApplication.getAppContext(), "qArray.dat"));

            if (qArray == null)
            {
                qArray = new ArrayList<ApiQuery>();
            }

            result = qArray.size();
        }
        catch (InterruptedException e)
        {

        }

        queueSemaphore.release();

        return result;
    }

    /**
     * Called after a successful response. It removes every query whose timestamp matches the
     * target's. In every other query with the same parameters, it replaces the old token inside
     * the endpoint with newParams and stores newParams as the token. For example, token T1 with an
     * endpoint ending "ts=T1" and newParams T2 gives an endpoint ending "ts=T2" and token T2. When
     * newParams is null or empty, only the removal happens.
     */
    private void replaceInQueue(String newParams, ApiQuery target)
    {
        if (target == null)
        {
            return;
        }

        try
        {
            queueSemaphore.acquire();

            ArrayList<ApiQuery> queue = (ArrayList<ApiQuery>)SerializeObject.deserialize(SerializeObject.readFile(TripForUApplication.getAppContext(), "qArray.dat"));

            if (queue == null)
            {
                queue = new ArrayList<ApiQuery>();
            }

            ArrayList<ApiQuery> removedQueries = new ArrayList<ApiQuery>();

            for (ApiQuery query : queue)
            {
                if (query.timestamp == target.timestamp)
                {
                    removedQueries.add(query);
                }
                else if (newParams != null && newParams.length() > 0 && query.parameters != null && query.parameters.equals(target.parameters))
                {
                    query.endpoint = replaceText(query.endpoint, query.token, newParams);
                    query.token = newParams;
                }
            }

            queue.removeAll(removedQueries);
            String jsonStr = SerializeObject.serialize(queue);
            SerializeObject.writeFile(TripForUApplication.getAppContext(), jsonStr, "qArray.dat");
        }
        catch (InterruptedException e)
        {
        }

        queueSemaphore.release();
    }

    /**
     * String.replace swaps every occurrence of pattern. A null or empty pattern leaves the text
     * unchanged, so a query with no token keeps its endpoint.
     */
    private String replaceText(String text, String pattern, String replacement)
    {
        if (pattern == null || pattern.length() == 0)
        {
            return text;
        }

        return text.replace(pattern, replacement);
    }

    /**
     * Drops every query of this itinerary key, and also every query with null parameters. A null
     * or empty key changes nothing.
     */
    public static void removeQueriesByKey(String key)
    {
        if (key == null || key.length() == 0)
        {
            return;
        }

        try
        {
            queueSemaphore.acquire();

            ArrayList<ApiQuery> qArray = (ArrayList<ApiQuery>)SerializeObject.deserialize(SerializeObject.readFile(TripForUApplication.getAppContext(), "qArray.dat"));

            if (qArray == null)
            {
                qArray = new ArrayList<ApiQuery>();
            }

            ArrayList<ApiQuery> removedQueries = new ArrayList<ApiQuery>();

            for (ApiQuery query : qArray)
            {
                if (query.parameters == null || query.parameters.equals(key))
                {
                    removedQueries.add(query);
                }
            }

            qArray.removeAll(removedQueries);
            String jsonStr = SerializeObject.serialize(qArray);
            SerializeObject.writeFile(TripForUApplication.getAppContext(), jsonStr, "qArray.dat");
        }
        catch (InterruptedException e)
        {

        }

        queueSemaphore.release();
    }

    /**
     * Drops the first query whose timestamp matches the target's; the break keeps any later match
     * in the queue.
     */
    public static void removeQuery(ApiQuery target)
    {
        if (target == null)
        {
            return;
        }

        try
        {
            queueSemaphore.acquire();

            ArrayList<ApiQuery> queue = (ArrayList<ApiQuery>)SerializeObject.deserialize(SerializeObject.readFile(TripForUApplication.getAppContext(), "qArray.dat"));

            if (queue == null)
            {
                queue = new ArrayList<ApiQuery>();
            }

            ArrayList<ApiQuery> removedQueries = new ArrayList<ApiQuery>();

            for (ApiQuery query : queue)
            {
                if (query.timestamp == target.timestamp)
                {
                    removedQueries.add(query);
                    break;
                }
            }

            queue.removeAll(removedQueries);
            String jsonStr = SerializeObject.serialize(queue);
            SerializeObject.writeFile(TripForUApplication.getAppContext(), jsonStr, "qArray.dat");
        }
        catch (InterruptedException e)
        {
        }

        queueSemaphore.release();
    }

    public static ApiQuery createQuery(String endpoint, String parameters, String token)
    {
        return ApiQuery.create(endpoint, parameters, token);
    }

    /**
     * Appends to the tail, so queries go out in enqueue order. The worker is woken only when the
     * network is up; otherwise the connectivity listener wakes it later.
     */
    public void enqueue(ApiQuery query)
    {
        try
        {
            queueSemaphore.acquire();

            ArrayList<ApiQuery> queue = (ArrayList<ApiQuery>) SerializeObject.deserialize(SerializeObject.readFile(TripForUApplication.getAppContext(), "qArray.dat"));

            if (queue == null)
            {
                queue = new ArrayList<ApiQuery>();
            }

            queue.add(query);
            String jsonStr = SerializeObject.serialize(queue);
            SerializeObject.writeFile(TripForUApplication.getAppContext(), jsonStr, "qArray.dat");
        }
        catch (InterruptedException e)
        {
        }

        queueSemaphore.release();

        if (ViewUtils.isNetworkAvailable(TripForUApplication.getAppContext())) releaseRequest();

    }

    public void enqueueWithParams(String endpoint, String parameters, String token)
    {
        enqueue(ApiQuery.create(endpoint, parameters, token));
    }

    /**
     * Holds the worker before its next query until resumeQueue, called on the same thread, so a
     * request sent at once (sendRequest) does not cross the queued ones.
     */
    public void pauseQueue()
    {
        lock.lock();
    }

    public void resumeQueue()
    {
        lock.unlock();
    }

    /**
     * Wakes the worker and waits while it sends the queued queries of this itinerary: until none
     * is left, the network is down, or a check finds no fewer than before (the worker waits a
     * second after a failed query and retries it later).
     */
    public void flushItinerary(String key)
    {
        releaseRequest();

        int left = countQueriesForKey(key);

        while (left > 0 && ViewUtils.isNetworkAvailable(TripForUApplication.getAppContext()))
        {
            try
            {
                Thread.sleep(1500);
            }
            catch (InterruptedException e)
            {
                return;
            }

            int now = countQueriesForKey(key);

            // A count no lower than the last one ends the wait, for example 3 then 3, or 3 then 4
            // when more queries were added; 3 then 2 keeps waiting.
            if (now >= left)
            {
                return;
            }

            left = now;
        }
    }

    /**
     * Writes an empty list over the file, dropping the queued queries of every itinerary.
     */
    public static void clearQueue()
    {
        try
        {
            queueSemaphore.acquire();

            String jsonStr = SerializeObject.serialize(new ArrayList<ApiQuery>());
            SerializeObject.writeFile(TripForUApplication.getAppContext(), jsonStr, "qArray.dat");
        }
        catch (InterruptedException e)
        {

        }

        queueSemaphore.release();
    }

    /**
     * Posts the schedule reload before the failure event. An empty key posts neither, and a null
     * message is sent as an empty string.
     */
    public static void postApiAuthorityFail(String key, int status, String message)
    {
        if (key == null || key.length() == 0) return;

        if (message == null) message = "";

        EventBus.getDefault().post(new ScheduleManagerReloadEvent(key));

        EventBus.getDefault().post(new ApiAuthorityFailEvent(key, status, message));
    }

    public static void postReloadLocalSchedule(String key)
    {
        EventBus.getDefault().post(new ReloadLocalScheduleEvent(key));
    }

    public static void postReloadSampleSchedule()
    {
        EventBus.getDefault().post(new ReloadSampleScheduleEvent());
    }

    /**
     * Posts the data event before the UI event; an empty key posts nothing.
     */
    public static void postTrafficRouteUpdate(String key)
    {
        if (key == null || key.length() == 0) return;

        EventBus.getDefault().post(new TrafficRouteUpdateEvent(key));

        EventBus.getDefault().post(new TrafficRouteUpdateUIEvent(key));
    }

    public void acquireRequest()
    {
        try
        {
            requestSemaphore.acquire();
        }
        catch (Exception ex)
        {

        }
    }

    public void releaseRequest()
    {
        requestSemaphore.release();
    }

    /**
     * Returns once a permit is free, which the worker adds when it finds the queue empty after a
     * query.
     */
    public void acquireTask()
    {
        try
        {
            taskSemaphore.acquire();
        }
        catch (Exception ex)
        {

        }
    }

    public void releaseTask()
    {
        taskSemaphore.release();
    }

    public boolean tryAcquireTask()
    {
        return taskSemaphore.tryAcquire();
    }

    /** The response text as the given type, or fallback when it parses to nothing or is not JSON. */
    public static <T> T parseResponse(String responseText, Class<T> type, T fallback)
    {
        try
        {
            T parsed = new Gson().fromJson(responseText, type);
            return parsed != null ? parsed : fallback;
        }
        catch (JsonParseException e)
        {
            return fallback;
        }
    }

    /**
     * Sends one request at once, outside the queue, on a new thread and blocks the caller until
     * that thread ends. On ok it updates the itinerary id and any traffic routes; on a redirect it
     * posts the reload and failure events. Returns the raw body, which is empty if the wait was
     * interrupted and null if the task produced none.
     */
    public String sendRequest(String queryUrl, String parameters, String token)
    {
        BaseResponse rep = new BaseResponse();

        String responseText = "";

        try
        {
            JoinTask joinTask = new JoinTask(queryUrl);
            Thread task = new Thread(joinTask);

            task.start();
            task.join();

            responseText = joinTask.response;
        }
        catch (InterruptedException e)
        {
        }

        if (responseText != null)
        {
            // If parsing yields null or the body is malformed JSON, the empty BaseResponse stays
            // in place.
            rep = parseResponse(responseText, BaseResponse.class, rep);

        }

        // errorText holds the raw body in every outcome, and extractTimeStamp reads the time stamp
        // from it.
        rep.url = queryUrl;
        rep.errorText = responseText;

        if (rep.isOk())
        {
            String timeStamp = extractTimeStamp(rep);
            // Runs even when no TimeStamp was found, in which case it passes an empty string.
            LocalDataController.updateItineraryId(timeStamp, parameters);

            if (rep.trafficRouteInfos != null && rep.trafficRouteInfos.size() > 0)
            {
                LocalDataController.updateTrafficRoutes((List)rep.trafficRouteInfos, null);
                postTrafficRouteUpdate(parameters);
            }
        }
        else if (rep.isRedirect())
        {
            postReloadLocalSchedule(parameters);
            postApiAuthorityFail(parameters, rep.status, rep.message);
        }

        return responseText;
    }

    /**
     * Fetches on the calling thread, which is the worker. Returns an empty BaseResponse when the
     * body is null or does not parse, and always sets url and the raw body.
     */
    private BaseResponse requestServer(ApiQuery query)
    {
        BaseResponse rb = new BaseResponse();

        String responseText = ServerApi.fetchUrl(query.endpoint);

        if (responseText != null)
        {
            rb = parseResponse(responseText, BaseResponse.class, rb);
        }

        rb.url = query.endpoint;
        rb.errorText = responseText;

        return rb;
    }

    /**
     * Applies a successful response. It stores traffic routes, updates the itinerary id with the
     * response time stamp and announces it. Then replaceInQueue removes the query and retags the
     * itinerary's remaining queries.
     */
    private void handleResponse(ApiQuery query, BaseResponse response)
    {
        String timeStamp = extractTimeStamp(response);

        // For cached queries the whole raw body is parsed as one TrafficRouteInfo; other queries
        // use the list the response already holds.
        if (query.isCached && response.errorText != null)
        {
            Gson gson = new Gson();
            TrafficRouteInfo tmp = gson.fromJson(response.errorText, TrafficRouteInfo.class);

            if (tmp != null)
            {
                ArrayList<TrafficRouteInfo> routeInfos = new ArrayList<TrafficRouteInfo>();
                routeInfos.add(tmp);

                LocalDataController.updateTrafficRoutes(routeInfos, query);
                postTrafficRouteUpdate(query.parameters);
            }
        }
        else if (response.trafficRouteInfos != null && response.trafficRouteInfos.size() > 0)
        {
            LocalDataController.updateTrafficRoutes(response.trafficRouteInfos, query);
            postTrafficRouteUpdate(query.parameters);
        }

        // An empty time stamp is only logged and processing continues, so the id is updated with
        // "" and replaceInQueue only removes the query.
        if (timeStamp == null || timeStamp.length() == 0)
        {
            Log.d("kai.LocalApi", query.endpoint);
        }

        LocalDataController.updateItineraryId(timeStamp, query.parameters);

        EventBus.getDefault().post(new TimeStampSelfUpdateEvent(query.parameters, timeStamp));

        replaceInQueue(timeStamp, query);
    }

    /**
     * Reads the TimeStamp field of the raw body. A string is returned as is, so {"TimeStamp":"T1"}
     * gives T1, and an object is returned as its JSON text. A missing field, any other type, or a
     * body that is not JSON gives "".
     */
    private String extractTimeStamp(BaseResponse response)
    {
        String ret = "";

        if (response.errorText == null) return ret;

        try
        {
            JSONObject jObject = new JSONObject(response.errorText);
            Object d = jObject.get("TimeStamp");

            if (d instanceof JSONObject)
            {
                ret = ((JSONObject)d).toString();
            }
            else if (d instanceof String)
            {
                ret = (String)d;
            }
        }
        catch (JSONException ex)
        {

        }

        return ret;
    }

    public int countQueriesForKey(String key)
    {
        int count = 0;

        try
        {
            queueSemaphore.acquire();

            ArrayList<ApiQuery> qArray = (ArrayList<ApiQuery>)SerializeObject.deserialize(SerializeObject.readFile(TripForUApplication.getAppContext(), "qArray.dat"));

            if (qArray == null)
            {
                qArray = new ArrayList<ApiQuery>();
            }

            ArrayList<ApiQuery> sameKeyQueries = new ArrayList<ApiQuery>();

            for (ApiQuery query : qArray)
            {
                // Unlike removeQueriesByKey, queries with null parameters are not counted here.
                if (query.parameters != null && query.parameters.equals(key))
                    sameKeyQueries.add(query);
            }

            count = sameKeyQueries.size();
        }
        catch (InterruptedException e)
        {
        }

        queueSemaphore.release();

        return count;
    }
}
