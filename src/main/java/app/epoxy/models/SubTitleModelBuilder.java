package app.epoxy.models;

/**
 * Chainable setters; a nonzero titleResId wins over title when the row is bound.
 */
public interface SubTitleModelBuilder {
    SubTitleModelBuilder id(CharSequence key);

    SubTitleModelBuilder titleResId(int titleResId);

    SubTitleModelBuilder title(String title);

}
