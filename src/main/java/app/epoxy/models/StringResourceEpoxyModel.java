package app.epoxy.models;

import O5.D_2;
import O5.v_2;

import android.widget.TextView;

import com.airbnb.epoxy.s_2;
import com.zalsaro.fot.R;

import Q5.c_2;
import U5.k_2;

/**
 * Generic model that sets a TextView string by referencing a string resource id.
 */
public abstract class StringResourceEpoxyModel extends com.airbnb.epoxy.v_2 {

    /**
     * This defaults to 0, so setTextResId must be called before bind, since getString(0) throws
     * Resources.NotFoundException.
     */
    private int textResId;

    @Override
    public void D(Object o) {
        bind((StringResourceHolder) o);
    }

    @Override
    public void b0(s_2 holder) {
        bind((StringResourceHolder) holder);
    }

    public void bind(StringResourceHolder holder) {
        TextView textView = holder.getTextView();
        // getString drops any styling in the resource, so the view gets plain text.
        textView.setText(textView.getContext().getString(textResId));
    }

    public final int getTextResId() {
        return textResId;
    }

    /**
     * This is a plain field write that returns nothing, so it cannot be chained.
     */
    public final void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public static final class StringResourceHolder extends ViewBindingHolder {
        private final c_2 textView = bindViewById(R.id.textView);

        public final TextView getTextView() {
            return (TextView) textView.a(this, delegates[0]);
        }

        static final k_2[] delegates = {
                D_2.g(new v_2(StringResourceHolder.class, "textView", "getTextView()Landroid/widget/TextView;", 0))
        };
    }
}
