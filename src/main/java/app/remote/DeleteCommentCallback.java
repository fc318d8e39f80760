package app.remote;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dto.ErrorResponse;

import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a comment deletion as true or false. Text is given only when the error body parses as
 * ErrorResponse.
 */
public final class DeleteCommentCallback implements Callback<Object> {
   /**
    * Untyped callbacks: the first argument is the success flag, the second is the error text or
    * null.
    */
   final Function2 complete;
   final Function2 onFailure;

   public DeleteCommentCallback(Function2 complete, Function2 onFailure) {
      this.complete = complete;
      this.onFailure = onFailure;
   }

   @Override
   public void onFailure(Call<Object> call, Throwable t) {
      // A network failure gives false with a null message.
      this.onFailure.invoke(false, null);
   }

   @Override
   public void onResponse(Call<Object> call, Response<Object> response) {
      // Any 2xx counts as deleted, and the body is not read.
      if (response.isSuccessful()) {
         this.complete.invoke(true, null);
      } else {
         // A failed status reaches complete, which leaves onFailure for transport errors only.
         try {
            ResponseBody errorBody = response.errorBody();
            // string() consumes and closes the body.
            String body = errorBody != null ? errorBody.string() : null;
            // A null or empty body parses to null, and then there is no error text.
            ErrorResponse parsed = (new Gson()).fromJson(body, ErrorResponse.class);
            String error = parsed != null ? parsed.getError() : null;
            this.complete.invoke(false, error);
         } catch (JsonSyntaxException e) {
            // Malformed JSON still reports false, just without text.
            this.complete.invoke(false, null);
         } catch (IOException e) {
            // A read error escapes unchecked, and the completion is never called.
            throw sneakyThrow(e);
         }
      }

   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked after erasure, so the IOException leaves unchanged.
      throw (T) thrown;
   }
}
