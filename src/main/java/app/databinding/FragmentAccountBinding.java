/*
 * Inflates or binds the account layout and gives typed access to seventeen of its views, found
 * below the root by id. bind checks them in a fixed order inside a labelled block. Any missing
 * view stops the lookup and throws a NullPointerException naming that id's resource, so a layout
 * edit that drops or renames one fails at bind time. getRoot satisfies ViewBinding and returns the
 * root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsaro.fot.R;

/**
 * The account tab: the user or guest, the account rows, the policy links and the app version.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView tvUserEmail;

  /**
   * This is a ConstraintLayout Group: setting its visibility applies to every view it references,
   * so the user block can be shown or hidden as one.
   */
  @NonNull
  public final Group gUserDetail;

  /**
   * This is a separate Group from gUserDetail, so a caller sets the visibility of each block on
   * its own.
   */
  @NonNull
  public final Group gLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  /**
   * Held as a plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final View groupLogin;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvYourOrdersTip;

  @NonNull
  public final View groupEditProfile;

  @NonNull
  public final View groupSettings;

  @NonNull
  public final View groupSupport;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUserName, @NonNull TextView tvUserMobile, @NonNull TextView tvUserEmail, @NonNull Group gUserDetail, @NonNull Group gLogin, @NonNull Button btnLogin, @NonNull Button btnLogout, @NonNull View groupLogin, @NonNull ImageView ivLogin, @NonNull TextView tvLogin, @NonNull TextView tvYourOrdersTip, @NonNull View groupEditProfile, @NonNull View groupSettings, @NonNull View groupSupport, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsAndConditions, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvUserMobile = tvUserMobile;
    this.tvUserEmail = tvUserEmail;
    this.gUserDetail = gUserDetail;
    this.gLogin = gLogin;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.groupLogin = groupLogin;
    this.ivLogin = ivLogin;
    this.tvLogin = tvLogin;
    this.tvYourOrdersTip = tvYourOrdersTip;
    this.groupEditProfile = groupEditProfile;
    this.groupSettings = groupSettings;
    this.groupSupport = groupSupport;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself, which bind casts;
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // A Group is looked up like any other view, so it too must sit below rootView with this id.
      id = R.id.g_user_detail;
      Group gUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (gUserDetail == null) {
        break missingId;
      }

      id = R.id.g_login;
      Group gLogin = ViewBindings.findChildViewById(rootView, id);
      if (gLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.group_login;
      View groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_your_orders_tip;
      TextView tvYourOrdersTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOrdersTip == null) {
        break missingId;
      }

      id = R.id.group_edit_profile;
      View groupEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (groupEditProfile == null) {
        break missingId;
      }

      id = R.id.group_settings;
      View groupSettings = ViewBindings.findChildViewById(rootView, id);
      if (groupSettings == null) {
        break missingId;
      }

      id = R.id.group_support;
      View groupSupport = ViewBindings.findChildViewById(rootView, id);
      if (groupSupport == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The root is cast last; a root that isn't a ConstraintLayout throws ClassCastException
      // here, even if every id was found.
      return new FragmentAccountBinding((ConstraintLayout) rootView, tvUserName, tvUserMobile, tvUserEmail, gUserDetail, gLogin, btnLogin, btnLogout, groupLogin, ivLogin, tvLogin, tvYourOrdersTip, groupEditProfile, groupSettings, groupSupport, tvPrivacyPolicy, tvTermsAndConditions, tvAppVersion);
    }
    // This line is reached only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
