/*
 * ButterKnife binder for HomeActivity. The constructor looks up each required view in source,
 * stores it in the activity's fields and attaches debouncing click listeners that call the
 * activity's click methods. unbind nulls those fields, removes the listeners and marks the binder
 * as cleared, so it works only once.
 */
package com.zalsaro.fot.ui.activity.home;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.fot.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private HomeActivity target;

    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View findFoodView;

    private View accountView;

    private View disclaimerView;

    private View aboutView;

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws; the quoted text names the field in that
        // error.
        target.gHome = Utils.findRequiredViewAsType(source, R.id.g_home, "field 'gHome'", Group.class);
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        target.etPnr = Utils.findRequiredViewAsType(source, R.id.et_pnr, "field 'etPnr'", EditText.class);
        target.rvJourneys = Utils.findRequiredViewAsType(source, R.id.rv_journeys, "field 'rvJourneys'", RecyclerView.class);
        // This view is both a field and a click target, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.iv_find_food, "field 'ivFindFood' and method 'onPnrSubmit'");
        target.ivFindFood = Utils.castView(view, R.id.iv_find_food, "field 'ivFindFood'", ImageView.class);
        findFoodView = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPnrSubmit();
            }
        });
        target.groupJourneys = Utils.findRequiredViewAsType(source, R.id.group_journeys, "field 'groupJourneys'", Group.class);
        target.pbJourney = Utils.findRequiredViewAsType(source, R.id.pb_journey, "field 'pbJourney'", ProgressBar.class);
        target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
        // The account, disclaimer and about views have no field; only the binder keeps a reference
        // to them.
        view = Utils.findRequiredView(source, R.id.tv_account, "method 'showAccount'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disclaimer_link, "method 'onDisclaimerClick'");
        disclaimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDisclaimerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onAboutClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAboutClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gHome = null;
        target.clParent = null;
        target.etPnr = null;
        target.rvJourneys = null;
        target.ivFindFood = null;
        target.groupJourneys = null;
        target.pbJourney = null;
        target.rlSplash = null;
        target.imgBackground = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        findFoodView.setOnClickListener(null);
        findFoodView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        disclaimerView.setOnClickListener(null);
        disclaimerView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
