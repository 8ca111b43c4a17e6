package app.epoxy.models;

/**
 * Chainable setter of TopHeaderModel, as SearchController calls it.
 */
public interface TopHeaderModelBuilder {

  TopHeaderModelBuilder setHeaderTextRes(int titleResId);

}
