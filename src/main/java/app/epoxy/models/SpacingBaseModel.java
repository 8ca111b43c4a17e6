/*
 * Supplies the holder for spacing rows. SpacingHolder gets the root view from ViewBindingHolder
 * and declares a lazy binding to vSpacing, which looks the view up only if that binding is read.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zalsaro.fot.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SpacingBaseModel extends EpoxyModelWithHolder {


    public static final class SpacingHolder extends ViewBindingHolder {
        private final ReadOnlyProperty vSpacingDelegate = bindViewById(R.id.vSpacing);

        static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SpacingHolder.class, "vSpacing", "getVSpacing()Landroid/view/View;", 0))};
    }
}
