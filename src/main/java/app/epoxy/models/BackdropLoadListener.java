/*
 * Glide request listener that shows or hides a search card's banner view depending on the load
 * outcome. SearchModelBase attaches it to the banner image request: a success shows the banner and
 * a failure hides it. onResourceReady casts the resource and forwards to onResourceLoaded.
 */
package app.epoxy.models;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class BackdropLoadListener implements RequestListener {
    final SearchModelBase.SearchHolder holder;

    BackdropLoadListener(SearchModelBase.SearchHolder holder) {
        this.holder = holder;
    }

    public boolean onResourceLoaded(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(drawable, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");

        /* Show the banner once its image has loaded */
        ViewUtils.helper.show(this.holder.getBanner());
        // Returning false leaves the request unhandled here, so Glide still sets the drawable into
        // the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        /* Hide the banner when its image fails to load */
        ViewUtils.helper.hide(this.holder.getBanner());
        // False lets Glide go on to its own failure handling, such as an error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request produces a Drawable.
        return onResourceLoaded((Drawable) resource, model, target, dataSource, isFirstResource);
    }
}
