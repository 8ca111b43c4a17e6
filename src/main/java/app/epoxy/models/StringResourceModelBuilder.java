/*
 * Chained setters for a text model, taking either text or a resource id.
 */
package app.epoxy.models;

public interface StringResourceModelBuilder {

  StringResourceModelBuilder text(CharSequence textRes);

  StringResourceModelBuilder textResId(int textRes);

}
