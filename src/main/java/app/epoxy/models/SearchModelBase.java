/*
 * Epoxy model base for the home search card. Both bind overloads cast the holder to SearchHolder
 * and call bindHolder. On the first bind, bindHolder builds one input row inside lParent for each
 * SEARCH or PNR entry in the section's data; on later binds it looks up the same rows again. It
 * then sets the title, the logo visibility and two Glide images, and it wires the PNR input, its
 * button and the card. section and listener must be set first, because their getters throw when
 * either is null. The holder keeps the current SearchTextWatcher so each bind can swap it.
 */
package app.epoxy.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Section;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

import app.util.Prefs;
import app.util.RemoteConfig;

public abstract class SearchModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder {

    public HomeController.Callback listener;
    public Section.SectionSearch section;
    private String clipboardPnr;

    @Override
    public void bind(Object holder) {
        bindHolder((SearchHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((SearchHolder) holder);
    }

    public void bindHolder(SearchHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // All inflation and Glide loads use the context of the row container.
        Context context = holder.getLParent().getContext();
        // If the data has no SEARCH entry, view stays this blank View with no id and its lookups
        // below find nothing; the same holds for pnrView and PNR.
        View view = new View(context);
        View pnrView = new View(context);

        // refSearchBeacon.element is assigned only while rows are inflated. When rows are reused it
        // is never set, so the card click has no beacon to hide.
        Ref.ObjectRef refSearchBeacon = new Ref.ObjectRef();
        // An empty container marks a holder that has never been built. Null entries are dropped,
        // matching ignores case, and entries other than SEARCH and PNR add no row.
        if (holder.getLParent().getChildCount() == 0) {
            for (String dataItem : CollectionsKt.filterNotNull(getSection().getData())) {
                if (StringsKt.equals("SEARCH", dataItem, true)) {
                    // The row is inflated with attachToRoot false and then added by addView, so
                    // rows appear in data order.
                    view = LayoutInflater.from(context).inflate(R.layout.view_search_input, holder.getLParent(), false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    holder.getLParent().addView(view);
                } else if (StringsKt.equals("PNR", dataItem, true)) {
                    pnrView = LayoutInflater.from(context).inflate(R.layout.view_search_input2, holder.getLParent(), false);
                    Intrinsics.checkNotNullExpressionValue(pnrView, "inflate(...)");

                    /* search_beacon->LottieAnimationView */
                    View viewSL = pnrView.findViewById(R.id.search_beacon);
                    // The cast runs before the null check; a null result simply leaves
                    // refSearchBeacon empty.
                    refSearchBeacon.element = (LottieAnimationView) viewSL;
                    if (viewSL != null) {

                        /* The beacon shows until the search has been tapped once */
                        boolean clicked = false;
                        if (RemoteConfig.settings.isFeatureBeaconsEnabled()) {
                            Intrinsics.checkNotNull(context);
                            SharedPreferences appPrefs = Prefs.impl.getAppPrefs(context);
                            // The beacon is visible only when the remote setting is enabled and
                            // "home_search_tapped" is not true. Otherwise it is GONE.
                            clicked = !Prefs.impl.getBoolean(appPrefs, "home_search_tapped");
                        }

                        viewSL.setVisibility(clicked ? View.VISIBLE : View.GONE);
                    }
                    holder.getLParent().addView(pnrView);
                }
            }
        } else {
            /* Reuse the children that were inflated before */
            int count = 0;
            // Reuse reads the children in data order, so the data must keep the order it had at
            // inflation. Only SEARCH and PNR items advance the index, since only they added a
            // child.
            for (Object element : CollectionsKt.filterNotNull(getSection().getData())) {
                int nextCount = count + 1;
                // count turns negative only after int overflow, and throwIndexOverflow then
                // throws.
                if (count < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                String dataItem = (String) element;
                // For data [SEARCH, OTHER, PNR], SEARCH reads child 0, OTHER is skipped and PNR
                // reads child 1.
                if (StringsKt.equals("SEARCH", dataItem, true)) {
                    // getChildAt returns null for a missing index, which the not-null check
                    // rejects, so the container must hold a row for every SEARCH and PNR entry.
                    view = holder.getLParent().getChildAt(count);
                    Intrinsics.checkNotNullExpressionValue(view, "getChildAt(...)");
                    count = nextCount;
                } else if (StringsKt.equals("PNR", dataItem, true)) {
                    pnrView = holder.getLParent().getChildAt(count);
                    Intrinsics.checkNotNullExpressionValue(pnrView, "getChildAt(...)");
                    count = nextCount;
                }
            }
        }
        // These lookups use whichever row was matched last for each type, so with two SEARCH
        // entries only the later row is wired.
        View card = (MaterialCardView) pnrView.findViewById(R.id.divider);
        EditText editTextS = view.findViewById(R.id.search_et_pnr);
        MaterialButton button = view.findViewById(R.id.search_tv_pnr);

        holder.getInputTitle().setText(getSection().getTagline());

        Group viewGLogo = holder.getGLogo();
        // With showLogo false, XOR with true gives true and the logo group is GONE; with true it
        // is VISIBLE.
        viewGLogo.setVisibility((getSection().getShowLogo() ^ true) ? View.GONE : View.VISIBLE);

        String backdrop = getSection().getBackdropImage();
        // A backdrop that StringsKt.isBlank reports as blank, or that is null, falls back to the
        // remote default image.
        if (!(!StringsKt.isBlank(backdrop))) {
            backdrop = null;
        }
        if (null == backdrop) {
            // Example: for a backdrop of three spaces, isBlank is true, the backdrop becomes null
            // and the remote default image is loaded instead.
            backdrop = RemoteConfig.settings.getMobileHomeBackdropImage();
        }
        ImageView image = holder.getIvBackdrop();
        // bg_default shows while the image loads and again if the load fails.
        Glide.with(context)
                .load(backdrop)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .into(image);

        String gLogoUrl = RemoteConfig.settings.getMobileIrctcBannerImage();
        Glide.with(context)
                .load(gLogoUrl)
                .listener(new BackdropLoadListener(holder))
                .into(holder.getBannerImage());

        // The section data must contain SEARCH; otherwise view is the blank placeholder, editTextS
        // is null and this check throws.
        Intrinsics.checkNotNull(editTextS);
        // Removing the watcher stored by the previous bind before adding a new one keeps a reused
        // input from collecting one watcher per bind.
        editTextS.removeTextChangedListener(holder.searchTextWatcher);
        holder.searchTextWatcher = new SearchTextWatcher(button, context);
        editTextS.addTextChangedListener(holder.searchTextWatcher);

        button.setOnClickListener(view3 -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            // The text is read and trimmed at tap time, so the input "  ABC " reaches onLinkClick
            // as "ABC".
            getListener().onLinkClick(
                    StringsKt.trim(editTextS.getText().toString()).toString());
        });

        card.setOnClickListener(view3 -> {
            Intrinsics.checkNotNullParameter(refSearchBeacon, "$searchBeacon");
            Intrinsics.checkNotNullParameter(this, "this$0");
            LottieAnimationView searchBeacon = (LottieAnimationView) refSearchBeacon.element;
            if (searchBeacon != null) {
                // Hiding the beacon changes only the view; this code does not write
                // home_search_tapped.
                searchBeacon.setVisibility(View.GONE);
            }
            getListener().onBulkClick();
        });

        /* Fill in the clipboard PNR while the input is still empty */
        boolean fillPnr2 = (editTextS.length() == 0);
        // Checking for empty input keeps a rebind from overwriting what the user typed.
        if (fillPnr2) {
            String str = this.clipboardPnr;
            boolean fillPnr3 = (null != str);
            if (fillPnr3) {
                // setText fires the watcher, so a 10-character PNR turns the button to
                // certainColor before onSearchClick is called.
                editTextS.setText(str);
                getListener().onSearchClick();
            }
        }
    }

    public final String getClipboardPnr() {
        return this.clipboardPnr;
    }

    /**
     * Returns the listener or throws through throwUninitializedPropertyAccessException naming it;
     * the final return is never reached.
     */
    public final HomeController.Callback getListener() {
        HomeController.Callback callback = this.listener;
        if (callback != null) {
            return callback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    /**
     * The same contract holds for section, which bindHolder reads early, so a missing section
     * fails at bind.
     */
    public final Section.SectionSearch getSection() {
        Section.SectionSearch sectionSearch = this.section;
        if (sectionSearch != null) {
            return sectionSearch;
        }
        Intrinsics.throwUninitializedPropertyAccessException("section");
        return null;
    }

    public final void setClipboardPnr(String pnr) {
        this.clipboardPnr = pnr;
    }

    public static final class SearchHolder extends ViewBindingHolder {
        /**
         * The getters index this array: 0 title, 1 logo group, 2 row container, 3 backdrop, 4
         * banner view, 5 banner image.
         */
        static final KProperty[] delegatedProperties = {
                Reflection.property1(new PropertyReference1Impl(SearchHolder.class, "inputTitle", "getInputTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(SearchHolder.class, "gLogo", "getGLogo()Landroidx/constraintlayout/widget/Group;", 0)),
                Reflection.property1(new PropertyReference1Impl(SearchHolder.class, "lParent", "getLParent()Landroid/widget/LinearLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(SearchHolder.class, "ivBackdrop", "getIvBackdrop()Landroid/widget/ImageView;", 0)),
                Reflection.property1(new PropertyReference1Impl(SearchHolder.class, "vIrctcBanner", "getVIrctcBanner()Landroid/view/View;", 0)),
                Reflection.property1(new PropertyReference1Impl(SearchHolder.class, "ivIrctcBannerImage", "getIvIrctcBannerImage()Landroid/widget/ImageView;", 0))
        };
        private final ReadOnlyProperty ivBackdropView = bindViewById(R.id.iv_backdrop);
        private final ReadOnlyProperty bannerImageView = bindViewById(R.id.iv_banner_image);
        private final ReadOnlyProperty inputTitleView = bindViewById(R.id.input_title);
        private final ReadOnlyProperty bannerView = bindViewById(R.id.v_banner);
        private final ReadOnlyProperty gLogoGroup = bindViewById(R.id.g_logo);
        private final ReadOnlyProperty lParentLayout = bindViewById(R.id.l_parent);

        /**
         * Watcher that the last bind attached to the PNR input, kept so the next bind can remove
         * it; it is null before the first bind.
         */
        private SearchTextWatcher searchTextWatcher;

        public final Group getGLogo() {
            return (Group) gLogoGroup.getValue(this, delegatedProperties[1]);
        }

        public final ImageView getIvBackdrop() {
            return (ImageView) ivBackdropView.getValue(this, delegatedProperties[3]);
        }

        public final ImageView getBannerImage() {
            return (ImageView) bannerImageView.getValue(this, delegatedProperties[5]);
        }

        public final TextView getInputTitle() {
            return (TextView) inputTitleView.getValue(this, delegatedProperties[0]);
        }

        public final LinearLayout getLParent() {
            return (LinearLayout) lParentLayout.getValue(this, delegatedProperties[2]);
        }

        public final View getBanner() {
            return (View) this.bannerView.getValue(this, delegatedProperties[4]);
        }
    }
}
