package app.epoxy.models;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.s_2;

public abstract class HowItWorksBase extends com.airbnb.epoxy.v_2 {
  // Routes the library's untyped bind calls to the typed bind below
  @Override
  public void D(Object object)
  {
    bind((HowItWorksHolder) object);
  }

  @Override
  public void b0(s_2 holder)
  {
    bind((HowItWorksHolder) holder);
  }

  /**
   * Static content: bind only checks the holder for null and sets nothing.
   */
  public void bind(HowItWorksHolder holder)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
  }

  public HowItWorksBase() {}

  /**
   * Holds no view references.
   */
  public static final class HowItWorksHolder extends ViewBindingHolder{
    public HowItWorksHolder() {}
  }
}
