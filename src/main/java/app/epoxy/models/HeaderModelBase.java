/*
 * Epoxy model for a section header row with an optional toggle text. The header and toggle string
 * resource ids and the expand listener are set before binding. Both bind overloads cast the holder
 * to HeaderHolder and call bindHolder, which fills the holder's two TextViews. A toggle id of 0
 * hides the toggle, while any other id shows it and wires a click that calls the listener method
 * chosen by the header id.
 */
package app.epoxy.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import app.util.ViewUtils;

public abstract class HeaderModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * String resource id for the title; it stays 0 until setHeaderTextRes2 is called, and
     * getString needs an id that resolves.
     */
    private int headerTextRes;

    public SearchController.ResultExpandListener listener;
    /**
     * String resource id for the toggle text; 0 means the row has no toggle.
     */
    private int toggleTextRes;

    @Override
    public void bind(Object holder) {
        bindHolder((HeaderHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((HeaderHolder) holder);
    }

    public void bindHolder(HeaderHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView headerTitle2 = holder.getHeaderTitle();
        headerTitle2.setText(headerTitle2.getContext().getString(this.headerTextRes));

        if (this.toggleTextRes != 0) {
            TextView toggleText2 = holder.getToggleText();
            toggleText2.setText(toggleText2.getContext().getString(this.toggleTextRes));
            ViewUtils.helper.show(toggleText2);
            // The listener is fetched inside the click, so an unset listener throws only when the
            // toggle is tapped, not at bind.
            toggleText2.setOnClickListener(view2 -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                // headerTextRes is read at click time. search_all_stations toggles the
                // stations, search_all_trains toggles the trains, and any other header makes
                // the click do nothing.
                int i = this.headerTextRes;
                if (i == R.string.search_all_stations) {
                    getListener().onExpandStations();
                } else if (i == R.string.search_all_trains) {
                    getListener().onExpandTrains();
                }
            });
        } else {
            // Hiding matters for a reused holder whose toggle was shown by an earlier bind.
            ViewUtils.helper.hide(holder.getToggleText());
        }
    }

    /**
     * Returns the listener or, when it is null, throws through
     * throwUninitializedPropertyAccessException; the trailing return null is never reached.
     */
    public final SearchController.ResultExpandListener getListener() {
        SearchController.ResultExpandListener resultExpandListener = this.listener;
        if (resultExpandListener != null) {
            return resultExpandListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");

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

    public static final class HeaderHolder extends ViewBindingHolder {
        /**
         * KProperty descriptors handed to the delegates: index 0 for the header title, 1 for the
         * toggle text.
         */
        static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
                HeaderHolder.class, "headerTitle",
                "getHeaderTitle()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(
                HeaderHolder.class, "toggleText",
                "getToggleText()Landroid/widget/TextView;", 0))};
        private final ReadOnlyProperty headerTitleView = bindViewById(R.id.header_title);
        private final ReadOnlyProperty toggleTextView = bindViewById(R.id.toggle_text);

        public final TextView getHeaderTitle() {
            return (TextView) headerTitleView.getValue(this, delegatedProperties[0]);
        }

        public final TextView getToggleText() {
            return (TextView) toggleTextView.getValue(this, delegatedProperties[1]);
        }
    }
}
