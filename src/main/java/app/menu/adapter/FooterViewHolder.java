/*
 * Shows the footer's getFssaiNumber value in a text view and hides its info group when that value
 * is null.
 */
package app.menu.adapter;

import app.databinding.ProfileBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.MenuFooterInfo;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    private final ProfileBinding binding;

    public FooterViewHolder(ProfileBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
    }

    public final void bind(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ProfileBinding views = this.binding;

        views.emailText.setText(((MenuFooterInfo)item).getFssaiNumber());
        // The text is set before the visibility check, so a null value clears the text and then
        // hides the group.
        views.infoGroup.setVisibility((((MenuFooterInfo) item).getFssaiNumber() == null)?View.GONE:View.VISIBLE);
    }
}
