/*
 * Wires the dialog's views into its fields and its two buttons to their click handlers when
 * ButterKnife.bind runs in onCreateView. Each lookup goes through ButterKnife's required-view
 * helpers, which throw when the id is missing from the inflated layout or has the wrong type. The
 * button listeners are debouncing, so a second tap in quick succession is ignored.
 */
package com.zalsaro.fot.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class DialogInfoFragment_ViewBinding implements Unbinder {
    public DialogInfoFragment_ViewBinding(DialogInfoFragment target, View view) {
        target.clContent = Utils.findRequiredViewAsType(view, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // Each button is found once as a plain View so the same instance gets both the typed field
        // and the click listener; the description names both uses for the error message.
        View view2 = Utils.findRequiredView(view, R.id.btn_positive, "field 'btnPositive' and method 'onPositiveClick'");
        target.btnPositive = Utils.castView(view2, R.id.btn_positive, "field 'btnPositive'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPositiveClick();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_negative, "field 'btnNegative' and method 'onNegativeClick'");
        target.btnNegative = Utils.castView(view3, R.id.btn_negative, "field 'btnNegative'", Button.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNegativeClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing is held here: the views were handed to the target in the constructor.
    }
}
