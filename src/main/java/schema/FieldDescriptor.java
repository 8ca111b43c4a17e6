/*
 * An immutable value holding a field name and the annotations attached to it, keyed by annotation
 * type. It is built directly with of or through a Builder that collects annotations.
 */
package schema;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    public static final class Builder {
        private Map properties = null;
        private final String name;

        Builder(String name) {
            this.name = name;
        }

        /**
         * Copies the collected map, so later addProperty calls on the same builder leave
         * descriptors already built unchanged.
         */
        public FieldDescriptor build() {
            return new FieldDescriptor(name,
                    (properties == null) ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(properties)));
        }

        public Builder addProperty(Annotation tag) {
            if (properties == null) {
                properties = new HashMap();
            }
            // Keyed by annotation type, so a second annotation of the same type replaces the
            // first.
            properties.put(tag.annotationType(), tag);

            return this;
        }
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    private final String name;
    private final Map properties;

    public String getName() {
        return name;
    }

    /**
     * Returns null when no annotation of that type was added.
     */
    public Annotation getAnnotation(Class clazz) {
        return (Annotation) properties.get(clazz);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FieldDescriptor)) return false;

        final FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Equal only when both the names and the full annotation maps match; hashCode combines the
        // same two parts.
        return (name.equals(fieldDescriptor.name)) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
