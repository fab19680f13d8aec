package app.selvovex.api;

import e4.l_2;
import e4.n_2;

import f4.h_2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import je.q_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import UtilService.UtilService;

/**
 * A class that handles a request for a JSONObject, with its responses going to the given handlers
 */
public final class JsonApiRequest extends h_2
{
	public final SelvoVexApiService service;
	public final Map<String, String> params;

	@Override
	@NotNull
	public Map<String, String> q()
	{
		// The credentials instance is read, but the header sent carries an empty UserToken.
		UtilService userCredentials = UtilService.INSTANCE;
		HashMap header = new HashMap();
		header.put("UserToken", "");
		return (Map<String, String>) header;
	}

	@Nullable
	@Override
	public Map<String, String> r()
	{
		// Returns the map given at construction, or null when none was given.
		Map<String, String> param = this.params;
		if (param == null)
		{
			param = null;
		}
		return param;
	}

	@Override
	@Nullable
	public e4.q_2<JSONObject> A(@NotNull l_2 networkResponse)
	{
		e4.q_2<JSONObject> parsed;
		// The status code is recorded before parsing, so a failed parse still leaves the real code
		// on the service.
		service.statusCode = networkResponse.a;
		try
		{
			String jsonString = new String(
					networkResponse.b,
					f4.e_2.c(networkResponse.c,
							"utf-8"
					)
			);
			JSONObject jsonObject = new JSONObject(jsonString);
			parsed = new e4.q_2<JSONObject>(jsonObject,
					f4.e_2.b(networkResponse)
			);
		}
		catch (UnsupportedEncodingException error)
		{
			// Encoding and JSON errors become an error result, which routes to the error listener
			// instead of throwing.
			parsed = new e4.q_2<JSONObject>(new n_2(error));
		}
		catch (JSONException e)
		{
			parsed = new e4.q_2<JSONObject>(new n_2(e));
		}
		return parsed;
	}

	public JsonApiRequest(final int requestType, final String apiUrl, final q_2<JSONObject> stringRef,
				   final SelvoVexApiService service,
				   final Map<String, String> map,
				   final e4.q_2.b_2<JSONObject> jsonRequestHandler,
				   final e4.q_2.a_2 errorResposneHandler)
	{
		super(requestType,
				apiUrl,
				stringRef.a,
				jsonRequestHandler,
				errorResposneHandler
		);

		this.service = service;
		this.params = map;
	}
}
