/*
 * Shows one string resource in a TextView: bind resolves textResId through the view's context and
 * sets the result.
 */
package app.epoxy.models;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.zalsaro.fot.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Generic model that sets a TextView string by referencing a string resource id.
 */
public abstract class StringResourceEpoxyModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    /**
     * The field starts at 0, which no resource uses, so setTitleResId must run before bind or
     * getString throws Resources.NotFoundException.
     */
    private int textResId;

    @Override
    public void bind(Object o) {
        bind((HeaderHolder) o);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((HeaderHolder) holder);
    }

    public void bind(HeaderHolder holder) {
        TextView textView = holder.getTextView();
        // getString returns a plain String, so any styling in the resource is dropped.
        textView.setText(textView.getContext().getString(textResId));
    }

    public final int getTitleResId() {
        return textResId;
    }

    public final void setTitleResId(int textResId) {
        this.textResId = textResId;
    }

    public static final class HeaderHolder extends ViewBindingHolder {
        private final ReadOnlyProperty textView = bindViewById(R.id.textView);

        public final TextView getTextView() {
            return (TextView) textView.getValue(this, delegates[0]);
        }

        /**
         * Index 0 holds the textView property that getTextView passes to the delegate.
         */
        static final KProperty[] delegates = {
                Reflection.property1(new PropertyReference1Impl(HeaderHolder.class, "textView", "getTextView()Landroid/widget/TextView;", 0))
        };
    }
}
