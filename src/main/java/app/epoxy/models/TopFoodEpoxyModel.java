package app.epoxy.models;

import O5.D_2;
import O5.v_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.s_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.FoodCategory;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

import app.util.ImageLoader;
import Q5.c_2;
import U5.k_2;

public abstract class TopFoodEpoxyModel extends com.airbnb.epoxy.v_2 {

    public FoodCategory topFood;

    public FoodCategoryCallbacks listener;

    @Override
    public void D(Object o) {
        bind((TopFoodHolder) o);
    }

    @Override
    public void b0(s_2 holder) {
        bind((TopFoodHolder) holder);
    }

    /**
     * topFood must be non-null by bind time, since its image URL and name are read without checks.
     */
    public void bind(TopFoodHolder holder) {
        // Call super.b0, not b0: b0 here calls bind, so an unqualified call would recurse without
        // end.
        super.b0(holder);
        ImageLoader.Companion.loadImage$default(ImageLoader.helper, getTopFood().getImageUrl(), 2131099791, holder.getFoodImg(), null, 8, null);
        holder.getFoodName().setText(getTopFood().getName());
        holder.getRoot().setOnClickListener(this::onFoodClicked);
    }

    public final FoodCategoryCallbacks getListener() {
        return listener;
    }

    public final FoodCategory getTopFood() {
        return topFood;
    }

    /**
     * topFood and listener are read at click time, not bind time; a null listener throws here.
     */
    private void onFoodClicked(View v) {
        getListener().onCategoryClicked(getTopFood());
    }

    public static final class TopFoodHolder extends ViewBindingHolder {
        private final c_2 root = bindViewById(R.id.foodRoot);
        private final c_2 foodImg = bindViewById(R.id.imgFood);
        private final c_2 foodName = bindViewById(R.id.tvFoodName);

        public final ConstraintLayout getRoot() {
            return (ConstraintLayout) root.a(this, delegates[0]);
        }

        public final ShapeableImageView getFoodImg() {
            return (ShapeableImageView) foodImg.a(this, delegates[1]);
        }

        public final MaterialTextView getFoodName() {
            return (MaterialTextView) foodName.a(this, delegates[2]);
        }

        /**
         * Entry order matches the indexes 0, 1 and 2 passed by getRoot, getFoodImg and
         * getFoodName, so reorder both together.
         */
        static final k_2[] delegates = {
                D_2.g(new v_2(TopFoodHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)),
                D_2.g(new v_2(TopFoodHolder.class, "foodImg", "getFoodImg()Lcom/google/android/material/imageview/ShapeableImageView;", 0)),
                D_2.g(new v_2(TopFoodHolder.class, "foodName", "getFoodName()Lcom/google/android/material/textview/MaterialTextView;", 0))
        };
    }
}
