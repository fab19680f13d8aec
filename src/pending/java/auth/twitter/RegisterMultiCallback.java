package auth.twitter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import camera.LinearZoomTask;

import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$1a_;

import continuation.Continuations;

import encoding.CursorColumn;

import facebook.ActivityResultHandler;

import futures.FutureAdapter;

import handlers.CursorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import messaging.BroadcastProcessor;

import persistence.CursorRowLoader;
import persistence.EventCursorReader;
import persistence.StoredEvent;
import persistence.StoredEventEntry;

import runtime.Intrinsics;

import scheduling.UploadTask;

import sdk.CallbackRegistry;
import sdk.SdkUtility;

import sync.SyncGuard;

import tasks.AsyncTask;
import tasks.ResultCallback;

import transport.EventRecord;
import transport.TransportContext;

import zoom.ZoomValue;

/**
 * Multi-purpose callback; kind only selects the branch in attachCompleter, the other methods are
 * chosen by the interface used.
 */
public final class RegisterMultiCallback implements GraphRequest.d_2, FutureAdapter.Resolver, androidx.camera.core.impl.d_2.b_2, SdkUtility.Listener,
		androidx.activity.result.a_2, SyncGuard.CriticalSection, CursorRowLoader.CursorSourceListener, ResultCallback {
	public final int kind;
	public final Object first, second;

	public RegisterMultiCallback(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void a(Object result) {
		LoginManager.AndroidxActivityResultRegistryOwnerStartActivityDelegate delegate = (LoginManager.AndroidxActivityResultRegistryOwnerStartActivityDelegate) first;
		LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$1a_ launcherHolder = (LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$1a_) second;
		Pair resultPair = (Pair) result;
		Intrinsics.checkNotNullParameter(delegate, "this$0");
		Intrinsics.checkNotNullParameter(launcherHolder, "$launcherHolder");
		ActivityResultHandler callbackManager = delegate.b;
		// The result is forwarded under the Login request code so the callback manager routes it
		// to the login handler.
		int requestCode = CallbackRegistry.RequestCodeOffset.Login.toRequestCode();
		Object obj = resultPair.first;
		Intrinsics.checkNotNullExpressionValue(obj, "result.first");
		int resultCode = ((Number) obj).intValue();
		Intent intent = (Intent) resultPair.second;
		callbackManager.onActivityResult(requestCode, resultCode, intent);

		androidx.activity.result.b_2<Intent> launcher = launcherHolder.a;
		if (launcher != null) {
			// Unregistering and clearing the launcher makes it single use; a later login registers
			// a new one.
			launcher.c();
		}
		launcherHolder.a = null;
	}

	@Override
	public Object apply(Object db) {
		CursorRowLoader loader = (CursorRowLoader) first;
		TransportContext transportContext = (TransportContext) second;
		SQLiteDatabase database = (SQLiteDatabase) db;
		CursorColumn column = CursorRowLoader.DEFAULT_COLUMN;
		Objects.requireNonNull(loader);
		ArrayList events = new ArrayList();
		String[] columns = {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
				"code", "inline"};
		Long contextId = loader.getContextId(database, transportContext);
		int index = 0;
		if (contextId != null) {
			String[] selectionArgs = {contextId.toString()};
			// Rows are capped at the configured batch limit; with no context id the events list
			// stays empty.
			Cursor cursor = database.query("events", columns, "context_id = ?", selectionArgs, null, null, null,
					String.valueOf(loader.config.getBatchLimit()));
			CursorRowLoader.readCursor(cursor, new EventCursorReader(loader, events, transportContext, 2));
		}
		HashMap metadataByEvent = new HashMap();
		// Builds a list like "event_id IN (3,7,9)"; with no events it becomes "event_id IN ()" and
		// matches nothing.
		StringBuilder builder = new StringBuilder("event_id IN (");
		for (; index < events.size(); index++) {
			builder.append(((StoredEvent) events.get(index)).getId());
			if (index < events.size() - 1) {
				builder.append(',');
			}
		}
		builder.append(')');
		Cursor metadataCursor = database.query("event_metadata", new String[] { "event_id", "name", "value" }, builder.toString(),
				null, null, null, null);
		CursorRowLoader.readCursor(metadataCursor, new CursorHandler(metadataByEvent, 13));
		ListIterator iterator = events.listIterator();
		while (iterator.hasNext()) {
			StoredEvent event = (StoredEvent) iterator.next();
			// Events without metadata keep their original entry unchanged.
			if (!metadataByEvent.containsKey(event.getId())) {
				continue;
			}
			EventRecord.Builder eventBuilder = event.getEvent().toBuilder();
			for (CursorRowLoader.Metadata metadata : (Set<CursorRowLoader.Metadata>) metadataByEvent.get(event.getId())) {
				eventBuilder.addMetadata(metadata.key, metadata.value);
			}

			long eventId = event.getId();
			TransportContext eventContext = event.getTransportContext();
			EventRecord record = eventBuilder.build();
			StoredEventEntry entry = new StoredEventEntry(eventId, eventContext, record);
			// Replacing in place keeps the events in the same order as the query returned them.
			iterator.set(entry);
		}
		return events;
	}

	@Override
	public Object execute() {
		UploadTask uploadTask = (UploadTask) first;
		Iterable events = (Iterable) second;
		// Marks the given events as sent in the upload task's store.
		uploadTask.store.recordSent(events);
		return null;
	}

	@Override
	public Object attachCompleter(FutureAdapter.Completer completer) {
		switch (kind) {
			case 1:
				androidx.camera.camera2.internal.r_2 zoomControl = (androidx.camera.camera2.internal.r_2) first;
				ZoomValue zoomState = (ZoomValue) second;
				zoomControl.b.execute(new LinearZoomTask(zoomControl, completer, zoomState, 0));
				return "setLinearZoom";

			default:
				AtomicReference reference = (AtomicReference) first;
				String tag = (String) second;
				// Storing the completer lets the holder of the reference cancel or complete it
				// later; the tag names the future as "<tag>-cancellation".
				reference.set(completer);
				return tag + "-cancellation";
		}
	}

	@Override
	public Object then(AsyncTask task) {
		Context context = (Context) first;
		Intent intent = (Intent) second;
		Object lock = BroadcastProcessor.lock;
		int resultCode = ((Integer) task.getResult()).intValue();
		// Only a result of 402 retries by binding to the service; any other code returns the
		// original task.
		return resultCode == 402 ? BroadcastProcessor.bindToService(context, intent).continueWith(androidx.window.layout.p_2.c, Continuations.FALLBACK) : task;
	}
}
