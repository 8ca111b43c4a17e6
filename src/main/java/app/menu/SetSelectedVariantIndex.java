/*
 * Wraps a VariantAdapter as a one-argument function; invoking it with any Number takes its int
 * value and stores it as the adapter's selected variant index through applySelectedVariantIndex.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

final class SetSelectedVariantIndex extends FunctionReference implements Function1 {
    SetSelectedVariantIndex(VariantAdapter variantAdapter) {
        super(1, variantAdapter, VariantAdapter.class, "setSelectedVariantIndex", "setSelectedVariantIndex(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        apply(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void apply(int i) {
        VariantAdapter.applySelectedVariantIndex((VariantAdapter) this.receiver, i);
    }
}
