/*
 * Binds a brand logo into a row. Both untyped bind overloads cast and forward to
 * bind(BrandLogoHolder), which loads the brand's logo URL into the holder's image view with a
 * placeholder colour. It also wires a click that hands the brand to the listener. brand and
 * listener are public fields that a subclass's setters fill before bind.
 */
package app.epoxy.models;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Brand;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

import app.util.ImageLoader;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class BrandLogoEpoxyModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    public Brand brand;

    public HomeController.Callback listener;

    @Override
    public void bind(Object o) {
        // Any holder other than BrandLogoHolder makes this cast throw ClassCastException.
        bind((BrandLogoHolder) o);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((BrandLogoHolder) holder);
    }

    public void bind(BrandLogoHolder holder) {
        ImageLoader.helper.loadImage(getBrand().getLogoImageUrl(), R.color.logo_placeholder, holder.getIvLogo());
        // The listener is read when the logo is tapped, not at bind time, so it must be non-null
        // by then or onLogoClicked throws NullPointerException.
        holder.getIvLogo().setOnClickListener(this::onLogoClicked);
    }

    public final Brand getBrand() {
        return brand;
    }

    public final HomeController.Callback getListener() {
        return listener;
    }

    private void onLogoClicked(View v) {
        getListener().onBrandClick(getBrand());
    }

    public static final class BrandLogoHolder extends ViewBindingHolder {
        private final ReadOnlyProperty ivLogo = bindViewById(R.id.ivLogo);

        public final ShapeableImageView getIvLogo() {
            return (ShapeableImageView) ivLogo.getValue(this, delegates[0]);
        }

        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(BrandLogoHolder.class, "ivLogo", "getIvLogo()Lcom/google/android/material/imageview/ShapeableImageView;", 0))};
    }
}
