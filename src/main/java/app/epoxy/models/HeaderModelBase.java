package app.epoxy.models;

import O5.D_2;

import Q5.c_2;
import U5.k_2;

import android.widget.TextView;

import com.airbnb.epoxy.s_2;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import app.util.ViewUtils;

/**
 * Header with an optional toggle. A toggleTextRes of 0 hides the toggle and leaves its click
 * listener unset.
 */
public abstract class HeaderModelBase extends com.airbnb.epoxy.v_2 {
    private int headerTextRes;

    public SearchController.ResultExpandListener listener;
    private int toggleTextRes;

    @Override
    public void D(Object holder) {
        bindHolder((HeaderHolder) holder);
    }

    @Override
    public void b0(s_2 holder) {
        bindHolder((HeaderHolder) holder);
    }

    public void bindHolder(HeaderHolder holder) {
        O5.l_2.g(holder, "holder");
        TextView headerTitle2 = holder.getHeaderTitle2();
        // headerTextRes must be set to a string resource before binding; its default of 0 is not a
        // valid resource id.
        headerTitle2.setText(headerTitle2.getContext().getString(this.headerTextRes));

        if (this.toggleTextRes != 0) {
            TextView toggleText2 = holder.getToggleText2();
            toggleText2.setText(toggleText2.getContext().getString(this.toggleTextRes));
            ViewUtils.helper.show(toggleText2);
            toggleText2.setOnClickListener(view2 -> {
                O5.l_2.g(this, "this$0");
                // headerTextRes is read at click time. label_boarding_expanded expands the
                // stations, label_boarding_collapsed collapses them, and any other header makes
                // the click do nothing.
                int i = this.headerTextRes;
                if (i == R.string.label_boarding_expanded) {
                    getListener().onExpandStations();
                } else if (i == R.string.label_boarding_collapsed) {
                    getListener().onCollapseStations();
                }
            });
        } else {
            // Hiding the toggle leaves any listener from an earlier bind in place.
            ViewUtils.helper.hide(holder.getToggleText2());
        }
    }

    public final SearchController.ResultExpandListener getListener() {
        SearchController.ResultExpandListener resultExpandListener = this.listener;
        if (resultExpandListener != null) {
            return resultExpandListener;
        }
        O5.l_2.x("listener");

        return null;
    }

    public final int getHeaderTextRes() {
        return this.headerTextRes;
    }

    public final int getToggleTextRes() {
        return this.toggleTextRes;
    }

    public final void setHeaderTextRes2(int headerTextRes) {
        this.headerTextRes = headerTextRes;
    }

    public final void setToggleTextRes2(int toggleTextRes) {
        this.toggleTextRes = toggleTextRes;
    }

    /**
     * The entries in delegatedProperties are read by index: 0 headerTitle and 1 toggleText.
     */
    public static final class HeaderHolder extends ViewBindingHolder {
        static final k_2[] delegatedProperties = {D_2.g(new O5.v_2(
                HeaderHolder.class, "headerTitle",
                "getHeaderTitle()Landroid/widget/TextView;", 0)), D_2.g(new O5.v_2(
                HeaderHolder.class, "toggleText",
                "getToggleText()Landroid/widget/TextView;", 0))};
        private final c_2 headerTitleView = bindViewById(R.id.header_title);
        private final c_2 toggleTextView = bindViewById(R.id.toggle_text);

        public final TextView getHeaderTitle2() {
            return (TextView) headerTitleView.a(this, delegatedProperties[0]);
        }

        public final TextView getToggleText2() {
            return (TextView) toggleTextView.a(this, delegatedProperties[1]);
        }
    }
}
