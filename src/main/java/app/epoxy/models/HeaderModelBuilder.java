/*
 * Chainable setters for a header row's id, header and toggle string resource ids, and expand
 * listener.
 */
package app.epoxy.models;

import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

public interface HeaderModelBuilder {
    HeaderModelBuilder id(CharSequence charSequence);

    HeaderModelBuilder setHeaderTextRes(int i);

    HeaderModelBuilder setListener(SearchController.ResultExpandListener resultExpandListener);

    HeaderModelBuilder setToggleTextRes(int i);
}
