package app.selvovex.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

import org.jetbrains.annotations.Nullable;

/**
 * A Listener for the failure side of an API response, when we are uploading a Bitmap
 * Also works as an XML parse transform error handler
 *
 * Parameters:
 * @service: A reference to the SelvoVexApiService that was used for the request that encountered an error
 * @listener: The listener that the error is forwarded to
 *
 */
public final class ErrorResponseHandler implements ErrorListener, Response.ErrorListener
{
	public final SelvoVexApiService service;
	public final ResponseListener<?> listener;

	/**
	 * The Constructor for the ErrorHandler
	 * @param onFailureListener The failure-listener that handles the forwarded error
	 * @param service The service-instance that made the request
	 * @param apiUrl The url that was used for the failed request
	 */
	public ErrorResponseHandler(final ResponseListener<?> onFailureListener, final SelvoVexApiService service, final String apiUrl)
	{
		// The url argument is accepted but not stored.
		this.listener = onFailureListener;
		this.service = service;
	}

	/**
	 * @see javax.xml.transform.ErrorListener#warning(TransformerException exception)
	 * Invokes the listener-error-method with the Exception and status code
	 */
	@Override
	public void warning(@Nullable TransformerException exception)
	{
		// Transform warnings are reported as failures too, with a fixed 500 status.
		this.listener.onFailure(String.valueOf(exception), 500);
		// The tag is read but not used.
		String tag = this.service.tag;
	}

	/**
	 * @see javax.xml.transform.ErrorListener#fatalError(TransformerException exception)
	 * Invokes the listener-error-method with the Exception and status code
	 */
	@Override
	public void fatalError(@Nullable TransformerException exception)
	{
		// Same handling as a warning: the exception text, or "null", is forwarded with 500.
		this.listener.onFailure(String.valueOf(exception), 500);
		String tag = this.service.tag;
	}

	/**
	 * @see javax.xml.transform.ErrorListener#error(TransformerException exception)
	 * Invokes the listener-error-method with the Exception and status code
	 */
	@Override
	public void error(@Nullable TransformerException exception)
	{
		// Same handling as a warning: the exception text, or "null", is forwarded with 500.
		this.listener.onFailure(String.valueOf(exception), 500);
		String tag = this.service.tag;
	}

	/**
	 * Invokes the listener-error-method with the request error and status code
	 */
	@Override
	public void onErrorResponse(@Nullable VolleyError error)
	{
		// Network errors also report 500, even when the server returned a different code; a null
		// error is passed on as the text "null".
		this.listener.onFailure(String.valueOf(error), 500);
		String tag = this.service.tag;
	}
}
