/*
 * Binds a subtitle row whose text comes either from a string resource id or from a plain string.
 * Both bind overloads route to populateSubTitleHolder, which reads the single TextView with id
 * txtSubTitle through a lazy SubTitleHolder binding. The two fields are independent, so setting
 * one does not clear the other.
 */
package app.epoxy.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zalsaro.fot.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SubTitleBaseModel extends EpoxyModelWithHolder {
    /**
     * 0 means no resource, since Android never assigns 0 as a valid resource id.
     */
    private int titleResId;
    /**
     * Defaults to empty, so a row with neither value set shows no text instead of failing.
     */
    private String title = "";

    // A string resource, when set, takes precedence over the plain title.
    public void populateSubTitleHolder(SubTitleHolder holder) {
        if (titleResId != 0) {
            // getText returns a CharSequence, so any styling in the resource is kept.
            holder.getTextView().setText(holder.getTextView().getContext().getText(titleResId));
        } else {
            holder.getTextView().setText(title);
        }
    }

    @Override
    public void bind(Object holder) {
        populateSubTitleHolder((SubTitleHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        populateSubTitleHolder((SubTitleHolder) holder);
    }

    public static final class SubTitleHolder extends ViewBindingHolder {
        private final ReadOnlyProperty textViewDelegate = bindViewById(R.id.txtSubTitle);

        public final TextView getTextView() {
            return (TextView) this.textViewDelegate.getValue(this, delegatedProperties[0]);
        }

        static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SubTitleHolder.class, "textView", "getTextView()Landroid/widget/TextView;", 0))};
    }

    public final String getTitle() {
        return title;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
}
