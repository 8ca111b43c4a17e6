/*
 * Base holder that keeps the row's root view and hands out lazy view lookups to subclasses. Epoxy
 * calls bindView with the inflated item view. Each delegate made by bindViewById waits until its
 * first read to call findViewById, then caches the result for the holder's lifetime. Delegates are
 * created when the subclass is constructed, before bindView, which is why the lookup has to wait.
 */
package app.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ViewBindingHolder extends EpoxyHolder {

    private View view;

    @Override
    protected void bindView(View itemView) {
        // Must run before any delegate is read, because ViewIdLookup throws while this is still
        // null.
        this.view = itemView;
    }

    protected final <V> ReadOnlyProperty<ViewBindingHolder, V> bindViewById(int viewId) {
        return new LazyViewBinding(new ViewIdLookup(viewId));
    }

    /**
     * Static accessor for the stored root view. ViewIdLookup uses it, and the row models use it to
     * attach click listeners.
     */
    public static final View getView(ViewBindingHolder holder) {
        return holder.view;
    }

    // Looks the view up on first access and caches it afterwards.
    private static final class LazyViewBinding implements ReadOnlyProperty {
        private final Function2 initializer;
        private Object value;

        public LazyViewBinding(Function2 initializer) {
            this.initializer = initializer;
            this.value = Uninitialized.UNINITIALIZED;
        }

        @Override
        public Object getValue(Object thisRef, KProperty property) {
            // The sentinel is a single instance with identity equality, so this holds only before
            // the first successful lookup. A lookup that throws leaves it unset, and the next read
            // retries.
            if (Objects.equals(value, Uninitialized.UNINITIALIZED)) {
                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) thisRef;
                // Caches the found view, so later reads skip findViewById.
                this.value = initializer.invoke(viewBindingHolder, property);
            }
            return value;
        }

        // Marker for a value that has not been looked up yet.
        private static final class Uninitialized {
            public static final Uninitialized UNINITIALIZED = new Uninitialized();
        }
    }
}
