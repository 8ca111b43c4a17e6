/*
 * Offers four static methods that each pass their arguments unchanged to c_2 or to the inherited
 * d_2 and return its result, adding no logic of their own.
 */
package G5;

import N5.p_2;

public abstract class b_2 extends d_2 {
    public static F5.d_2 a(p_2 function, Object receiver, F5.d_2 completion) {
        return c_2.a(function, receiver, completion);
    }

    public static F5.d_2 c(F5.d_2 continuation) {
        return c_2.c(continuation);
    }

    public static Object d(p_2 function, Object receiver, F5.d_2 completion) {
        return c_2.d(function, receiver, completion);
    }

    public static Object e() {
        return d_2.e();
    }
}
