package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import com.zalsaro.fot.model.response.ItemCustomisation;

/**
 * Function reference to CustomisationAdapter.onOptionSelected with five arguments and the adapter
 * as receiver. It forwards through the static bridge because the target is private.
 */
final class SingleOptionHandler extends FunctionReference implements Function5 {
    SingleOptionHandler(Object receiver) {
        super(5, receiver, CustomisationAdapter.class, "onOptionSelected", "onOptionSelected(Lcom/zalsaro/fot/model/response/ItemCustomisation;IIIZ)V", 0);
    }

    public final void invokeOptionSelected(ItemCustomisation itemCustomisation, int customisationPosition, int optionPosition, int subOptionPosition, boolean checked) {
        Intrinsics.checkNotNullParameter(itemCustomisation, "p0");
        CustomisationAdapter.onOptionSelectedStatic((CustomisationAdapter) this.receiver, itemCustomisation, customisationPosition, optionPosition, subOptionPosition, checked);
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        // Arguments arrive boxed: the three positions must be Numbers and the flag a Boolean, or
        // the casts throw.
        this.invokeOptionSelected((ItemCustomisation) object, ((Number) object2).intValue(), ((Number) object3).intValue(), ((Number) object4).intValue(), (Boolean) object5);
        return Unit.INSTANCE;
    }
}
