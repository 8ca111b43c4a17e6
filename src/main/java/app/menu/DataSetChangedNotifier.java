/*
 * Wraps a VariantAdapter as a no-argument function; invoking it calls notifyDataChanged on that
 * adapter so every row rebinds, and returns Unit.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;

final class DataSetChangedNotifier extends FunctionReference implements Function0 {
    DataSetChangedNotifier(VariantAdapter variantAdapter) {
        super(0, variantAdapter, VariantAdapter.class, "dataSetChanged", "dataSetChanged()V", 0);
    }

    @Override
    public Object invoke() {
        apply();
        return Unit.INSTANCE;
    }

    public final void apply() {
        VariantAdapter.notifyDataChanged((VariantAdapter) this.receiver);
    }
}
