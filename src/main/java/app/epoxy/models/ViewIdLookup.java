/*
 * Lookup function behind each lazy view binding. Given a holder and the property being read, it
 * finds the view with the stored id inside the holder's root view. It throws
 * UninitializedPropertyAccessException before the root view is bound, and IllegalStateException
 * when the id is absent.
 */
package app.epoxy.models;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class ViewIdLookup extends Lambda<View> implements Function2<ViewBindingHolder, KProperty<?>, View> {
    final int viewId;

    ViewIdLookup(int i) {
        // Declares an arity of two, matching the holder and property arguments.
        super(2);
        this.viewId = i;
    }

    public final View findView(ViewBindingHolder holder, KProperty<?> prop) {
        View view = ViewBindingHolder.getView(holder);
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        View findViewById = view.findViewById(viewId);
        if (findViewById != null) {
            return findViewById;
        }
        // The message names the numeric id and the property, such as 'trainNo', taken from the
        // descriptor the delegate passed in.
        throw new IllegalStateException("View ID " + viewId + " for '" + prop.getName() + "' not found.");
    }

    @Override
    public View invoke(ViewBindingHolder holder, KProperty<?> prop) {
        return findView(holder, prop);
    }
}
