/*
 * Decides whether a launch popup may be shown, using two stored values: a shown count and a flag
 * set when the user dismisses the popup for good. shouldShow first clears both whenever the
 * popup's reset time is later than the last stored reset. Callers should therefore call it first,
 * then incrementShownCount after showing and dismissPermanently on dismissal. Without a context no
 * preferences exist: shouldShow is false when a show limit is set and true otherwise, and the
 * other two methods return null.
 */
package app.journey;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsaro.fot.model.LaunchPopup;

import app.util.DateFormats;
import app.util.Prefs;
import app.util.Validators;
import kotlin.text.StringsKt;

public final class LaunchPopupManager {
   private final SharedPreferences prefs;

   public LaunchPopupManager(Context context) {
      this.prefs = context != null ? Prefs.impl.getAppPrefs(context) : null;
   }

   private final void resetIfNewDay(String apiResetAtUtc) {
      SharedPreferences sharedPreferences = this.prefs;
      if (sharedPreferences != null) {
         String lastReset = Prefs.impl.getStringOrEmpty(sharedPreferences, "launch_popup_last_reset");
         // A blank last-reset value, as on first run, also triggers a reset. The stored time is
         // the current UTC time, not the popup's reset time.
         if (StringsKt.isBlank(lastReset) || DateFormats.compareDates(apiResetAtUtc, lastReset) == 1) {
            Prefs.impl.removeKey(sharedPreferences, "launch_popup_count", true);
            Prefs.impl.removeKey(sharedPreferences, "launch_popup_negative", true);
            String now = DateFormats.currentUtcTimestamp();
            Prefs.impl.putString(sharedPreferences, "launch_popup_last_reset", now, true);
         }
      }

   }

   public final boolean shouldShow(LaunchPopup launchPopup) {
      if (launchPopup.getResetAt() != null) {
         this.resetIfNewDay(launchPopup.getResetAt());
      }

      boolean show = false;
      // Needs an image URL that passes the web URL check, otherwise the result is false.
      if (launchPopup.getImgUrl() != null && Validators.impl.isWebUrl(launchPopup.getImgUrl())) {
         SharedPreferences sharedPreferences = this.prefs;
         if (sharedPreferences != null && Prefs.impl.getBoolean(sharedPreferences, "launch_popup_negative")) {
            return false;
         } else if (launchPopup.getTimesToShow() != null) {
            sharedPreferences = this.prefs;
            if (sharedPreferences == null) {
               return false;
            } else {
               // With a limit of 3, counts 0 to 2 show the popup and 3 does not.
               return Prefs.impl.getInt(sharedPreferences, "launch_popup_count") < launchPopup.getTimesToShow();
            }
         } else {
            show = true;
         }
      }
      return show;
   }

   public final Unit incrementShownCount() {
      SharedPreferences sharedPreferences = this.prefs;
      Unit result;
      if (sharedPreferences != null) {
         Prefs.impl.putInt(sharedPreferences, "launch_popup_count", Prefs.impl.getInt(sharedPreferences, "launch_popup_count") + 1, false);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }
      return result;
   }

   public final Unit dismissPermanently() {
      SharedPreferences sharedPreferences = this.prefs;
      Unit result;
      if (sharedPreferences != null) {
         Prefs.impl.putBoolean(sharedPreferences, "launch_popup_negative", true, false);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }
      return result;
   }
}
