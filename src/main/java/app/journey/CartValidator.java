/*
 * Builds an OrderValidate request from the current journey, the outlet and station chosen in
 * CartState, and the cart from CartState.buildFinalCart, then sends it asynchronously through
 * ApiClient. The answer or a network failure reaches the given handler through ValidateCallback. A
 * missing outlet or station leaves its fields null instead of failing, but JourneyHolder must hold
 * a current journey.
 */
package app.journey;

import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.model.request.OrderValidate;
import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.Station;

import app.handlers.ValidateCartHandler;
import api.client.ApiClient;

import java.util.List;

public final class CartValidator {
   public final void validate(long vendorId, String phone, boolean saveContact, ValidateCartHandler validateCartResponseHandler) {
      Journey journey = JourneyHolder.Companion.getCurrentJourney();
      String pnr = journey.getPnr();
      Outlet outlet = CartState.getSelectedOutlet();
      Long vendorID = outlet != null ? outlet.getVendorId() : null;
      Outlet outlet1 = CartState.getSelectedOutlet();
      Long outletID = outlet1 != null ? outlet1.getId() : null;
      Station selectedStation = CartState.getSelectedStation();
      String stationCode = selectedStation != null ? selectedStation.getCode() : null;
      List fcaItems = CartState.buildFinalCart();
      Station selectedStation1 = CartState.getSelectedStation();
      String arrival = selectedStation1 != null ? selectedStation1.getArrival() : null;
      String deliveryToken = CartState.getDeliveryToken();
      String seat = journey.getSeat();
      String coach = journey.getCoach();
      Station selectedStation2 = CartState.getSelectedStation();
      String stationName = selectedStation2 != null ? selectedStation2.getName() : null;
      String trainNumber = journey.getTrainNumber();
      String trainName = journey.getTrainName();
      // Sends both the vendorId argument and the outlet's vendor id, with a fixed CASH_ON_DELIVERY
      // payment mode.
      OrderValidate body = new OrderValidate(pnr, vendorId, vendorID, outletID, stationCode, fcaItems,
              arrival, "CASH_ON_DELIVERY", deliveryToken, seat, coach, stationName,
              trainNumber, trainName, phone, null, null, saveContact);
      // enqueue returns at once, and validation results arrive later on the callback.
      ApiClient.getApiRoutes().validateCart(body).enqueue(new ValidateCallback(
              validateCartResponseHandler));
   }
}
