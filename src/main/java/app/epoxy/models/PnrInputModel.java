/*
 * Epoxy model base for a PNR entry row with a text field and a submit button. bind wires the
 * button so a click passes the field's text to the listener's onSearchChanged. It also replaces
 * the holder's text watcher so a recycled holder carries exactly one. When the field is empty,
 * bind prefills it from clipboardPnr and asks the listener to retry. The watcher retints the
 * button from the entered length, and the holder keeps it between binds so the next bind can
 * remove it.
 */
package app.epoxy.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty1;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.android.material.button.MaterialButton;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public abstract class PnrInputModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
  /**
   * Optional value: null means no prefill. It is set through setClipboardPnr and read on each
   * bind.
   */
  private String clipboardPnr;

  public FoodCategoryCallbacks listener;

  public final String getClipboardPnr()
  {
    return this.clipboardPnr;
  }

  /**
   * Throws UninitializedPropertyAccessException when no listener was set. This makes bind fail on
   * the prefill path and makes a submit click fail when pressed.
   */
  public final FoodCategoryCallbacks getListener()
  {
    FoodCategoryCallbacks callbacks;
    callbacks = this.listener;
    if (callbacks != null) return callbacks;
    Intrinsics.throwUninitializedPropertyAccessException("listener");
    return null;
  }

  public final void setClipboardPnr(String str)
  {
    this.clipboardPnr = str;
  }

  // Routes the library's untyped bind calls to the typed bind below
  @Override
  public void bind(Object object)
  {
    bind((PnrInputHolder) object);
  }

  @Override
  public void bind(EpoxyHolder holder)
  {
    bind((PnrInputHolder) holder);
  }

  public void bind(PnrInputHolder holder)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The superclass bind runs first, then the views are wired.
    super.bind(holder);
    holder.getBtnSubmit().setOnClickListener(view -> onSubmitClick(this, holder, view));
    // Removing the watcher from the previous bind before adding a new one stops a recycled holder
    // from stacking watchers that would each retint the button.
    holder.getEtPnr().removeTextChangedListener(holder.pnrTextWatcher);
    holder.pnrTextWatcher = new PnrTextWatcher(holder);
    holder.getEtPnr().addTextChangedListener(holder.pnrTextWatcher);
    // Prefill the clipboard PNR only while the field is still empty
    if (holder.getEtPnr().length() == 0 && this.clipboardPnr != null) {
      // setText runs after the watcher is attached, so the tint reflects the prefilled text. A
      // 10-character PNR gets the complete color; a 9-character PNR gets the incomplete color.
      holder.getEtPnr().setText(this.clipboardPnr);
      // onRetry is called only when a prefill happens, not when the field already holds text from
      // an earlier bind.
      getListener().onRetry();
    }
  }


  private static final void onSubmitClick(PnrInputModel this$0, PnrInputHolder $this_with, View it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($this_with, "$this_with");
    // The text is read at click time, so edits made after bind are included; an empty field sends
    // an empty string.
    this$0.getListener().onSearchChanged( $this_with.getEtPnr().getText().toString());
  }

  public static final class PnrInputHolder extends ViewBindingHolder {
    /**
     * The getters read entry 0 for the button and entry 1 for the text field, so the array order
     * must match.
     */
    static final KProperty1[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(PnrInputModel.PnrInputHolder.class,"btnSubmit","getBtnSubmit()Lcom/google/android/material/button/MaterialButton;",0)),
        Reflection.property1(new PropertyReference1Impl(PnrInputModel.PnrInputHolder.class,"etPnr","getEtPnr()Landroid/widget/EditText;",0))
    };

    private final ReadOnlyProperty btnSubmitDelegate = bindViewById(2131361969);

    private final ReadOnlyProperty etPnrDelegate = bindViewById(2131362164);

    /**
     * Holds the watcher attached by the last bind so the next bind can detach it; the field starts
     * null.
     */
    private PnrTextWatcher pnrTextWatcher;

    public final MaterialButton getBtnSubmit()
    {
      return (MaterialButton) btnSubmitDelegate.getValue(this, delegatedProperties[0]);
    }

    public final EditText getEtPnr()
    {
      return (EditText) etPnrDelegate.getValue(this, delegatedProperties[1]);
    }
  }


  public PnrInputModel() {}


  public static final class PnrTextWatcher implements TextWatcher{
    /**
     * The watcher keeps the holder so each edit can reach that holder's submit button.
     */
    final PnrInputModel.PnrInputHolder holder;

    public PnrTextWatcher(PnrInputModel.PnrInputHolder pnrInputHolder) {
      this.holder = pnrInputHolder;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void afterTextChanged(Editable s)
    {
      // Tint the submit button differently once exactly 10 characters are entered
      this.holder.getBtnSubmit().setBackgroundTintList(ContextCompat.getColorStateList(
              this.holder.getBtnSubmit().getContext(),
              s != null && s.length() == 10 ? R.color.pnr_submit_complete : R.color.pnr_submit_incomplete));
    }
  }
}
