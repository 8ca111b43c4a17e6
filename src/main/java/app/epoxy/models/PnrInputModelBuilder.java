/*
 * Chainable setter contract for PNR input models, covering the id, the clipboard prefill and the
 * callback listener.
 */
package app.epoxy.models;

import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public interface PnrInputModelBuilder {
  PnrInputModelBuilder id(CharSequence key);

  PnrInputModelBuilder clipboardPnr(String clipboardPnr);

  PnrInputModelBuilder listener(FoodCategoryCallbacks listener);

}
