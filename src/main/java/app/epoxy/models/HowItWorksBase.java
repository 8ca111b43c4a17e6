/*
 * Epoxy model base for a static how-it-works row. Every bind call is narrowed to HowItWorksHolder,
 * and the typed bind only checks that the holder is non-null, without setting any content or
 * listeners.
 */
package app.epoxy.models;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class HowItWorksBase extends com.airbnb.epoxy.EpoxyModelWithHolder {
  // Routes the library's untyped bind calls to the typed bind below
  @Override
  public void bind(Object object)
  {
    bind((HowItWorksHolder) object);
  }

  @Override
  public void bind(EpoxyHolder holder)
  {
    bind((HowItWorksHolder) holder);
  }

  public void bind(HowItWorksHolder holder)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
  }

  public HowItWorksBase() {}

  public static final class HowItWorksHolder extends ViewBindingHolder{
    public HowItWorksHolder() {}
  }
}
