/*
 * Turns a five-argument Kotlin function call from a two-level row into a call on the
 * CustomisationAdapter it was created with. Boxed arguments are unwrapped, so positions may arrive
 * as any Number, and a null customisation is rejected. The call ends at that adapter's listener,
 * reached through its static forwarding method.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import com.zalsaro.fot.model.response.ItemCustomisation;

final class TwoLevelOptionHandler extends FunctionReference implements Function5 {
    TwoLevelOptionHandler(Object receiver) {
        // The receiver is cast to CustomisationAdapter only when a selection arrives.
        super(5, receiver, CustomisationAdapter.class, "onOptionSelected", "onOptionSelected(Lcom/zalsaro/fot/model/response/ItemCustomisation;IIIZ)V", 0);
    }

    public final void invokeOptionSelected(ItemCustomisation itemCustomisation, int customisationPosition, int optionPosition, int subOptionPosition, boolean checked) {
        Intrinsics.checkNotNullParameter(itemCustomisation, "p0");
        CustomisationAdapter.onOptionSelectedStatic((CustomisationAdapter) this.receiver, itemCustomisation, customisationPosition, optionPosition, subOptionPosition, checked);
    }

    @Override
    public Object invoke(Object customisation, Object customisationPosition, Object optionPosition, Object subOptionPosition, Object checked) {
        // intValue truncates any fractional Number; for example, 2.7 becomes position 2.
        this.invokeOptionSelected((ItemCustomisation) customisation, ((Number) customisationPosition).intValue(), ((Number) optionPosition).intValue(), ((Number) subOptionPosition).intValue(), (Boolean) checked);
        return Unit.INSTANCE;
    }
}
