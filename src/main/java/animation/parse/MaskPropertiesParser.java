/*
 * Reads the name, mode and hidden flag of a mask from the fields of an object the caller has
 * already opened, and does not consume its closing brace.
 */
package animation.parse;

import animation.json.JsonReader;
import animation.model.MaskProperties;

import java.io.EOFException;

abstract class MaskPropertiesParser {

  /**
   * The order sets the indexes that selectName returns: "nm" is 0, "mm" is 1 and "hd" is 2,
   * matching the switch cases.
   */
  private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "mm", "hd");

  static MaskProperties parseMaskProperties(JsonReader reader) throws EOFException {
    String name = null;
    MaskProperties.MaskMode modeResId = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          modeResId = MaskProperties.MaskMode.fromName(reader.nextText());
          break;
        case 2:
          hidden = reader.nextBoolean();
          break;
        default:
          // Any unmatched name is skipped along with its value, so the loop moves on to the next
          // field.
          reader.skipName();
          reader.skipValue();
      }
    }

    return new MaskProperties(name, modeResId, hidden);
  }
}
