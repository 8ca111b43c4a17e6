/*
 * Binds MainActivity's parent layout, splash layout and bottom navigation view by id, keeping the
 * target so unbind can later clear those fields.
 */
package com.zalsaro.fot.ui.screens.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsaro.fot.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;
        target.clParent = Utils.c(view, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        target.clSplash = Utils.c(view, R.id.cl_splash, "field 'clSplash'", ConstraintLayout.class);
        target.bottomNavigationView = Utils.c(view, R.id.nv_home, "field 'bottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // unbind may run only once: the target is nulled before the fields are cleared, so any
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.clParent = null;
        target.clSplash = null;
        target.bottomNavigationView = null;
    }
}
