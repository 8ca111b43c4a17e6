/*
 * Epoxy model base for a group-booking card. bind fills the holder's tagline and action text from
 * the section and makes the card clickable, forwarding each click to the listener's
 * onHowItWorksClick. Both section and listener must be set before use, because their getters throw
 * UninitializedPropertyAccessException when the field is null. The nested holder resolves its
 * three views through bindViewById delegates, each read with its matching entry in
 * delegatedProperties.
 */
package app.epoxy.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty1;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.android.material.card.MaterialCardView;
import com.zalsaro.fot.model.response.Section;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

public abstract class GroupBookingBase extends com.airbnb.epoxy.EpoxyModelWithHolder {

  public Section.SectionBulk section;

  public HomeController.Callback listener;

  /**
   * Lateinit-style access: the getter returns the section or throws, so the trailing return null
   * is never reached.
   */
  public final Section.SectionBulk getSection()
  {
    Section.SectionBulk sectionBulk;
    sectionBulk = this.section;
    if (sectionBulk != null) return sectionBulk;
    Intrinsics.throwUninitializedPropertyAccessException("section");
    return null;
  }

  public final HomeController.Callback getListener()
  {
    HomeController.Callback callback2;
    callback2=this.listener;
    if (callback2 != null) return callback2;
    Intrinsics.throwUninitializedPropertyAccessException("listener");
    return null;
  }

  // Routes the library's untyped bind calls to the typed bind below
  @Override
  public void bind(Object object)
  {
    bind((GroupBookingHolder) object);
  }

  @Override
  public void bind(EpoxyHolder holder)
  {
    bind((GroupBookingHolder) holder);
  }

  public void bind(GroupBookingHolder holder)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // A null section fails here, before any click listener is attached to the card.
    holder.getTagLineGroupBooking().setText(getSection().getTagline());
    holder.getActionGroupBooking().setText(getSection().getActionText());
    // The lambda captures this model, so a click reaches the listener of the model bound at that
    // time.
    holder.getItemView3().setOnClickListener(view -> onCardClick(this, view));
  }


  private static final void onCardClick(GroupBookingBase this$0, View it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.getListener().onHowItWorksClick();
  }

  public GroupBookingBase() {}

  public static final class GroupBookingHolder extends ViewBindingHolder {
    /**
     * Order matters: the getters read entries 0, 1 and 2 for the card, the button and the tagline.
     * Reordering the array would hand each delegate the wrong property.
     */
    static final KProperty1[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(GroupBookingBase.GroupBookingHolder.class,"itemView",
                                                        "getItemView()Lcom/google/android/material/card/MaterialCardView;",0)),
        Reflection.property1(new PropertyReference1Impl(GroupBookingBase.GroupBookingHolder.class,"actionGroupBooking","getActionGroupBooking()Landroid/widget/Button;",0)),
        Reflection.property1(new PropertyReference1Impl(GroupBookingBase.GroupBookingHolder.class,"tagLineGroupBooking","getTagLineGroupBooking()Landroid/widget/TextView;",0))
    };

    /**
     * Each delegate must resolve to a view of the type its getter casts to, or that getter throws
     * ClassCastException.
     */
    private final ReadOnlyProperty itemViewDelegate= bindViewById(2131362419);

    private final ReadOnlyProperty actionGroupBookingDelegate = bindViewById(2131361956);

    private final ReadOnlyProperty tagLineGroupBookingDelegate = bindViewById(2131362811);

    public final MaterialCardView getItemView3()
    {
      return (MaterialCardView) itemViewDelegate.getValue(this, delegatedProperties[0]);
    }

    public final Button getActionGroupBooking()
    {
      return (Button) actionGroupBookingDelegate.getValue(this, delegatedProperties[1]);
    }

    public final TextView getTagLineGroupBooking()
    {
      return (TextView) tagLineGroupBookingDelegate.getValue(this, delegatedProperties[2]);
    }
  }

}
