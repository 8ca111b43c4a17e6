/*
 * TextWatcher that recolors one button's background tint from the length of the watched text after
 * each change; the other two callbacks do nothing. SearchModelBase creates one per bind for the
 * PNR input.
 */
package app.epoxy.models;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;
import com.zalsaro.fot.R;

public final class SearchTextWatcher implements TextWatcher {
    final MaterialButton button;
    final Context context;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public SearchTextWatcher(MaterialButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    /* Tint the button differently once ten characters are entered */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Only a length of exactly 10 picks certainColor; 9 or 11 characters, or a null editable,
        // give uncertainColor.
        this.button.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this.context, (editable != null && editable.length() == 10) ? R.color.certainColor : R.color.uncertainColor));
    }
}
