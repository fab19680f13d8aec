package app.selvovex.api;

import org.jetbrains.annotations.NotNull;

/**
 * @param <T> The type of response you expect from the requested url (JSONObject, JSONArray, String, ect)
 */
public interface ResponseListener<T> {

	/**
	 * What is called when a request is succesful
	 * @param response The T response from the Api
	 * @param statusCode The status code of the response
	 */
	public default void onSuccess(T response, int statusCode) {
		onComplete(response, statusCode);
	}

	/**
	 * What is called if a request is not succesful
	 * @param message The description of the error
	 * @param statusCode The status code of the failed response
	 */
	public default void onFailure(@NotNull String message, int statusCode) {
		onApiError(message, statusCode);
	}

	/** The success call under the name most screens implement; SelvoVexApiService calls onSuccess. */
	public default void onComplete(T response, int statusCode) {
	}

	/** The failure call under the name most screens implement; SelvoVexApiService calls onFailure. */
	public default void onApiError(@NotNull String message, int statusCode) {
	}

}
