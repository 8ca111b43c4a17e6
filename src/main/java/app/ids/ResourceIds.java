/*
 * Holds two kinds of fixed data: several hundred int constants whose small values are positions,
 * and int arrays of id values that those positions index into. There is no logic here. A caller
 * takes one of the arrays and reads a single entry by one of the index constants, so an index only
 * means something together with the array it was worked out for. The int constants are
 * compile-time constants, which Java copies into each calling class when that class compiles. The
 * arrays are built once, when the class is first initialized, and every reader shares the same
 * array objects.
 */
package app.ids;

// Attribute index constants and styleable attribute id arrays.
public abstract class ResourceIds {
    /**
     * constA0 through constJ0 hold 12 through 21, continuing the run that constSmallO0 through
     * constSmallZ0 begin at 0. constK0 then jumps to 23, so no constant in this letter-and-0 run
     * names position 22. Any array read with this run needs at least 24 entries. Because these are
     * compile-time constants, changing a value here has no effect on a class that still holds the
     * old inlined number until that class is recompiled.
     */
    public static final int constA0 = 12;
    /**
     * constA1 through constG1 hold 34 through 41 and continue the run of constSmallA1 through
     * constSmallZ1, which covers 8 through 33. Between constD1 at 37 and constE1 at 39 the run
     * skips 38. An array indexed by the top of this run must have at least 42 entries, or reading
     * position 41 throws ArrayIndexOutOfBoundsException.
     */
    public static final int constA1 = 34;
    /**
     * constA3 through constF3 form a short run from 1 to 6. It is separate from the run that
     * constH3 starts at 0, so constA3 and constI3 both hold 1. Equal numbers here do not mean the
     * two constants refer to the same entry.
     */
    public static final int constA3 = 1;
    /**
     * constA4 and constA7 both hold 9, and constD6 and constM6 do as well. Duplicate values are
     * expected, because each constant is a position inside its own array. Merging or removing
     * constants just because their numbers match would send readers to entries of the wrong array.
     */
    public static final int constA4 = 9;
    /**
     * constA6 through constD6 run 6 to 9. The neighbouring group constF6 through constL6 runs 0 to
     * 6, then constM6 and constN6 continue at 9 and 10. So constA6 and constL6 share 6, and
     * constD6 and constM6 share 9.
     */
    public static final int constA6 = 6;
    public static final int constA7 = 9;
    /**
     * constA8 through constQ8 hold 45 through 61 and continue the run that constSmallA8 through
     * constSmallZ8 cover from 19 to 44. constR8 then jumps to 64, skipping 62 and 63, and the run
     * goes on to constZ8 at 72 and constSmallA9 at 73. Position 73 needs an array with at least 74
     * entries, and styleableG7 has exactly 74.
     */
    public static final int constA8 = 45;
    public static final int constB0 = 13;
    public static final int constB1 = 35;
    public static final int constB3 = 2;
    public static final int constB6 = 7;
    /**
     * constA7, constB7, constC7 and constD7 step as 9, 10, 12, 14, so positions 11 and 13 are
     * skipped within this short group. An entry inserted into the array these positions address
     * would shift every later position by one, and each affected constant would have to change to
     * match.
     */
    public static final int constB7 = 10;
    public static final int constB8 = 46;
    public static final int constC0 = 14;
    public static final int constC1 = 36;
    public static final int constC3 = 3;
    public static final int constC4 = 0;
    public static final int constC6 = 8;
    public static final int constC7 = 12;
    public static final int constC8 = 47;
    public static final int constD0 = 15;
    public static final int constD1 = 37;
    public static final int constD3 = 4;
    public static final int constD4 = 1;
    public static final int constD6 = 9;
    public static final int constD7 = 14;
    public static final int constD8 = 48;
    public static final int constE0 = 16;
    public static final int constE1 = 39;
    public static final int constE3 = 5;
    public static final int constE4 = 2;
    public static final int constE8 = 49;
    public static final int constF0 = 17;
    public static final int constF1 = 40;
    public static final int constF3 = 6;
    public static final int constF4 = 3;
    /**
     * constF5 through constJ5 form a run from 0 to 4. constF6 and constF7 also hold 0 and each
     * start a run of their own, so three constants with the F prefix all name the first entry of
     * some array.
     */
    public static final int constF5 = 0;
    public static final int constF6 = 0;
    public static final int constF7 = 0;
    public static final int constF8 = 50;
    /**
     * constG through constZ, with no digit suffix, hold 0 through 19 in plain letter order with no
     * gaps. Reading through the whole run needs an array of at least 20 entries; a shorter array
     * throws ArrayIndexOutOfBoundsException at the first constant past its end.
     */
    public static final int constG = 0;
    public static final int constG0 = 18;
    public static final int constG1 = 41;
    public static final int constG4 = 4;
    public static final int constG5 = 1;
    public static final int constG6 = 1;
    public static final int constG8 = 51;
    public static final int constH = 1;
    public static final int constH0 = 19;
    /**
     * constH3 through constX3 run from 0 to 16 without gaps. constY3 is 19 and constZ3 is 20,
     * skipping 17 and 18. An array read with constZ3 therefore needs at least 21 entries, even
     * though no constant in this group names the two skipped positions.
     */
    public static final int constH3 = 0;
    public static final int constH4 = 5;
    public static final int constH5 = 2;
    public static final int constH6 = 2;
    /**
     * constH7 through constZ7 run from 0 to 18 without gaps, one per letter. An array read with
     * constZ7 must hold at least 19 entries.
     */
    public static final int constH7 = 0;
    public static final int constH8 = 52;
    public static final int constI = 2;
    public static final int constI0 = 20;
    /**
     * constI1 through constO1 run 0 to 6. They are a separate run from constSmallA1, which starts
     * at 8, and no constant with the 1 suffix holds 7.
     */
    public static final int constI1 = 0;
    public static final int constI3 = 1;
    public static final int constI4 = 6;
    public static final int constI5 = 3;
    public static final int constI6 = 3;
    public static final int constI7 = 1;
    public static final int constI8 = 53;
    public static final int constJ = 3;
    public static final int constJ0 = 21;
    public static final int constJ1 = 1;
    public static final int constJ3 = 2;
    public static final int constJ4 = 7;
    public static final int constJ5 = 4;
    public static final int constJ6 = 4;
    public static final int constJ7 = 2;
    public static final int constJ8 = 54;
    public static final int constK = 4;
    public static final int constK0 = 23;
    public static final int constK1 = 2;
    public static final int constK3 = 3;
    public static final int constK4 = 11;
    public static final int constK6 = 5;
    public static final int constK7 = 3;
    public static final int constK8 = 55;
    public static final int constL = 5;
    public static final int constL1 = 3;
    /**
     * constL2 is 0 and constM2 is 2, skipping 1, and the group continues through constQ2 at 6.
     * constS2 and constT2 start again at 0 and 1, and constW2 is 0 alone, so this suffix covers
     * several separate short runs.
     */
    public static final int constL2 = 0;
    public static final int constL3 = 4;
    public static final int constL4 = 12;
    /**
     * constL5 through constZ5 run 0 to 14 in letter order with no gaps. The constSmall names with
     * the 5 suffix then restart at 0 several times: constSmallA5 and B5, constSmallD5 and E5,
     * constSmallH5 to J5, constSmallL5 to N5, and constSmallQ5 to U5.
     */
    public static final int constL5 = 0;
    public static final int constL6 = 6;
    public static final int constL7 = 4;
    public static final int constL8 = 56;
    public static final int constM = 6;
    public static final int constM1 = 4;
    public static final int constM2 = 2;
    public static final int constM3 = 5;
    public static final int constM5 = 1;
    public static final int constM6 = 9;
    public static final int constM7 = 5;
    public static final int constM8 = 57;
    public static final int constN = 7;
    public static final int constN1 = 5;
    public static final int constN2 = 3;
    public static final int constN3 = 6;
    /**
     * constN4 through constR4 run 0 to 4, constS4 jumps to 6 and skips 5, and the run continues to
     * constW4 at 10. Before this, constC4 through constJ4 cover 0 to 7, with constA4 at 9 and
     * constK4 and constL4 at 11 and 12.
     */
    public static final int constN4 = 0;
    public static final int constN5 = 2;
    public static final int constN6 = 10;
    public static final int constN7 = 6;
    public static final int constN8 = 58;
    public static final int constO = 8;
    public static final int constO0 = 3;
    public static final int constO1 = 6;
    public static final int constO2 = 4;
    public static final int constO3 = 7;
    public static final int constO4 = 1;
    public static final int constO5 = 3;
    public static final int constO7 = 7;
    public static final int constO8 = 59;
    public static final int constP = 9;
    public static final int constP2 = 5;
    public static final int constP3 = 8;
    public static final int constP4 = 2;
    public static final int constP5 = 4;
    public static final int constP6 = 2;
    public static final int constP7 = 8;
    public static final int constP8 = 60;
    public static final int constQ = 10;
    /**
     * constQ0 and constT0 both hold 0. constU0 is 1, constV0 jumps to 3, skipping 2, and the run
     * goes on to constZ0 at 7. constO0 also holds 3, the same value as constV0.
     */
    public static final int constQ0 = 0;
    public static final int constQ2 = 6;
    public static final int constQ3 = 9;
    public static final int constQ4 = 3;
    public static final int constQ5 = 5;
    public static final int constQ6 = 3;
    public static final int constQ7 = 9;
    public static final int constQ8 = 61;
    public static final int constR = 11;
    /**
     * constR1 and constS1, constU1 to constW1, and constY1 and constZ1 are short runs that each
     * restart at 0. Their top values of 1 or 2 fit arrays of only two or three entries, such as
     * styleableF or styleableV.
     */
    public static final int constR1 = 0;
    public static final int constR3 = 10;
    public static final int constR4 = 4;
    public static final int constR5 = 6;
    public static final int constR6 = 4;
    public static final int constR7 = 10;
    public static final int constR8 = 64;
    public static final int constS = 12;
    public static final int constS1 = 1;
    public static final int constS2 = 0;
    public static final int constS3 = 11;
    public static final int constS4 = 6;
    public static final int constS5 = 7;
    public static final int constS6 = 5;
    public static final int constS7 = 11;
    public static final int constS8 = 65;
    public static final int constT = 13;
    public static final int constT0 = 0;
    public static final int constT2 = 1;
    public static final int constT3 = 12;
    public static final int constT4 = 7;
    public static final int constT5 = 8;
    public static final int constT6 = 6;
    public static final int constT7 = 12;
    public static final int constT8 = 66;
    public static final int constU = 14;
    public static final int constU0 = 1;
    public static final int constU1 = 0;
    public static final int constU3 = 13;
    public static final int constU4 = 8;
    public static final int constU5 = 9;
    public static final int constU7 = 13;
    public static final int constU8 = 67;
    public static final int constV = 15;
    public static final int constV0 = 3;
    public static final int constV1 = 1;
    public static final int constV3 = 14;
    public static final int constV4 = 9;
    public static final int constV5 = 10;
    public static final int constV7 = 14;
    public static final int constV8 = 68;
    public static final int constW = 16;
    public static final int constW0 = 4;
    public static final int constW1 = 2;
    public static final int constW2 = 0;
    public static final int constW3 = 15;
    public static final int constW4 = 10;
    public static final int constW5 = 11;
    public static final int constW7 = 15;
    public static final int constW8 = 69;
    public static final int constX = 17;
    public static final int constX0 = 5;
    public static final int constX3 = 16;
    public static final int constX5 = 12;
    /**
     * constX6, constY6 and constZ6 run 0 to 2 and continue with constSmall names of the same
     * suffix only after a break: constSmallA6 is 15, while constSmallU6 through constSmallZ6
     * restart at 0 and reach 5.
     */
    public static final int constX6 = 0;
    public static final int constX7 = 16;
    public static final int constX8 = 70;
    public static final int constY = 18;
    public static final int constY0 = 6;
    /**
     * constY2 and constZ2 hold 0 and 1, and constSmallA2 through constSmallV2 carry on from 2 to
     * 23 without gaps. Together they form one run needing an array of at least 24 entries.
     * constSmallX2 and constSmallY2 then start over at 0 and 1.
     */
    public static final int constY1 = 0;
    public static final int constY2 = 0;
    public static final int constY3 = 19;
    public static final int constY5 = 13;
    public static final int constY6 = 1;
    public static final int constY7 = 17;
    public static final int constY8 = 71;
    public static final int constZ = 19;
    public static final int constZ0 = 7;
    public static final int constZ1 = 1;
    public static final int constZ2 = 1;
    public static final int constZ3 = 20;
    public static final int constZ5 = 14;
    public static final int constZ6 = 2;
    public static final int constZ7 = 18;
    public static final int constZ8 = 72;
    /**
     * constSmallA0 through constSmallG0 run 20 to 26. That overlaps numerically with constI0 and
     * constJ0 at 20 and 21, so two constants that both hold 20 can address different arrays.
     */
    public static final int constSmallA0 = 20;
    /**
     * constSmallA1 through constSmallZ1 run 8 to 33 in letter order, and constA1 continues the
     * same sequence at 34. Nothing with this suffix holds 7, so the run does not begin at the
     * first entry of its array.
     */
    public static final int constSmallA1 = 8;
    public static final int constSmallA2 = 2;
    public static final int constSmallA4 = 21;
    public static final int constSmallA5 = 0;
    public static final int constSmallA6 = 15;
    public static final int constSmallA7 = 3;
    /**
     * constSmallA8 through constSmallZ8 hold 19 to 44, one per letter. This is the lower part of
     * the longest run of index constants, which goes on through constA8 and ends at constSmallA9
     * with 73.
     */
    public static final int constSmallA8 = 19;
    public static final int constSmallA9 = 73;
    public static final int constSmallB0 = 21;
    public static final int constSmallB1 = 9;
    public static final int constSmallB2 = 3;
    public static final int constSmallB5 = 1;
    public static final int constSmallB7 = 4;
    public static final int constSmallB8 = 20;
    public static final int constSmallC0 = 22;
    public static final int constSmallC1 = 10;
    public static final int constSmallC2 = 4;
    /**
     * Three runs share the 4 suffix on constSmall names. constSmallC4 through F4 run 0 to 3.
     * constSmallH4 through L4 run 1 to 5, then constSmallM4 jumps to 7 and the run reaches 10 at
     * constSmallP4. constSmallR4 through Z4 run 0 to 8. constSmallA4, at 21, stands apart from all
     * three.
     */
    public static final int constSmallC4 = 0;
    public static final int constSmallC7 = 5;
    public static final int constSmallC8 = 21;
    /**
     * constSmallC9, D9 and E9 hold 0, 1 and 2. The only other constant with the 9 suffix is
     * constSmallA9 at 73, which ends the long run started by constSmallA8.
     */
    public static final int constSmallC9 = 0;
    public static final int constSmallD0 = 23;
    public static final int constSmallD1 = 11;
    public static final int constSmallD2 = 5;
    public static final int constSmallD3 = 0;
    public static final int constSmallD4 = 1;
    public static final int constSmallD5 = 0;
    public static final int constSmallD7 = 6;
    public static final int constSmallD8 = 22;
    public static final int constSmallD9 = 1;
    public static final int constSmallE0 = 24;
    public static final int constSmallE1 = 12;
    public static final int constSmallE2 = 6;
    public static final int constSmallE3 = 1;
    public static final int constSmallE4 = 2;
    public static final int constSmallE5 = 1;
    public static final int constSmallE7 = 7;
    public static final int constSmallE8 = 23;
    public static final int constSmallE9 = 2;
    public static final int constSmallF0 = 25;
    public static final int constSmallF1 = 13;
    public static final int constSmallF2 = 7;
    public static final int constSmallF3 = 2;
    public static final int constSmallF4 = 3;
    public static final int constSmallF7 = 8;
    public static final int constSmallF8 = 24;
    public static final int constSmallG0 = 26;
    public static final int constSmallG1 = 14;
    public static final int constSmallG2 = 8;
    public static final int constSmallG7 = 9;
    public static final int constSmallG8 = 25;
    public static final int constSmallH1 = 15;
    public static final int constSmallH2 = 9;
    public static final int constSmallH4 = 1;
    public static final int constSmallH5 = 0;
    public static final int constSmallH8 = 26;
    public static final int constSmallI1 = 16;
    public static final int constSmallI2 = 10;
    public static final int constSmallI4 = 2;
    public static final int constSmallI5 = 1;
    public static final int constSmallI8 = 27;
    public static final int constSmallJ1 = 17;
    public static final int constSmallJ2 = 11;
    public static final int constSmallJ4 = 3;
    public static final int constSmallJ5 = 2;
    public static final int constSmallJ6 = 0;
    public static final int constSmallJ8 = 28;
    /**
     * constSmallK0, L0 and M0 run 0 to 2. constSmallO0 restarts at 0 and begins the run that
     * constA0 through constK0 extend to 23.
     */
    public static final int constSmallK0 = 0;
    public static final int constSmallK1 = 18;
    public static final int constSmallK2 = 12;
    public static final int constSmallK4 = 4;
    public static final int constSmallK8 = 29;
    /**
     * constSmallL through constSmallT, with no digit suffix, run 0 to 8 in letter order.
     * constSmallW, X and Y form a second run from 0 to 2, so constSmallL and constSmallW both name
     * the first entry of their arrays.
     */
    public static final int constSmallL = 0;
    public static final int constSmallL0 = 1;
    public static final int constSmallL1 = 19;
    public static final int constSmallL2 = 13;
    public static final int constSmallL4 = 5;
    public static final int constSmallL5 = 0;
    public static final int constSmallL8 = 30;
    public static final int constSmallM = 1;
    public static final int constSmallM0 = 2;
    public static final int constSmallM1 = 20;
    public static final int constSmallM2 = 14;
    public static final int constSmallM4 = 7;
    public static final int constSmallM5 = 1;
    public static final int constSmallM8 = 31;
    public static final int constSmallN = 2;
    public static final int constSmallN1 = 21;
    public static final int constSmallN2 = 15;
    public static final int constSmallN4 = 8;
    public static final int constSmallN5 = 2;
    public static final int constSmallN6 = 0;
    public static final int constSmallN8 = 32;
    public static final int constSmallO = 3;
    public static final int constSmallO0 = 0;
    public static final int constSmallO1 = 22;
    public static final int constSmallO2 = 16;
    public static final int constSmallO4 = 9;
    public static final int constSmallO8 = 33;
    public static final int constSmallP = 4;
    public static final int constSmallP0 = 1;
    public static final int constSmallP1 = 23;
    public static final int constSmallP2 = 17;
    public static final int constSmallP4 = 10;
    public static final int constSmallP8 = 34;
    public static final int constSmallQ = 5;
    public static final int constSmallQ0 = 2;
    public static final int constSmallQ1 = 24;
    public static final int constSmallQ2 = 18;
    /**
     * constSmallQ5 through constSmallU5 run 0 to 4. constSmallQ6 and constSmallQ5 both hold 0 yet
     * belong to different runs, which the suffix digit tells apart.
     */
    public static final int constSmallQ5 = 0;
    public static final int constSmallQ6 = 0;
    public static final int constSmallQ8 = 35;
    public static final int constSmallR = 6;
    public static final int constSmallR0 = 3;
    public static final int constSmallR1 = 25;
    public static final int constSmallR2 = 19;
    public static final int constSmallR4 = 0;
    public static final int constSmallR5 = 1;
    /**
     * constSmallR7 through constSmallZ7 run 0 to 8. The other run with this suffix, constSmallA7
     * through G7, starts at 3 and reaches 9, so the two runs overlap on positions 3 to 8.
     */
    public static final int constSmallR7 = 0;
    public static final int constSmallR8 = 36;
    public static final int constSmallS = 7;
    public static final int constSmallS0 = 4;
    public static final int constSmallS1 = 26;
    public static final int constSmallS2 = 20;
    public static final int constSmallS4 = 1;
    public static final int constSmallS5 = 2;
    public static final int constSmallS7 = 1;
    public static final int constSmallS8 = 37;
    public static final int constSmallT = 8;
    public static final int constSmallT0 = 5;
    public static final int constSmallT1 = 27;
    public static final int constSmallT2 = 21;
    public static final int constSmallT4 = 2;
    public static final int constSmallT5 = 3;
    public static final int constSmallT7 = 2;
    public static final int constSmallT8 = 38;
    public static final int constSmallU0 = 6;
    public static final int constSmallU1 = 28;
    public static final int constSmallU2 = 22;
    public static final int constSmallU4 = 3;
    public static final int constSmallU5 = 4;
    /**
     * constSmallU6 through constSmallZ6 run 0 to 5 without gaps. Any array read with constSmallZ6
     * needs at least six entries.
     */
    public static final int constSmallU6 = 0;
    public static final int constSmallU7 = 3;
    public static final int constSmallU8 = 39;
    public static final int constSmallV0 = 7;
    public static final int constSmallV1 = 29;
    public static final int constSmallV2 = 23;
    public static final int constSmallV4 = 4;
    public static final int constSmallV6 = 1;
    public static final int constSmallV7 = 4;
    public static final int constSmallV8 = 40;
    /**
     * constSmallW, X and Y hold 0, 1 and 2. The values go up by one with each letter, like the
     * constSmallL run above.
     */
    public static final int constSmallW = 0;
    public static final int constSmallW0 = 8;
    public static final int constSmallW1 = 30;
    public static final int constSmallW4 = 5;
    public static final int constSmallW6 = 2;
    public static final int constSmallW7 = 5;
    public static final int constSmallW8 = 41;
    public static final int constSmallX = 1;
    public static final int constSmallX0 = 9;
    public static final int constSmallX1 = 31;
    public static final int constSmallX2 = 0;
    public static final int constSmallX4 = 6;
    public static final int constSmallX6 = 3;
    public static final int constSmallX7 = 6;
    public static final int constSmallX8 = 42;
    public static final int constSmallY = 2;
    public static final int constSmallY0 = 10;
    public static final int constSmallY1 = 32;
    public static final int constSmallY2 = 1;
    public static final int constSmallY4 = 7;
    public static final int constSmallY6 = 4;
    public static final int constSmallY7 = 7;
    public static final int constSmallY8 = 43;
    public static final int constSmallZ0 = 11;
    public static final int constSmallZ1 = 33;
    public static final int constSmallZ3 = 0;
    public static final int constSmallZ4 = 8;
    public static final int constSmallZ6 = 5;
    public static final int constSmallZ7 = 8;
    public static final int constSmallZ8 = 44;
    /**
     * styleableA has 29 entries in ascending order, so only positions 0 through 28 are valid. The
     * field is final, but that fixes only the reference: an element write would be seen by every
     * class reading this shared array. Inserting an id in the middle shifts every later entry by
     * one place, and each index constant pointing past the insertion would then read a different
     * id.
     */
    public static final int[] styleableA = new int[]{2130968657, 2130968664, 2130968665, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968962, 2130968991, 2130968992, 2130969026, 2130969156, 2130969164, 2130969170, 2130969171, 2130969175, 2130969195, 2130969219, 2130969350, 2130969512, 2130969567, 2130969586, 2130969587, 2130969743, 2130969747, 2130969890, 2130969904};
    /**
     * styleableB and styleableC hold a single entry each, so 0 is their only valid index. The same
     * values recur elsewhere at other positions: 16842931 is first in styleableG2, and 16843071 is
     * first in styleableN0Upper.
     */
    public static final int[] styleableB = new int[]{16842931};
    public static final int[] styleableC = new int[]{16843071};
    /**
     * styleableD and styleableZ are empty arrays. No index is valid for them, and reading position
     * 0 throws ArrayIndexOutOfBoundsException, so no index constant can be used with either.
     */
    public static final int[] styleableD = new int[0];
    /**
     * styleableE has six entries, and five of them also appear in styleableA. 2130969156 sits at
     * position 3 here but at position 13 in styleableA, counting 657, 664, 665, the six values
     * from 916 to 921, then 962, 991, 992 and 9026 first. A position is therefore tied to one
     * array and cannot be carried over to another.
     */
    public static final int[] styleableE = new int[]{2130968657, 2130968664, 2130968831, 2130969156, 2130969747, 2130969904};
    public static final int[] styleableF = new int[]{2130969059, 2130969201};
    public static final int[] styleableG = new int[]{16842994, 2130968732, 2130968735, 2130969338, 2130969339, 2130969508, 2130969677, 2130969685};
    /**
     * styleableH and styleableSmallJ7 hold the same six values in the same order. Each array
     * creation expression makes a new object, so the two fields compare unequal with == and equal
     * with Arrays.equals.
     */
    public static final int[] styleableH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 sits at position 1 in styleableI, at position 0 in styleableJ, and is the only
     * entry of styleableSmallK7. Reading it needs index 1 with styleableI and index 0 with the
     * other two.
     */
    public static final int[] styleableI = new int[]{16842960, 16843161};
    public static final int[] styleableJ = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] styleableK = new int[]{16842964, 16843919, 16844096, 2130969026, 2130969060, 2130969327, 2130969328, 2130969329, 2130969731};
    public static final int[] styleableU = new int[]{2130969722, 2130969723, 2130969727, 2130969728};
    public static final int[] styleableV = new int[]{2130969323, 2130969324, 2130969325};
    public static final int[] styleableZ = new int[0];
    public static final int[] styleableAUpper = new int[]{16843033, 2130969711, 2130969887, 2130969888};
    public static final int[] styleableBUpper = new int[]{16843074, 2130969881, 2130969882, 2130969883};
    /**
     * 16842804 opens this array and is also the first entry of styleableDUpper, styleableS0,
     * styleableSmallK5, styleableSmallR6, styleableSmallS6, styleableSmallB9 and styleableSmallG9,
     * so index 0 returns it from each of these arrays.
     */
    public static final int[] styleableCUpper = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleableDUpper = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010, 2130969011, 2130969012, 2130969030, 2130969095, 2130969131, 2130969140, 2130969248, 2130969331, 2130969799, 2130969854};
    public static final int[] styleableEUpper = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968648, 2130968705, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968737, 2130968738, 2130968777, 2130968788, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850, 2130968851, 2130968876, 2130968878, 2130968900, 2130968931, 2130968982, 2130968987, 2130968988, 2130968994, 2130968999, 2130969017, 2130969018, 2130969022, 2130969023, 2130969025, 2130969170, 2130969189, 2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969542, 2130969543, 2130969544, 2130969566, 2130969568, 2130969594, 2130969596, 2130969597, 2130969598, 2130969623, 2130969628, 2130969630, 2130969631, 2130969696, 2130969697, 2130969760, 2130969822, 2130969824, 2130969825, 2130969826, 2130969828, 2130969829, 2130969830, 2130969831, 2130969842, 2130969843, 2130969907, 2130969908, 2130969911, 2130969912, 2130969959, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983};
    public static final int[] styleableFUpper = new int[]{2130968646, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969172, 2130969173, 2130969247, 2130969438, 2130969442, 2130969519, 2130969521, 2130969957, 2130969958};
    public static final int[] styleableH0 = new int[]{16843065, 2130969161, 2130969196, 2130969452, 2130969669, 2130969671, 2130969920, 2130969923, 2130969928};
    /**
     * 2130969026 appears in many arrays, among them styleableA, styleableK, styleableI0,
     * styleableK2, styleableU2, styleableK5, styleableG3 and styleableW6, and it is the only entry
     * of styleableJ2. Its position differs from one array to the next, so each array needs its own
     * index constant for it.
     */
    public static final int[] styleableI0 = new int[]{2130968618, 2130968666, 2130969026, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969165, 2130969447, 2130969511, 2130969534, 2130969536, 2130969537, 2130969608};
    public static final int[] styleableJ0 = new int[]{16843072, 2130968906, 2130969213, 2130969635, 2130969643};
    /**
     * styleableN0 and styleableN0Upper are two separate fields with different contents. Their
     * names differ only by the Upper suffix, and both are used exactly as named.
     */
    public static final int[] styleableN0 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130968700, 2130969150, 2130969378, 2130969379, 2130969380, 2130969534, 2130969536, 2130969537, 2130969541, 2130969635, 2130969643, 2130969668};
    public static final int[] styleableL0 = new int[]{2130968627};
    public static final int[] styleableM0 = new int[]{2130969593, 2130969666};
    public static final int[] styleableN0Upper = new int[]{16843071, 16843072, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968922, 2130968923, 2130968925, 2130968926, 2130968928};
    public static final int[] styleableP0 = new int[]{2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770};
    public static final int[] styleableR0 = new int[]{16843016, 2130968774, 2130968775, 2130968776};
    public static final int[] styleableS0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968780, 2130968781, 2130968785, 2130968786, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968804, 2130968805, 2130968806, 2130968808, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969045, 2130969162, 2130969176, 2130969181, 2130969610, 2130969635, 2130969643, 2130969673, 2130969844, 2130969859};
    public static final int[] styleableH1 = new int[]{2130968779, 2130968800, 2130968801, 2130968802, 2130969632, 2130969686, 2130969688};
    public static final int[] styleableP1 = new int[]{2130969197, 2130969199, 2130969200};
    public static final int[] styleableQ1 = new int[]{2130968820, 2130968823};
    public static final int[] styleableT1 = new int[]{2130968821, 2130969416, 2130969633};
    public static final int[] styleableX1 = new int[]{2130968835, 2130968836, 2130968837, 2130968929, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969077, 2130969142, 2130969441, 2130969617, 2130969619, 2130969732, 2130969890, 2130969892, 2130969893, 2130969900, 2130969903, 2130969906};
    public static final int[] styleableW2 = new int[]{2130969261, 2130969262};
    public static final int[] styleableZ2 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969243};
    public static final int[] styleableA2 = new int[]{16843015, 2130968729, 2130968739, 2130968740};
    /**
     * styleableB2 and styleableE2 start with the same thirteen values, up to 16843072. At that
     * point styleableE2 inserts 16843189 and 16843190, so 16843551 is at position 13 in
     * styleableB2 but at position 15 in styleableE2. The next shared values stay two places apart
     * until the two lists differ again.
     */
    public static final int[] styleableB2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968686, 2130968687, 2130968688, 2130968772, 2130968911, 2130968912, 2130969003, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969152, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969321, 2130969326, 2130969502, 2130969503, 2130969550, 2130969558, 2130969564, 2130969588, 2130969589, 2130969590, 2130969931, 2130969933, 2130969935, 2130969964};
    /**
     * styleableC2 shares the long ascending block from 2130969263 upward with styleableB2 and
     * styleableE2, but its platform-range prefix is longer, so the same ids sit at higher
     * positions here than in styleableB2.
     */
    public static final int[] styleableC2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687, 2130968688, 2130968772, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968908, 2130968911, 2130968912, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969152, 2130969255, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969321, 2130969322, 2130969326};
    public static final int[] styleableD2 = new int[]{2130968914, 2130969563};
    public static final int[] styleableE2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968686, 2130968687, 2130968688, 2130968772, 2130968907, 2130968911, 2130968912, 2130968981, 2130969003, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969152, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969321, 2130969326, 2130969502, 2130969503, 2130969550, 2130969558, 2130969564, 2130969590, 2130969933, 2130969935};
    public static final int[] styleableF2 = new int[]{2130969242, 2130969730};
    public static final int[] styleableG2 = new int[]{16842931, 2130969258, 2130969259, 2130969260, 2130969309, 2130969319, 2130969320};
    public static final int[] styleableH2 = new int[]{2130968645, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968963, 2130968964, 2130968965, 2130969449};
    public static final int[] styleableI2 = new int[]{2130968643, 2130968644, 2130968685, 2130968843, 2130969008, 2130969149, 2130969695, 2130969865};
    public static final int[] styleableJ2 = new int[]{2130969026};
    public static final int[] styleableK2 = new int[]{2130968834, 2130969026, 2130969070, 2130969071, 2130969162, 2130969673, 2130969678};
    public static final int[] styleableR2 = new int[]{2130968689, 2130968690};
    public static final int[] styleableU2 = new int[]{16842766, 2130968666, 2130968667, 2130968704, 2130969026, 2130969045, 2130969085, 2130969086, 2130969162, 2130969174, 2130969440, 2130969584, 2130969610, 2130969635, 2130969643, 2130969673, 2130969951};
    public static final int[] styleableV2 = new int[]{2130968689};
    public static final int[] styleableX2 = new int[]{2130969230, 2130969332};
    /**
     * styleableSmallA3 holds seven consecutive values, 2130969132 to 2130969138. Because they are
     * consecutive, position p holds 2130969132 plus p; for p = 4 that is 2130969136.
     */
    public static final int[] styleableSmallA3 = new int[]{2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138};
    public static final int[] styleableSmallB3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969130, 2130969139, 2130969140, 2130969141, 2130969940};
    public static final int[] styleableSmallC3 = new int[]{16843017, 16843264, 2130969144};
    /**
     * styleableSmallH3 equals styleableSmallG3 without its middle entry, so 16842961 is at
     * position 2 in styleableSmallG3 and at position 1 in styleableSmallH3. Using index 2 on the
     * two-entry array throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableSmallG3 = new int[]{16842755, 16842960, 16842961};
    public static final int[] styleableSmallH3 = new int[]{16842755, 16842961};
    public static final int[] styleableSmallI3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableSmallJ3 = new int[]{16843173, 16844052};
    public static final int[] styleableSmallK3 = new int[]{2130968630, 2130968701, 2130968723, 2130968930, 2130968951, 2130969190, 2130969191, 2130969192, 2130969193, 2130969532, 2130969612, 2130969613, 2130969614, 2130969966};
    public static final int[] styleableSmallL3 = new int[]{2130969378, 2130969379, 2130969380, 2130969534, 2130969536, 2130969537, 2130969539, 2130969541};
    public static final int[] styleableSmallM3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968955, 2130969148, 2130969502, 2130969504, 2130969931, 2130969933, 2130969935};
    /**
     * styleableSmallN3 and styleableSmallP3 each have 21 entries and agree on the first 16.
     * styleableSmallP3 then adds 2130969967, while styleableSmallN3 ends with 2130969972, so
     * 2130969968 is at position 16 in styleableSmallN3 and at position 17 in styleableSmallP3.
     */
    public static final int[] styleableSmallN3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968955, 2130969148, 2130969502, 2130969504, 2130969933, 2130969935, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972};
    public static final int[] styleableSmallO3 = new int[]{2130968955, 2130969003, 2130969148, 2130969240, 2130969504, 2130969550, 2130969552, 2130969553, 2130969554, 2130969555, 2130969689, 2130969933};
    public static final int[] styleableSmallP3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968955, 2130969148, 2130969502, 2130969504, 2130969933, 2130969935, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971};
    public static final int[] styleableSmallQ3 = new int[]{2130969148, 2130969504, 2130969505, 2130969506, 2130969522, 2130969524, 2130969525, 2130969937, 2130969938, 2130969939, 2130969961, 2130969962, 2130969963};
    /**
     * styleableSmallR3 has 76 entries, positions 0 to 75. Its block from 2130969263 to 2130969308
     * leaves out 2130969297, which styleableB2 contains, so the entries after that gap sit one
     * place lower here than the same ids do within that block.
     */
    public static final int[] styleableSmallR3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968686, 2130968687, 2130968688, 2130968772, 2130968911, 2130968912, 2130969152, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969321, 2130969326, 2130969439, 2130969444, 2130969451, 2130969455};
    public static final int[] styleableSmallS3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968992, 2130968997, 2130969445, 2130969672};
    public static final int[] styleableSmallT3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableSmallU3 = new int[]{2130969194, 2130969198};
    public static final int[] styleableSmallV3 = new int[]{16843436, 16843437};
    public static final int[] styleableSmallW3 = new int[]{2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
    public static final int[] styleableSmallX3 = new int[]{2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393};
    public static final int[] styleableSmallY3 = new int[]{16843296, 16843916, 2130969016, 2130969681, 2130969682, 2130969683, 2130969684};
    /**
     * styleableG3 has 22 entries in ascending order: six from the lower numeric range followed by
     * sixteen from the higher one, so valid indices run from 0 to 21.
     */
    public static final int[] styleableG3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968939, 2130969026, 2130969175, 2130969177, 2130969178, 2130969179, 2130969182, 2130969183, 2130969610, 2130969635, 2130969643, 2130969734, 2130969735, 2130969905};
    public static final int[] styleableSmallB4 = new int[]{16842766, 2130968778, 2130969632, 2130969688};
    public static final int[] styleableSmallG4 = new int[]{16843277, 2130968666, 2130968968, 2130968969, 2130968970, 2130968971, 2130969518, 2130969595, 2130969985, 2130969986, 2130969987};
    public static final int[] styleableSmallQ4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969211, 2130969223, 2130969224, 2130969231, 2130969232, 2130969237};
    public static final int[] styleableB4 = new int[]{16843237, 2130968755, 2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130969610, 2130969635, 2130969643, 2130969724, 2130969734, 2130969735};
    public static final int[] styleableM4 = new int[]{16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968739, 2130968771, 2130968787, 2130969049, 2130969056, 2130969953};
    public static final int[] styleableX4 = new int[]{2130969725, 2130969726};
    public static final int[] styleableY4 = new int[]{2130968993, 2130968995, 2130968996, 2130968998, 2130969249};
    public static final int[] styleableZ4 = new int[]{2130968739, 2130969953};
    /**
     * styleableSmallC5 holds only the pair 2130969635 and 2130969643. The same pair ends
     * styleableN0, styleableO6, styleableW6 and styleableSmallB6, where it sits at the last two
     * positions instead of 0 and 1.
     */
    public static final int[] styleableSmallC5 = new int[]{2130969635, 2130969643};
    public static final int[] styleableSmallF5 = new int[]{2130969868, 2130969869, 2130969870, 2130969871, 2130969924, 2130969925, 2130969926};
    public static final int[] styleableSmallG5 = new int[]{16843958, 16844159, 2130969331};
    public static final int[] styleableSmallK5 = new int[]{16842804, 16844159, 2130969331};
    public static final int[] styleableSmallO5 = new int[]{2130968666, 2130968822, 2130969241};
    public static final int[] styleableSmallP5 = new int[]{2130969351, 2130969353, 2130969511, 2130969744, 2130969891};
    public static final int[] styleableSmallV5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleableSmallW5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968915, 2130969182, 2130969183, 2130969520, 2130969670, 2130969914};
    public static final int[] styleableSmallX5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969583, 2130969737};
    public static final int[] styleableSmallY5 = new int[]{2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461};
    public static final int[] styleableSmallZ5 = new int[]{2130968633, 2130968636, 2130969003, 2130969501, 2130969503, 2130969550, 2130969588, 2130969589, 2130969590, 2130969933};
    public static final int[] styleableA5 = new int[]{2130969523, 2130969526};
    public static final int[] styleableB5 = new int[]{2130968641, 2130968952, 2130969255, 2130969462, 2130969502, 2130969674};
    public static final int[] styleableC5 = new int[]{2130968972, 2130969256};
    public static final int[] styleableD5 = new int[]{2130969795, 2130969796, 2130969797};
    public static final int[] styleableE5 = new int[]{16843093, 16843097, 16843173, 2130969377, 2130969635};
    public static final int[] styleableK5 = new int[]{2130968614, 2130968666, 2130969026, 2130969209, 2130969210, 2130969215, 2130969216, 2130969220, 2130969221, 2130969222, 2130969234, 2130969235, 2130969236, 2130969237, 2130969246, 2130969446};
    public static final int[] styleableSmallB6 = new int[]{2130969155, 2130969218, 2130969448, 2130969534, 2130969539, 2130969541, 2130969635, 2130969643};
    public static final int[] styleableSmallC6 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968707, 2130968995, 2130968996, 2130969014, 2130969026, 2130969155, 2130969210, 2130969212, 2130969214, 2130969215, 2130969216, 2130969217, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969233, 2130969235, 2130969237, 2130969238, 2130969446, 2130969635, 2130969643, 2130969738, 2130969739, 2130969740, 2130969741, 2130969915};
    public static final int[] styleableSmallD6 = new int[]{2130968819, 2130969794};
    public static final int[] styleableSmallE6 = new int[]{2130968647, 2130969000, 2130969001, 2130969002, 2130969330, 2130969435, 2130969443, 2130969507, 2130969516, 2130969528, 2130969611, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969916, 2130969917, 2130969918};
    public static final int[] styleableSmallF6 = new int[]{16843126, 16843465, 2130969531};
    public static final int[] styleableSmallG6 = new int[]{2130969721};
    public static final int[] styleableSmallH6 = new int[]{16842972, 16843551, 2130969297, 2130969502, 2130969964};
    public static final int[] styleableSmallI6 = new int[]{2130969416};
    public static final int[] styleableSmallK6 = new int[]{2130969453, 2130969956};
    public static final int[] styleableSmallL6 = new int[]{2130969533, 2130969540};
    public static final int[] styleableSmallM6 = new int[]{16842948, 16842987, 16842993, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969257, 2130969609, 2130969694, 2130969712};
    public static final int[] styleableSmallO6 = new int[]{2130969203};
    public static final int[] styleableSmallP6 = new int[]{2130968696};
    public static final int[] styleableSmallR6 = new int[]{16842804, 16843087, 16843088, 2130968666, 2130968973, 2130968975, 2130969026, 2130969143, 2130969163, 2130969511, 2130969734, 2130969735, 2130969889};
    public static final int[] styleableSmallS6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635, 2130968649, 2130968656, 2130968666, 2130968824, 2130968905, 2130968974, 2130969151, 2130969155, 2130969163, 2130969184, 2130969254, 2130969591, 2130969592, 2130969620, 2130969621, 2130969622, 2130969742, 2130969751, 2130969952, 2130969965};
    public static final int[] styleableSmallT6 = new int[]{2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
    public static final int[] styleableE6Upper = new int[]{2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130969635, 2130969643, 2130969734, 2130969735};
    public static final int[] styleableO6 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968691, 2130968933, 2130969635, 2130969643};
    public static final int[] styleableU6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969153, 2130969154, 2130969244, 2130969245, 2130969454, 2130969866, 2130969867, 2130969872, 2130969873, 2130969874, 2130969878, 2130969879, 2130969880, 2130969884, 2130969885, 2130969886, 2130969920, 2130969921, 2130969922, 2130969927};
    public static final int[] styleableV6 = new int[]{2130969691, 2130969692, 2130969693};
    public static final int[] styleableW6 = new int[]{16843039, 2130968612, 2130968638, 2130968663, 2130968666, 2130968667, 2130969026, 2130969436, 2130969635, 2130969643};
    public static final int[] styleableSmallH7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969567};
    public static final int[] styleableSmallI7 = new int[]{16842960, 2130968913};
    public static final int[] styleableSmallJ7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableSmallK7 = new int[]{16843161};
    public static final int[] styleableSmallL7 = new int[]{2130968976};
    public static final int[] styleableSmallM7 = new int[]{16843044, 16843045, 16843074, 2130969676, 2130969705, 2130969756, 2130969757, 2130969761, 2130969875, 2130969876, 2130969877, 2130969919, 2130969929, 2130969930};
    /**
     * 2130969953 is the only entry here, and it is also the last entry of styleableM4 and
     * styleableZ4, at positions 10 and 1.
     */
    public static final int[] styleableSmallN7 = new int[]{2130969953};
    public static final int[] styleableSmallO7 = new int[]{16842754, 16842994, 16843087};
    /**
     * styleableSmallP7 has 27 entries. They are consecutive from 2130969764 to 2130969785, then
     * 2130969787 and 2130969788, then 2130969790 to 2130969792, so 2130969786 and 2130969789 are
     * absent. Up to position 21 the value is 2130969764 plus the position; beyond that the gaps
     * break this pattern.
     */
    public static final int[] styleableSmallP7 = new int[]{2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969787, 2130969788, 2130969790, 2130969791, 2130969792};
    public static final int[] styleableSmallQ7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969131, 2130969140, 2130969799, 2130969854};
    public static final int[] styleableE7 = new int[]{2130969849};
    /**
     * styleableG7 has 74 entries, positions 0 to 73. That matches the longest run of index
     * constants, from constSmallA8 at 19 through constZ8 at 72 to constSmallA9 at 73, so that run
     * stays in bounds when used with this array. It skips 62 and 63.
     */
    public static final int[] styleableG7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968953, 2130968954, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969057, 2130969058, 2130969061, 2130969157, 2130969158, 2130969159, 2130969160, 2130969166, 2130969167, 2130969168, 2130969169, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969560, 2130969561, 2130969562, 2130969580, 2130969581, 2130969582, 2130969635, 2130969643, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969748, 2130969749, 2130969750};
    public static final int[] styleableSmallB9 = new int[]{16842804, 2130969043, 2130969044};
    /**
     * 2130968916 through 2130968921 appear here at positions 5 to 10 and in styleableA at
     * positions 3 to 8. The same six ids therefore need indices two higher when read from this
     * array.
     */
    public static final int[] styleableSmallF9 = new int[]{16842927, 16843072, 2130968730, 2130968832, 2130968833, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130969350, 2130969352, 2130969437, 2130969446, 2130969509, 2130969510, 2130969567, 2130969743, 2130969745, 2130969746, 2130969890, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969901, 2130969902};
    public static final int[] styleableSmallG9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968666};
    public static final int[] styleableSmallH9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969931};
    public static final int[] styleableSmallI9 = new int[]{16842960, 2130968655, 2130968909, 2130968910, 2130969020, 2130969256, 2130969499, 2130969550, 2130969713, 2130969932, 2130969934};
    public static final int[] styleableSmallJ9 = new int[]{2130968913, 2130969604, 2130969605, 2130969606, 2130969607};
    public static final int[] styleableSmallK9 = new int[]{16842752, 16842970, 2130969535, 2130969538, 2130969864};
    public static final int[] styleableSmallL9 = new int[]{16842964, 2130968666, 2130968667};
    /**
     * styleableSmallM9 holds a single entry, 16842948, so only index 0 is valid. The same value is
     * the first entry of styleableB2, styleableC2, styleableE2 and styleableSmallR3.
     */
    public static final int[] styleableSmallM9 = new int[]{16842948};
    /**
     * styleableSmallN9 has three entries in ascending order, so indices 0 to 2 are valid.
     * 16842960, its first entry, also appears in styleableI, styleableB2 and styleableSmallG3.
     */
    public static final int[] styleableSmallN9 = new int[]{16842960, 16842994, 16842995};
}
