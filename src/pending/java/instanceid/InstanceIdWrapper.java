/*
 * Wraps one delegate object and exposes it through several interfaces, casting it to whichever
 * type each method needs: forwarding responses to a ResponseHandler, building a Response through a
 * ResponseFactory, encoding UPC-A barcodes with an Ean13Writer, and reading a registration id from
 * a Bundle. Nothing ties the delegate to the method called, so each method works only if the
 * delegate has the matching type; otherwise its cast throws ClassCastException. The int
 * constructor picks an Ean13Writer for 8 and an ArrayList for any other value.
 */
package instanceid;

import android.os.Bundle;

import network.ResponseHandler;
import network.ResponseListener;

import model.CellData;
import model.Response;

import tasks.PendingResult;
import tasks.ResultCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import barcode.BarcodeFormat;
import barcode.BarcodeWriter;
import converter.ResponseFactory;
import ean.Ean13Writer;
import matrix.BarcodeMatrix;
import registration.RegistrationClient;

public final class InstanceIdWrapper implements ResponseListener, ResultCallback, BarcodeWriter {
   public final Object delegate;

   public InstanceIdWrapper(Object obj) {
      this.delegate = obj;
   }

   /**
    * Only 8 yields a delegate that encode can use; an ArrayList matches none of the casts in this
    * class.
    */
   public InstanceIdWrapper(int i) {
      if (i != 8) {
         delegate = new ArrayList();
      }else{
         delegate = new Ean13Writer();
      }
   }

   @Override
   public void reportResult(String name, int i, Throwable error, byte[] data, Map map) {
      ((ResponseHandler) this.delegate).onResponse(name, i, error, data, map);
   }

   /**
    * Runs create, prepare and complete in that order on the same factory, and returns what
    * complete gives back, not the object create made.
    */
   public Response createResponse(CellData cellData) {
      Response response = ((ResponseFactory) this.delegate).create(cellData);
      ((ResponseFactory) this.delegate).prepare(response);
      Response response2 = (Response) ((ResponseFactory) this.delegate).complete(response);
      return response2;
   }

   @Override
   public BarcodeMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map map) {
      if (barcodeFormat == BarcodeFormat.UPC_A) {
         // A UPC-A code is an EAN-13 code with a leading zero, so "036000291452" is encoded as
         // "0036000291452".
         return ((Ean13Writer) this.delegate).encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, width, height, map);
      }
      // Every format other than UPC-A is rejected, including EAN_13 itself.
      throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
   }

   @Override
   public Object extractRegistrationId(PendingResult task) {
      // Checks run in order: a null bundle, then registration_id, then unregistered, then error,
      // where "RST" maps to INSTANCE_ID_RESET; a bundle with none of these keys ends in
      // SERVICE_NOT_AVAILABLE.
      try {
         // Throws NullPointerException for a null delegate and ClassCastException for a delegate
         // of another type; the catch below rethrows both unchanged.
         Objects.requireNonNull((RegistrationClient) this.delegate);
         String s;
         Bundle bundle = (Bundle) task.getResult(IOException.class);
         if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
         }
         String registrationId = bundle.getString("registration_id");
         if (registrationId != null) {
            return registrationId;
         }
         String unregistered = bundle.getString("unregistered");
         if (unregistered != null) {
            return unregistered;
         }
         String error = bundle.getString("error");
         if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
         } else if (error != null) {
            throw new IOException(error);
         }else{
            int length = String.valueOf(bundle).length();
            new StringBuilder(length + 21);
            new Throwable();
            s = "SERVICE_NOT_AVAILABLE";
            throw new IOException(s);
         }
      } catch (Throwable thrown) {
         // Every throwable, including the checked IOExceptions above and any that getResult
         // throws, leaves this method unwrapped even though no throws clause is declared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is; the
      // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
