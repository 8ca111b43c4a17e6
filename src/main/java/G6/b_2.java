/*
 * Joins e0_2 and X6.c_2 into one interface and adds one method returning an i0_2.
 */
package G6;

import T6.e0_2;
import T6.i0_2;

public interface b_2 extends e0_2, X6.c_2 {
    i0_2 b();
}
