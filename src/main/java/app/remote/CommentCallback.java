/*
 * Delivers the Comment returned by a request to a Kotlin (comment, error) function. A 2xx response
 * passes the body, and an HTTP error passes null with the error field of a parsed ErrorResponse. A
 * transport failure or an unparsable error body passes (null, null).
 */
package app.remote;

import java.io.IOException;

import app.model.Comment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dto.ErrorResponse;

import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentCallback implements Callback<Comment> {
   final Function2 complete;
   final Function2 onFailure;

   public CommentCallback(Function2 complete, Function2 onFailure) {
      this.complete = complete;
      this.onFailure = onFailure;
   }

   @Override
   public void onFailure(Call<Comment> call, Throwable t) {
      // The Throwable is dropped, so the caller cannot tell a network failure from an error
      // response that had no readable text.
      this.onFailure.invoke(null, null);
   }

   @Override
   public void onResponse(Call<Comment> call, Response<Comment> response) {
      if (response.isSuccessful()) {
         this.complete.invoke(response.body(), null);
      } else {
         try {
            // The error body is read once here; string() consumes and closes it, so it cannot be
            // read again afterwards.
            ResponseBody errorBody = response.errorBody();
            String body = errorBody != null ? errorBody.string() : null;
            // A null or empty body parses to null, and then there is no error text.
            ErrorResponse parsed = (new Gson()).fromJson(body, ErrorResponse.class);
            String error = parsed != null ? parsed.getError() : null;
            this.complete.invoke(null, error);
         } catch (JsonSyntaxException e) {
            this.complete.invoke(null, null);
         } catch (IOException e) {
            // An IOException from string() escapes onResponse unchecked, so complete is not called
            // for that response.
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
