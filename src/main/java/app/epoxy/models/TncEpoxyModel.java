/*
 * Renders a terms text row. bind loads a string resource, underlines a fixed character range of it
 * and makes the text clickable. Taps are forwarded to the listener's onTncClick. The listener is a
 * public field that the subclass's setter fills before binding.
 */
package app.epoxy.models;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class TncEpoxyModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    public HomeController.Callback listener;

    @Override
    public void bind(Object o) {
        bind((TncHolder) o);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((TncHolder) holder);
    }

    public void bind(TncHolder holder) {

        SpannableString spannableString = new SpannableString(holder.getTextView().getContext().getString(R.string.tnc_text));
        // Underlines characters 38 to 57 (the end is exclusive). The resource text must be at
        // least 58 characters long in every translation, or setSpan throws
        // IndexOutOfBoundsException. Because the range is by position, it covers whatever text
        // sits there in each language.
        spannableString.setSpan(new UnderlineSpan(),38, 58,33);
        holder.getTextView().setText(spannableString);
        holder.getTextView().setOnClickListener(this::onTncClicked);
    }

    public final HomeController.Callback getListener() {
        return listener;
    }

    private void onTncClicked(View v) {
        getListener().onTncClick();
    }

    public static final class TncHolder extends ViewBindingHolder {
        private final ReadOnlyProperty textView = bindViewById(R.id.tvAppTncPnr);

        public final TextView getTextView() {
            return (TextView) textView.getValue(this, delegates[0]);
        }

        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(TncHolder.class, "textView", "getTextView()Landroid/widget/TextView;", 0))};
    }
}
