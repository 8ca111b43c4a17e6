/*
 * Concrete Epoxy model for the search card, with layout view_search_card and a new SearchHolder as
 * its holder. It implements SearchModelBuilder with setters that return SearchModel. Epoxy calls
 * handlePreBind and handlePostBind around each bind to check that the model has not changed since
 * it was added. equals and hashCode both cover the section, the clipboard PNR and only whether a
 * listener is present.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Section;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

/**
 * Concrete search card model; setSection, setListener and setSearchPnr call onMutation() before
 * they assign.
 */
public class SearchModel extends SearchModelBase implements com.airbnb.epoxy.GeneratedModel, SearchModelBuilder {

    public void bindSearchHolder(SearchHolder searchHolder) {
        // Serves as the unbind path and only calls the base unbind.
        super.unbind(searchHolder);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Runs Epoxy's debug validation of the model after the base add.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_search_card;
    }

    @Override
    public void unbind(Object holder) {
        bindSearchHolder((SearchHolder) holder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SearchModel searchModel = (SearchModel) obj;
        searchModel.getClass();
        Section.SectionSearch sectionSearch = this.section;
        // The sections must both be null or be equal by SectionSearch.equals; the clipboard PNR is
        // compared the same way next.
        if (sectionSearch == null ? searchModel.section != null : !sectionSearch.equals(searchModel.section)) {
            return false;
        }
        if (getClipboardPnr() == null ? searchModel.getClipboardPnr() != null : !getClipboardPnr().equals(searchModel.getClipboardPnr())) {
            return false;
        }
        // Two different non-null listeners count as equal, so replacing only the listener does not
        // mark the model as changed.
        return (this.listener == null) == (searchModel.listener == null);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        Section.SectionSearch sectionSearch = this.section;
        // Formula: ((base * 28629151 + sectionHash) * 31 + pnrHash) * 31 + (listener set ? 1 : 0).
        // For example, base 0, section hash 2, PNR hash 3 and a listener give (62 + 3) * 31 + 1 =
        // 2016.
        return ((((hashCode + (sectionSearch != null ? sectionSearch.hashCode() : 0)) * 31) + (getClipboardPnr() != null ? getClipboardPnr().hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public void handlePostBind(Object holder, int i) {
        reportChangeDuringBind((SearchHolder) holder, i);
    }

    @Override
    public SearchModel setSearchPnr(String pnr) {
        onMutation();
        // Stored as clipboardPnr, which bindHolder reads to prefill an empty input.
        super.setClipboardPnr(pnr);
        return this;
    }

    @Override
    protected SearchHolder createNewHolder(ViewParent viewParent) {
        return new SearchHolder();
    }

    @Override
    public String toString() {
        return "SearchModel_{section=" + this.section + ", clipboardPnr=" + getClipboardPnr() + ", listener=" + this.listener + "}" + super.toString();
    }

    public void reportChangeDuringBind(SearchHolder searchHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * reportChangeDuringBind and reportChangeBeforeBind report a model change with the layout
     * position, during and before binding.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
        reportChangeBeforeBind(viewHolder, (SearchHolder) holder, position);
    }

    public void reportChangeBeforeBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SearchHolder searchHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SearchModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchModel setKey(CharSequence charSequence) {
        // The key becomes the Epoxy id, which identifies the model across diffs.
        super.id(charSequence);
        return this;
    }

    @Override
    public SearchModel setListener(HomeController.Callback callback) {
        onMutation();
        this.listener = callback;
        return this;
    }

    @Override
    public SearchModel setSection(Section.SectionSearch sectionSearch) {
        onMutation();
        this.section = sectionSearch;
        return this;
    }
}
