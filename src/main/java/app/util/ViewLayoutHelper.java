package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalsaro.fot.R;

/**
 * Adds or removes a loading overlay on a container view.
 */
public abstract class ViewLayoutHelper {

    /**
     * Removes the loading overlay from [view] if present.
     */
    public static void removeLayout(View view) {
        // view must be a ViewGroup or the cast throws; only a direct child with this id is
        // removed.
        RelativeLayout layout = view.findViewById(R.id.rl_loading_line);
        ((ViewGroup) view).removeView(layout);
    }

    /**
     * Inflates loading_banner and attaches it to [view] covering
     * the parent's full width/height.
     */
    public static void addLayout(Context context, View view) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent drops the XML root's layout params; addView then sets full width and
        // height.
        View layout = inflater.inflate(R.layout.loading_banner, null);
        ((ViewGroup) view).addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
