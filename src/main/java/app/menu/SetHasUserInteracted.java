/*
 * Wraps a VariantAdapter as a one-argument function; invoking it with a Boolean stores that value
 * as the adapter's hasUserInteracted flag through applyHasUserInteracted, then returns Unit.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

final class SetHasUserInteracted extends FunctionReference implements Function1 {
    SetHasUserInteracted(VariantAdapter variantAdapter) {
        super(1, variantAdapter, VariantAdapter.class, "setHasUserInteracted", "setHasUserInteracted(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        apply(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void apply(boolean z) {
        VariantAdapter.applyHasUserInteracted((VariantAdapter) this.receiver, z);
    }
}
