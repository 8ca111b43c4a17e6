/*
 * Builder contract for the how-it-works model, which takes only an id.
 */
package app.epoxy.models;

public interface HowItWorksModelBuilder {
  HowItWorksModelBuilder id(CharSequence key);

}
