/*
 * Binds one food category into a tile. bind(TopFoodHolder) loads the category image into the image
 * view with a placeholder colour and writes its name. It then makes the root view clickable,
 * handing the category to the listener on tap. The untyped bind overloads cast and forward to that
 * method. topFood and listener are public fields set before binding, and the holder resolves three
 * views through delegates indexed in a fixed order.
 */
package app.epoxy.models;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.FoodCategory;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

import app.util.ImageLoader;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty1;

public abstract class TopFoodEpoxyModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    public FoodCategory topFood;

    public FoodCategoryCallbacks listener;

    @Override
    public void bind(Object o) {
        bind((TopFoodHolder) o);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((TopFoodHolder) holder);
    }

    public void bind(TopFoodHolder holder) {
        // Call super.bind, not bind(EpoxyHolder): that one here calls bind(TopFoodHolder), so an unqualified call would recurse without
        // end.
        super.bind(holder);
        // topFood must be non-null before bind, since its image URL and name are read without
        // checks.
        ImageLoader.helper.loadImage(getTopFood().getImageUrl(), R.color.logo_placeholder, holder.getFoodImg(), null);
        holder.getFoodName().setText(getTopFood().getName());
        // The listener is read only when tapped and must be non-null then, or onFoodClicked throws
        // NullPointerException.
        holder.getRoot().setOnClickListener(this::onFoodClicked);
    }

    public final FoodCategoryCallbacks getListener() {
        return listener;
    }

    public final FoodCategory getTopFood() {
        return topFood;
    }

    private void onFoodClicked(View v) {
        getListener().onCategoryClicked(getTopFood());
    }

    public static final class TopFoodHolder extends ViewBindingHolder {
        /**
         * Each getter below casts its delegate's value and throws ClassCastException if the
         * layout's view under that id has another type.
         */
        private final ReadOnlyProperty root = bindViewById(R.id.foodRoot);
        private final ReadOnlyProperty foodImg = bindViewById(R.id.imgFood);
        private final ReadOnlyProperty foodName = bindViewById(R.id.tvFoodName);

        public final ConstraintLayout getRoot() {
            return (ConstraintLayout) root.getValue(this, delegates[0]);
        }

        public final ShapeableImageView getFoodImg() {
            return (ShapeableImageView) foodImg.getValue(this, delegates[1]);
        }

        public final MaterialTextView getFoodName() {
            return (MaterialTextView) foodName.getValue(this, delegates[2]);
        }

        /**
         * Array order fixes the indexes the getters use: root 0, foodImg 1, foodName 2. A new view
         * needs a matching field, getter and entry here.
         */
        static final KProperty1[] delegates = {
                Reflection.property1(new PropertyReference1Impl(TopFoodHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(TopFoodHolder.class, "foodImg", "getFoodImg()Lcom/google/android/material/imageview/ShapeableImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(TopFoodHolder.class, "foodName", "getFoodName()Lcom/google/android/material/textview/MaterialTextView;", 0))
        };
    }
}
