/*
 * Passes the User returned by a token update to a Kotlin (user, error) function, or (null, null)
 * on any HTTP error or transport failure. It never reads the error body, so no server error text
 * is reported.
 */
package app.remote;

import app.model.User;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenCallback implements Callback<User> {
   final Function2 complete;
   final Function2 onFailure;

   public TokenCallback(Function2 complete, Function2 onFailure) {
      this.complete = complete;
      this.onFailure = onFailure;
   }

   @Override
   public void onFailure(Call<User> call, Throwable t) {
      this.onFailure.invoke(null, null);
   }

   @Override
   public void onResponse(Call<User> call, Response<User> response) {
      if (response.isSuccessful()) {
         this.complete.invoke(response.body(), null);
      } else {
         this.complete.invoke(null, null);
      }

   }
}
