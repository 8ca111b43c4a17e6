/*
 * Header row for one menu category in the expandable list. bind stores the category and sets the
 * title. expand and collapse keep three things in step: the model's expanded flag, the row's
 * selected state and the state icon. The y and z overrides reuse expand and collapse on the bound
 * category, so bind must run before either of them.
 */
package com.zalsaro.fot.ui.activity.foodmenu;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;
import com.zalsaro.fot.util.FormatUtils;

import java.util.Locale;

public class MenuCategoryViewHolder extends com.b.a.c.b_2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_state)
    ImageView ivState;
    ConstraintLayout root;
    private MenuCategory category;

    MenuCategoryViewHolder(View itemView) {
        super(itemView);
        // The cast requires the item layout's root to be a ConstraintLayout. Any other root throws
        // ClassCastException.
        root = (ConstraintLayout) itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void y() {
        super.y();
        // Updates the stored category after the superclass step, so the model remembers the state
        // when the row is recycled and bound again.
        expand(category);
    }

    @Override
    public void z() {
        super.z();
        collapse(category);
    }

    void expand(MenuCategory category) {
        category.setExpanded(true);
        root.setSelected(true);
        ivState.setImageResource(R.drawable.ic_collapse);
    }

    private void collapse(MenuCategory category) {
        category.setExpanded(false);
        root.setSelected(false);
        ivState.setImageResource(R.drawable.ic_open);
    }

    void bind(MenuCategory category) {
        this.category = category;
        // Locale.ENGLISH keeps the count in ASCII digits. For example, a formatted title of
        // "Starters" with 4 items gives "Starters (4)".
        tvTitle.setText(String.format(Locale.ENGLISH, "%s (%d)",FormatUtils.formatTitle(category.getTitle()), category.getItemCount()));
        // Restores the saved state, because a recycled holder may still show the previous
        // category's icon and selection.
        if (category.isExpanded()) {
            expand(category);
        } else {
            collapse(category);
        }
    }
}
