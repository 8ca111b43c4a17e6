/*
 * Builds a property descriptor from a getter method, an optional setter and the overridden
 * property, and passes values derived from them to the FeatureFlags constructor.
 */
package app.descriptor;

import d6.T_2;
import d6.Y_2;

/**
 * Property descriptor built from a getter method and an optional setter method.
 */
public final class GetterPropertyDescriptor extends FeatureFlags {

    private final Y_2 getterMethod;
    private final Y_2 setterMethod;
    private final T_2 overriddenProperty;

    public GetterPropertyDescriptor(
            d6.e_2 ownerDescriptor,
            Y_2 getterMethod,
            Y_2 setterMethod,
            T_2 overriddenProperty) {

        // getterMethod and overriddenProperty must be non-null because they are dereferenced here;
        // a null setterMethod is allowed and only sets the boolean argument to false.
        super(ownerDescriptor,
                e6.g_2.r.b(),
                getterMethod.r(),
                getterMethod.i(),
                setterMethod != null,
                overriddenProperty.getName(),
                getterMethod.l(),
                null,
                d6.b_2.a_2.DECLARATION,
                false,
                null);

        this.getterMethod = getterMethod;
        this.setterMethod = setterMethod;
        this.overriddenProperty = overriddenProperty;
    }
}
