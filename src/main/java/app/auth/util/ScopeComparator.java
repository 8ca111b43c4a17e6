/*
 * Orders Scope objects by the natural string order of their scope URIs, through one shared
 * instance.
 */
package app.auth.util;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    private ScopeComparator() {

    }

    @Override
    public final int compare(Object scope1, Object scope2) {
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // Both arguments must be Scope instances; any other type throws ClassCastException.
        return ((Scope) scope1).getScopeUri().compareTo(((Scope) scope2).getScopeUri());
    }
}
