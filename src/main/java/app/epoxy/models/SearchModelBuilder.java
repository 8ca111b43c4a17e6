/*
 * Chainable setters for the search card model's key, listener, clipboard PNR and section;
 * SearchModel implements each one and returns itself.
 */
package app.epoxy.models;

import com.zalsaro.fot.model.response.Section;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

public interface SearchModelBuilder {
    SearchModelBuilder setKey(CharSequence charSequence);

    SearchModelBuilder setListener(HomeController.Callback callback);

    SearchModelBuilder setSearchPnr(String pnr);

    SearchModelBuilder setSection(Section.SectionSearch sectionSearch);
}
