package app.epoxy.models;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import app.util.ViewUtils;

/**
 * Shows the holder's banner when its image loads and hides it on failure; both paths return false.
 */
public final class BackdropLoadListener implements o1.g_2 {
    final SearchModelBase.SearchHolder holder;

    BackdropLoadListener(SearchModelBase.SearchHolder holder) {
        this.holder = holder;
    }

    public boolean onResourceLoaded(Drawable drawable, Object obj, p1.h_2 target, X0.a_2 dataSource, boolean z) {
        // resource, model and dataSource are checked before the banner is shown.
        O5.l_2.g(drawable, "resource");
        O5.l_2.g(obj, "model");
        O5.l_2.g(dataSource, "dataSource");

        /* Show the banner once its image has loaded */
        ViewUtils.helper.show(this.holder.getBanner2());
        return false;
    }

    @Override
    public boolean e(GlideException e, Object obj, p1.h_2 target, boolean z) {
        O5.l_2.g(target, "target");
        /* Hide the banner when its image fails to load */
        ViewUtils.helper.hide(this.holder.getBanner2());
        return false;
    }

    /**
     * Forwards to onResourceLoaded with the resource cast to Drawable; a resource of any other
     * type fails the cast.
     */
    @Override
    public boolean n(Object resource, Object model, p1.h_2 target, X0.a_2 dataSource, boolean z) {
        return onResourceLoaded((Drawable) resource, model, target, dataSource, z);
    }
}
