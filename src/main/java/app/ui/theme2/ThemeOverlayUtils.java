package app.ui.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.ids.ThemeAttr;

/**
 * Wraps a context in the theme overlay declared through a view's style attributes and
 * re-applies the theme set on the view itself on top of it.
 */
public abstract class ThemeOverlayUtils {
    private static final int[] THEME_ATTRS = {android.R.attr.theme, ThemeAttr.fallbackTheme};
    private static final int[] OVERLAY_ATTRS = {ThemeAttr.themeOverlay};

    /**
     * Returns the android:theme resource, or the fallback theme attribute when that is unset; 0
     * when neither is set.
     */
    private static int getThemeFromAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int theme = a.getResourceId(0, 0);
        int materialTheme = a.getResourceId(1, 0);
        a.recycle();
        return theme == 0 ? materialTheme : theme;
    }

    private static int getOverlayFromAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int res = a.getResourceId(0, 0);
        a.recycle();
        return res;
    }

    /**
     * Wrap a context with a theme overlay or just return the input context
     */
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayId = getOverlayFromAttrs(context, attrs, defStyleAttr, defStyleRes);
        // An overlay that is already the wrapper's theme is not applied a second time.
        boolean wrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId != 0 && !wrapped) {
            Context themedContext = new ContextThemeWrapper(context, overlayId);
            int theme = getThemeFromAttrs(context, attrs);
            if (theme != 0) {
                // Forced on top of the overlay so that a theme set on the view itself wins over
                // it.
                themedContext.getTheme().applyStyle(theme, true);
            }
            return themedContext;
        }
        return context;
    }
}
