/*
 * Tints a colour toward the theme's tint colour by a ratio that grows with a height given in
 * pixels, optionally laying a faint overlay on top. Tinting only happens when the theme flag is on
 * and the colour, with alpha forced opaque, equals the stored base colour. Any other colour comes
 * back unchanged.
 */
package app.ui.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.ids.ThemeAttr;
import app.ui.attr.ThemeFlags;
import app.ui.color.ThemeResolver;

public class TintHelper {
   private final boolean enabled;
   private final int tintColor;
   private final int overlayColor;
   private final int alphaValue;
   private final float density;
   /**
    * Rounds to 5, which is used as the overlay's alpha out of 255.
    */
   private static final int blendStep = (int) Math.round(5.1);

   public TintHelper(Context context) {
      this(
         ThemeFlags.getBoolean(context, ThemeAttr.tintEnabled, false),
         ThemeResolver.getColor(context, ThemeAttr.tintColor, 0),
         ThemeResolver.getColor(context, ThemeAttr.overlayColor, 0),
         ThemeResolver.getColor(context, ThemeAttr.baseColor, 0),
         context.getResources().getDisplayMetrics().density
      );
   }

   private boolean matchesAlpha(int color) {
      return ColorUtils.setAlphaComponent(color, 255) == this.alphaValue;
   }

   public float computeBlendRatio(float heightPx) {
      if (this.density <= 0.0F || heightPx <= 0.0F) {
         return 0.0F;
      } else {
         // Grows logarithmically with heightPx / density, capped at 1.
         float screenDp = heightPx / this.density;
         // A height of 300 px at density 3 is 100 dp, and log1p(100) ≈ 4.62, so the ratio is (4.62
         // × 4.5 + 2) / 100 ≈ 0.23. The ratio reaches the cap of 1 only near log1p = 21.8.
         float logValue = (float)Math.log1p((double)screenDp);
         return Math.min((logValue * 4.5F + 2.0F) / 100.0F, 1.0F);
      }
   }

   public int blendColor(int baseColor, float heightPx) {
      float ratio = this.computeBlendRatio(heightPx);
      // Blends the opaque colour and restores the original alpha at the end, so tinting never
      // changes alpha.
      int originalAlpha = Color.alpha(baseColor);
      int baseWithoutAlpha = ColorUtils.setAlphaComponent(baseColor, 255);
      int blended = ThemeResolver.blend(baseWithoutAlpha, tintColor, ratio);
      if (ratio > 0.0F && overlayColor != 0) {
         int overlay = ColorUtils.setAlphaComponent(overlayColor, blendStep);
         blended = ThemeResolver.composite(blended, overlay);
      }
      return ColorUtils.setAlphaComponent(blended, originalAlpha);
   }

   public int tintIfEnabled(int baseColor, float heightPx) {
      return enabled && matchesAlpha(baseColor) ? blendColor(baseColor, heightPx) : baseColor;
   }

   public int getTintedColor(float heightPx) {
      return tintIfEnabled(alphaValue, heightPx);
   }
   public TintHelper(boolean enabled, int tintColor, int overlayColor, int alphaValue, float density) {
      this.enabled = enabled;
      this.tintColor = tintColor;
      this.overlayColor = overlayColor;
      this.alphaValue = alphaValue;
      this.density = density;
   }
   public boolean isEnabled() {
      return this.enabled;
   }
}
