/*
 * Builds a ShapeGroup by handing the reader to ShapeDataParser with a fresh factory set and the
 * shared options, after noting whether the value opens an object.
 */
package animation.parse;

import animation.content.ShapeContents;
import animation.core.LottieComposition;
import animation.json.JsonReader;
import animation.shape.ShapeGroup;
import animation.util.ShapeFactories;

import java.io.EOFException;

abstract class ShapeContentParser {

  static ShapeGroup parseShapeContent(JsonReader reader, LottieComposition composition) throws EOFException {
    // peek does not consume the token, so ShapeDataParser still receives the whole value.
    boolean isShapeGroup = reader.peek() == JsonReader.JsonToken.BEGIN_OBJECT;
    ShapeContents shapeContents = ShapeDataParser.parse(reader, composition,
        ShapeFactories.create(), ShapeOptions.OPTIONS, isShapeGroup, false);
      return new ShapeGroup(composition, shapeContents);
  }
}
