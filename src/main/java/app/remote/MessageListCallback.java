package app.remote;

import java.io.IOException;
import java.util.List;

import app.model.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dto.ErrorResponse;

import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a page of a chat's messages. It is null on any failure.
 */
public final class MessageListCallback implements Callback<List<? extends Message>> {
   /**
    * Raw Function2 fields: the first argument is the list or null, the second is the error text or
    * null.
    */
   final Function2 complete;
   final Function2 onFailure;

   public MessageListCallback(Function2 complete, Function2 onFailure) {
      this.complete = complete;
      this.onFailure = onFailure;
   }

   @Override
   public void onFailure(Call<List<? extends Message>> call, Throwable t) {
      // A network failure gives null with no message, the same as an unparseable error body.
      this.onFailure.invoke(null, null);
   }

   @Override
   public void onResponse(Call<List<? extends Message>> call, Response<List<? extends Message>> response) {
      // Server errors go to complete, not onFailure, so onFailure hears only network failures.
      if (response.isSuccessful()) {
         // The body is null when a 2xx response has no content.
         this.complete.invoke(response.body(), null);
      } else {
         try {
            ResponseBody errorBody = response.errorBody();
            // string() reads and closes the body, so it can be read only once.
            String body = errorBody != null ? errorBody.string() : null;
            // A null or empty body parses to null, and then there is no error text.
            ErrorResponse parsed = (new Gson()).fromJson(body, ErrorResponse.class);
            String error = parsed != null ? parsed.getError() : null;
            this.complete.invoke(null, error);
         } catch (JsonSyntaxException e) {
            // A body that is not JSON of the expected shape gives a null list with no text.
            this.complete.invoke(null, null);
         } catch (IOException e) {
            // A read error is rethrown unchecked, and the completion is skipped.
            throw sneakyThrow(e);
         }
      }

   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast a no-op, so the checked exception is thrown unchanged.
      throw (T) thrown;
   }
}
