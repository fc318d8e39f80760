/*
 * Reduces a chat-creation response to the new chat's id string for a Kotlin (id, error) function.
 * A 2xx response passes the id from IdResponse, or null if the body is null. An HTTP error passes
 * null with the error field of a parsed ErrorResponse. A transport failure or an unparsable error
 * body passes (null, null).
 */
package app.remote;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dto.ErrorResponse;
import dto.IdResponse;

import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatIdCallback implements Callback<IdResponse> {
   final Function2 complete;
   final Function2 onFailure;

   public ChatIdCallback(Function2 complete, Function2 onFailure) {
      this.complete = complete;
      this.onFailure = onFailure;
   }

   @Override
   public void onFailure(Call<IdResponse> call, Throwable t) {
      this.onFailure.invoke(null, null);
   }

   @Override
   public void onResponse(Call<IdResponse> call, Response<IdResponse> response) {
      if (response.isSuccessful()) {
         Function2 callback = this.complete;
         IdResponse idResponse = response.body();
         String id;
         // Retrofit can report success with no body, for example on a 204 status; the caller then
         // gets (null, null), the same pair as a failure.
         if(idResponse == null){
            id = null;
         }else{
            id = idResponse.getId();
         }
         callback.invoke(id, null);
      } else {
         try {
            ResponseBody errorBody = response.errorBody();
            String body = errorBody != null ? errorBody.string() : null;
            // A null or empty body parses to null, and then there is no error text.
            ErrorResponse parsed = (new Gson()).fromJson(body, ErrorResponse.class);
            String error = parsed != null ? parsed.getError() : null;
            this.complete.invoke(null, error);
         } catch (JsonSyntaxException e) {
            this.complete.invoke(null, null);
         } catch (IOException e) {
            // An IOException while reading the error body is rethrown unchecked out of onResponse,
            // so no handler is invoked for that response.
            throw sneakyThrow(e);
         }
      }

   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
