package app.selvovex.api;

import android.content.Context;
import android.graphics.Bitmap;

import e4.o_2;
import e4.p_2;

import f4.n_2;

import java.util.Map;

import je.q_2;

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
	public p_2 requestQueue;

	/**
	 * The Constructor for the Service, initializing the context and requestQueue for the Service
	 *
	 * @param context the Context for the Application
	 */
	public SelvoVexApiService(@NotNull final Context context)
	{
		this.context = context;
		this.tag = "SelvoVexApiService";
		// The queue is created once here; uploads below build a queue from the context on each
		// call instead.
		this.requestQueue = n_2.a(this.context);
	}

	/**
	 * A function that sends a request to our API, allowing both post and get requests and listing the corresponding
	 * success- and failure-responses from the server
	 *
	 * @param onResponseListener A ResponseListener that handles the success/failure listening
	 * @param apiUrl             The base URL of the API
	 * @param path               The path of a specific API call
	 */
	public final void sendRequest(@NotNull final ResponseListener<JSONObject> onResponseListener,
								  @NotNull final String apiUrl, @NotNull final String path, final int requestType,
								  @Nullable final Map<String, String> map)
	{
		// The URL is plain concatenation, so the base or path must supply the separating slash.
		final String url = apiUrl + path;
		final q_2<JSONObject> stringRef = new q_2<>();

		if (map != null)
		{
			// With no map the body stays unset and the request is sent without a JSON body; the
			// same map is also passed on as form parameters.
			stringRef.a = new JSONObject(map);
		}

		final JsonSuccessHandler listener = new JsonSuccessHandler(this, url, onResponseListener);
		final ApiResponseHandler errorListener = new ApiResponseHandler(this, url, onResponseListener);

		final o_2 request = new JsonApiRequest(
			requestType,
			url,
			stringRef,
			this,
			map,
			listener,
			errorListener
		);

		// Ten second timeout, one retry, backoff multiplier 1.0, so the retry waits the same ten
		// seconds.
		request.l = new e4.f_2(10000, 1, 1.0f);
		requestQueue.a(request);
	}

	public final void uploadBitmap(@NotNull final ResponseListener<String> onResponseListener,
								   @NotNull final String url,
								   @NotNull Bitmap bitmap,
								   final int requestType)
	{

		// The responder is built with the service, url and listener here, so only its string
		// success path is valid for it.
		final CameraCaptureResponder listener = new CameraCaptureResponder(this, url, onResponseListener);
		// The upload error handler always reports status 500 rather than the real response code.
		final ErrorResponseHandler errorListener = new ErrorResponseHandler(onResponseListener, this, url);

		final f4.l_2 request = new BitmapUploadRequest(requestType, url, bitmap, listener, errorListener);

		n_2.a(context).a(request);
	}
}
