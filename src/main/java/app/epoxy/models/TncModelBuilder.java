/*
 * Chained setters for the terms row model; TncModel implements them.
 */
package app.epoxy.models;

import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

public interface TncModelBuilder {

  TncModelBuilder setText(CharSequence newText);

  TncModelBuilder listener(HomeController.Callback listener);
}
