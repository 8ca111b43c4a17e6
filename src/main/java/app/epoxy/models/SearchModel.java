package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Section;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

/**
 * Concrete search card model; setSection, setListener and setSearchPnr call T() before they
 * assign.
 */
public class SearchModel extends SearchModelBase implements com.airbnb.epoxy.y_2, SearchModelBuilder {

    public void bindSearchHolder(SearchHolder searchHolder) {
        super.i0(searchHolder);
    }

    @Override
    public void B(com.airbnb.epoxy.p_2 p_2Var) {
        super.B(p_2Var);
        C(p_2Var);
    }

    @Override
    protected int H() {
        return R.layout.view_search_card;
    }

    @Override
    public void Z(Object holder) {
        bindSearchHolder((SearchHolder) holder);
    }

    /**
     * section and clipboardPnr are compared by value. The listener counts only by whether it is
     * null, so swapping listeners keeps the models equal.
     */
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
        if (sectionSearch == null ? searchModel.section != null : !sectionSearch.equals(searchModel.section)) {
            return false;
        }
        if (getClipboardPnr() == null ? searchModel.getClipboardPnr() != null : !getClipboardPnr().equals(searchModel.getClipboardPnr())) {
            return false;
        }
        return (this.listener == null) == (searchModel.listener == null);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        Section.SectionSearch sectionSearch = this.section;
        // Combines the same fields as equals, so equal models hash alike.
        return ((((hashCode + (sectionSearch != null ? sectionSearch.hashCode() : 0)) * 31) + (getClipboardPnr() != null ? getClipboardPnr().hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public void j(Object holder, int i) {
        reportChangeDuringBind((SearchHolder) holder, i);
    }

    /**
     * Stored as clipboardPnr, which bindHolder copies into an empty input and follows with
     * onSearchClick.
     */
    @Override
    public SearchModel setSearchPnr(String str) {
        T();
        super.setClipboardPnr(str);
        return this;
    }

    @Override
    protected SearchHolder e0(ViewParent viewParent) {
        return new SearchHolder();
    }

    @Override
    public String toString() {
        return "SearchModel_{section=" + this.section + ", clipboardPnr=" + getClipboardPnr() + ", listener=" + this.listener + "}" + super.toString();
    }

    public void reportChangeDuringBind(SearchHolder searchHolder, int i) {
        a0("The model was changed during the bind call.", i);
    }

    /**
     * j and v report a model change with the layout position, during and before binding.
     */
    @Override
    public void v(com.airbnb.epoxy.x_2 x_2Var, Object holder, int i) {
        reportChangeBeforeBind(x_2Var, (SearchHolder) holder, i);
    }

    public void reportChangeBeforeBind(com.airbnb.epoxy.x_2 x_2Var, SearchHolder searchHolder, int i) {
        a0("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SearchModel O(long id) {
        super.O(id);
        return this;
    }

    @Override
    public SearchModel setKey(CharSequence charSequence) {
        super.P(charSequence);
        return this;
    }

    @Override
    public SearchModel setListener(HomeController.Callback2 callback) {
        T();
        this.listener = callback;
        return this;
    }

    @Override
    public SearchModel setSection(Section.SectionSearch sectionSearch) {
        T();
        this.section = sectionSearch;
        return this;
    }
}
