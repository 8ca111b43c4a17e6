package app.journey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.handlers.ValidateCartHandler;

public final class ValidateCallback implements Callback {
   final ValidateCartHandler handler;

   ValidateCallback(ValidateCartHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onFailure(Call call, Throwable t) {
      this.handler.onError();
   }

   @Override
   public void onResponse(Call call, Response response) {
      // Only a successful response with a body counts; other responses and network failures both
      // call onError with no details.
      if (response.isSuccessful() && response.body() != null) {
         this.handler.onSuccess(response);
      } else {
         this.handler.onError();
      }

   }
}
