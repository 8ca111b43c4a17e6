/*
 * Reads one mask JSON object into a Mask. The "mode" key holds a one-letter code that is mapped to
 * a Mask.MaskMode, "pt" and "o" go to the shared value parsers for the path and the opacity, and
 * "inv" is a flag. Any other key is skipped.
 */
package animation.parse;

import animation.core.LottieComposition;
import animation.json.JsonReader;
import animation.model.Mask;
import animation.util.Logger;
import animation.value.AnimatableIntegerValue;
import animation.value.AnimatableShapeValue;

import java.io.EOFException;

abstract class AnimationMaskParser {

  /**
   * Consumes exactly one object, from its opening to its closing brace. Keys that never appear
   * leave mode, path and opacity null and inverted false.
   */
  static Mask parseMask(JsonReader reader, LottieComposition composition) throws EOFException {
    Mask.MaskMode mode = null;
    AnimatableShapeValue maskPath = null;
    AnimatableIntegerValue opacity = null;
    boolean inverted = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "mode": {
          String modeName = reader.nextString();
          // An unrecognised code such as "x" is logged and falls back to MASK_MODE_ADD, so mode is
          // never left null once "mode" is present.
          switch (modeName) {
            case "a":
              mode  = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "n":
              mode  = Mask.MaskMode.MASK_MODE_NONE;
              break;
            case "i":
              // Intersect records a warning on the composition for the caller to see, but still
              // stores MASK_MODE_INTERSECT.
              composition.addWarning("Animation contains intersect masks. They are not supported but will be treated"
                  + " like add masks.");
              mode  = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            default:
              Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
              mode  = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        }
        case "pt":
          maskPath = AnimatableValueParsers.parsePath(reader, composition);
          break;
        case "o":
          opacity = AnimatableValueParsers.parseInteger(reader, composition);
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          // Skipping the value of an unknown key keeps the reader lined up on the next name.
          reader.skipValue();
      }
    }

    reader.endObject();
    return new Mask(mode, maskPath, opacity, inverted);
  }
}
