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
      this.handler.onNetworkError();
   }

   @Override
   public void onResponse(Call call, Response response) {
      // Every answer goes to the handler, which tells success, 401 and other errors apart.
      this.handler.onResponse(response);

   }
}
