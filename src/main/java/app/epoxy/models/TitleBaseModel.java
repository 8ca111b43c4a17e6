/*
 * Binds a single title string into a row's TextView, which TitleHolder finds lazily by the id
 * txtSubTitle. There is no resource-id option and no default value. The title must be set before
 * bind, because getTitle throws when it is null.
 */
package app.epoxy.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zalsaro.fot.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class TitleBaseModel extends EpoxyModelWithHolder {

    public String title;

    @Override
    public void bind(Object holder) {
        populateTitleHolder((TitleHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        populateTitleHolder((TitleHolder) holder);
    }

    /**
     * getTitle throws UninitializedPropertyAccessException on a null title, so a model added
     * without a title fails at bind time.
     */
    public void populateTitleHolder(TitleHolder holder) {
        holder.getTextView().setText(getTitle());
    }

    public static final class TitleHolder extends ViewBindingHolder {
        private final ReadOnlyProperty textViewDelegate = bindViewById(R.id.txtSubTitle);

        public final TextView getTextView() {
            return (TextView) this.textViewDelegate.getValue(this, delegatedProperties[0]);
        }

        static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(TitleHolder.class, "textView", "getTextView()Landroid/widget/TextView;", 0))};
    }

    public final String getTitle() {
        String title = this.title;
        if (title != null) {
            return title;
        }
        // The call above throws, so this return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }
}
