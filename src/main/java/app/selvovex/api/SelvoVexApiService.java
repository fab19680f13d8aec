package app.selvovex.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Class that is responsible for making procedure calls to our API
 */
public final class SelvoVexApiService
{

	@NotNull
	public Context context;

	// The HTTP status code of the response to our recent call to API
	public int statusCode;

	// The tag of this service
	@NotNull
	public final String tag;

	@NotNull
	public RequestQueue requestQueue;

	/**
	 * The Constructor for the Service, initializing the context and requestQueue for the Service
	 *
	 * @param context the Context for the Application
	 */
	public SelvoVexApiService(@NotNull final Context context)
	{
		this.context = context;
		this.tag = "SelvoVexApiService";
		// The queue is created once here and shared by every request below, uploads included.
		this.requestQueue = Volley.newRequestQueue(this.context);
	}

	/**
	 * A function that sends a request to our API, allowing both post and get requests and listing the corresponding
	 * success- and failure-responses from the server
	 *
	 * @param onResponseListener A ResponseListener that handles the success/failure listening
	 * @param apiUrl             The base URL of the API
	 * @param path               The path of a specific API call
	 */
	public final void sendRequest(@NotNull final ResponseListener<?> onResponseListener,
								  @NotNull final String apiUrl, @NotNull final String path, final int requestType,
								  @Nullable final Map<String, ?> map)
	{
		// The URL is plain concatenation, so the base or path must supply the separating slash.
		final String url = withBaseUrl(apiUrl + path);
		final Ref.ObjectRef<JSONObject> stringRef = new Ref.ObjectRef<>();

		if (map != null)
		{
			// With no map the body stays unset and the request is sent without a JSON body; the
			// same map is also passed on as form parameters.
			stringRef.element = new JSONObject(map);
		}

		final JsonSuccessHandler listener = new JsonSuccessHandler(this, url, onResponseListener);
		final ApiResponseHandler errorListener = new ApiResponseHandler(this, url, onResponseListener);

		final Request<JSONObject> request = new JsonApiRequest(
			requestType,
			url,
			stringRef,
			this,
			(Map<String, String>) map,
			listener,
			errorListener
		);

		// Ten second timeout, one retry, backoff multiplier 1.0, so the retry waits the same ten
		// seconds.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
		requestQueue.add(request);
	}

	public final void uploadBitmap(@NotNull final ResponseListener<?> onResponseListener,
								   @NotNull final String url,
								   @NotNull Bitmap bitmap,
								   final int requestType)
	{

		// The responder is built with the service, url and listener here, so only its string
		// success path is valid for it.
		final CameraCaptureResponder listener = new CameraCaptureResponder(this, url, onResponseListener);
		// The upload error handler always reports status 500 rather than the real response code.
		final ErrorResponseHandler errorListener = new ErrorResponseHandler(onResponseListener, this, url);

		final StringRequest request = new BitmapUploadRequest(requestType, withBaseUrl(url), bitmap, listener, errorListener);

		requestQueue.add(request);
	}

	/**
	 * The one base-URL setting: when the system property "selvovex.base.url" (e.g.
	 * "http://127.0.0.1:8080/") is set, it replaces the scheme and host of every URL called, so
	 * the whole app talks to that server; unset, the URLs stay as the callers wrote them. Set, the
	 * characters Android's HTTP stack would percent-encode (spaces, non-ASCII, " < > \ ^ ` { | })
	 * are encoded here too, as the JVM's sends them raw.
	 */
	public static String withBaseUrl(final String url)
	{
		final String base = System.getProperty("selvovex.base.url");
		if (base == null || base.isEmpty())
		{
			return url;
		}
		final StringBuilder encoded = new StringBuilder();
		for (final byte b : (base + url.replaceFirst("^[A-Za-z]+://[^/]*/?", "")).getBytes(StandardCharsets.UTF_8))
		{
			final int c = b & 0xff;
			encoded.append(c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0 ? String.format("%%%02X", c) : String.valueOf((char) c));
		}
		return encoded.toString();
	}

	// The same call under the names the screens use.
	public final void request(ResponseListener<?> l, String apiUrl, String path, int requestType, Map<String, ?> map) { sendRequest(l, apiUrl, path, requestType, map); }
	public final void requestToExtension(ResponseListener<?> l, String apiUrl, String path, int requestType, Map<String, ?> map) { sendRequest(l, apiUrl, path, requestType, map); }
	public final void getJSONObjectData(ResponseListener<?> l, String apiUrl, String path, int requestType, Map<String, ?> map) { sendRequest(l, apiUrl, path, requestType, map); }
	public final void callPostNormalWithoutToken(ResponseListener<?> l, String apiUrl, String path, int requestType, Map<String, ?> map) { sendRequest(l, apiUrl, path, requestType, map); }
}
