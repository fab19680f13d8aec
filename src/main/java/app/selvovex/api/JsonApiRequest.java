/*
 * A Volley JSON object request that records the HTTP status code on the shared SelvoVexApiService
 * before parsing, adds a fixed UserToken header and exposes the caller's map as parameters. The
 * JSON body is whatever the ref held when the request was built.
 */
package app.selvovex.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * A class that handles a request for a JSONObject, with its responses going to the given handlers
 */
public final class JsonApiRequest extends JsonObjectRequest
{
	public final SelvoVexApiService service;
	public final Map<String, String> params;

	@Override
	@NotNull
	public Map<String, String> getHeaders()
	{
		// The header always carries an empty UserToken.
		HashMap header = new HashMap();
		header.put("UserToken", "");
		return (Map<String, String>) header;
	}

	@Nullable
	@Override
	public Map<String, String> getParams()
	{
		Map<String, String> param = this.params;
		if (param == null)
		{
			param = null;
		}
		return param;
	}

	@Override
	@Nullable
	public Response<JSONObject> parseNetworkResponse(@NotNull NetworkResponse networkResponse)
	{
		Response<JSONObject> parsed;
		// The code is stored before parsing, so the service keeps it even when the body fails to
		// become JSON.
		service.statusCode = networkResponse.statusCode;
		try
		{
			String jsonString = new String(
					networkResponse.data,
					HttpHeaderParser.parseCharset(networkResponse.headers,
							"utf-8"
					)
			);
			JSONObject jsonObject = new JSONObject(jsonString);
			parsed = Response.success(jsonObject,
					HttpHeaderParser.parseCacheHeaders(networkResponse)
			);
		}
		catch (UnsupportedEncodingException error)
		{
			// Both failure kinds become a ParseError, which Volley hands to the error listener
			// instead of the success listener.
			parsed = Response.error(new ParseError(error));
		}
		catch (JSONException e)
		{
			parsed = Response.error(new ParseError(e));
		}
		return parsed;
	}

	public JsonApiRequest(final int requestType, final String apiUrl, final Ref.ObjectRef<JSONObject> stringRef,
				   final SelvoVexApiService service,
				   final Map<String, String> map,
				   final Response.Listener<JSONObject> jsonRequestHandler,
				   final Response.ErrorListener errorResposneHandler)
	{
		// The ref's element is read only once, here, so setting it later does not change the
		// request body.
		super(requestType,
				apiUrl,
				stringRef.element,
				jsonRequestHandler,
				errorResposneHandler
		);

		this.service = service;
		this.params = map;
	}
}
