/*
 * Kotlin function reference bound to one CustomisationViewHolder and used as a three-argument
 * callback. Each call forwards to the holder's private processVariantSelection through its static
 * bridge.
 */
package app.menu.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import com.zalsaro.fot.model.response.ItemCustomisation;

import java.util.HashMap;

final class VariantSelectionFunction extends FunctionReference implements Function3 {
    VariantSelectionFunction(Object receiver) {
        // Arity 3, the bound holder, the owner class, the method name and its JVM signature
        // describe the referenced method.
        super(3, receiver, CustomisationViewHolder.class, "processVariantSelection", "processVariantSelection(Lcom/zalsaro/fot/model/response/ItemCustomisation;ILjava/util/HashMap;)V", 0);
    }

    public final void invoke(ItemCustomisation customisation, int variantIndex, HashMap selectedOptions) {
        Intrinsics.checkNotNullParameter(customisation, "p0");
        CustomisationViewHolder.callProcessVariantSelection((CustomisationViewHolder)this.receiver, customisation, variantIndex, selectedOptions);
    }

    @Override
    public Object invoke(Object customisation, Object variantIndex, Object selectedOptions) {
        this.invoke((ItemCustomisation)customisation, ((Number)variantIndex).intValue(), (HashMap)selectedOptions);
        return Unit.INSTANCE;
    }
}
