/*
 * A text view that sets its typeface from two custom XML attributes: a font weight name and a
 * style name. Both constructors feed applyAttributes, which maps the weight name to a bundled font
 * resource and can then apply bold or italic on top. Without attributes, or when a name is not
 * recognised, the regular font is used.
 */
package com.zalsaro.fot.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.Styleables;

@SuppressLint("AppCompatCustomView")
public class FontedTextView extends TextView {

    private Context context;

    public FontedTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public FontedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        // In the layout editor preview the font lookup is skipped and the default typeface stays.
        if (isInEditMode())
            return;
        if (attrs == null)
            setTypeface(ResourcesCompat.getFont(this.context, R.font.opensans_regular));
        else {
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.Styleable.FontedTextView);

            // Index 0 of the attribute array holds the weight and index 1 the style, and an
            // attribute left unset reads as null.
            String font = ta.getString(0);
            String style = ta.getString(1);
            if (font == null)
                font = "regular";

            Typeface typeface;
            // Unrecognised names fall back to regular, so for example font "medium" gives the
            // regular font.
            switch (font) {
                case "regular":
                    typeface = ResourcesCompat.getFont(this.context, R.font.opensans_regular); break;
                case "light":
                    typeface = ResourcesCompat.getFont(this.context, R.font.opensans_light); break;
                case "semibold":
                    typeface = ResourcesCompat.getFont(this.context, R.font.opensans_semibold); break;
                case "extrabold":
                    typeface = ResourcesCompat.getFont(this.context, R.font.opensans_extrabold); break;
                case "bold":
                    typeface = ResourcesCompat.getFont(this.context, R.font.opensans_bold); break;
                default:
                    typeface = ResourcesCompat.getFont(this.context, R.font.opensans_regular);
            }

            if (style == null)
                style = "";
            // The style is applied over the chosen font, so semibold with italic gives semibold
            // italic, and any other style keeps the font as it is.
            switch (style) {
                case "bold":
                    setTypeface(typeface, Typeface.BOLD);
                    break;
                case "italic":
                    setTypeface(typeface, Typeface.ITALIC);
                    break;
                default:
                    setTypeface(typeface);
                    break;
            }

            // Recycled only after both values have been read, and the array must not be used
            // afterwards.
            ta.recycle();
        }
    }
}
