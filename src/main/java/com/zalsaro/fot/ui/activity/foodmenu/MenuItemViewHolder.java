/*
 * Holds the views of one menu item row: veg marker, title, price, description, add button and
 * quantity stepper. It contains no logic of its own; some other code fills these views.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;

class MenuItemViewHolder extends com.b.a.c.a_2 {

    @BindView(R.id.iv_veg)
    ImageView ivVeg;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.cl_quantity)
    ConstraintLayout clQuantity;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.tv_minus)
    ImageView tvMinus;

    @BindView(R.id.tv_plus)
    ImageView tvPlus;

    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    ConstraintLayout root;

    MenuItemViewHolder(View itemView) {
        super(itemView);
        // The item layout's root must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        root = (ConstraintLayout) itemView;
        ButterKnife.bind(this, itemView);
    }
}
