/*
 * Holds groups of attribute ids as int arrays, styleable01 through styleable41, plus int constants
 * that name positions inside those arrays, so code can read an id as styleableNN[styleableNN_K].
 * There are no methods and no instance state; every member is a static final field, so one copy of
 * each array is shared by all code that uses the class. Each constant's value equals the number
 * after its underscore, and the constants are interleaved across arrays rather than grouped by
 * array, so the name is the only link between a constant and its array. Within every array the ids
 * run in strictly ascending order with no repeats, so the smaller ids, such as 16842804, always
 * come before the larger ones, such as 2130968767.
 */
package app.resources;

/**
 * Declared final and holding only static members, so it acts purely as a namespace and nothing
 * here needs an instance.
 */
public final class StyleableIds {
    // Each styleableNN_K constant is the position K of an attribute inside the array styleableNN.
    public static final int styleable07_21 = 21;
    /**
     * styleable12_12 reads styleable12[12], which is 2130969035. Positions 4 to 11 hold the run
     * 2130969021 to 2130969028, so 2130969035 is the first id after that run.
     */
    public static final int styleable12_12 = 12;
    /**
     * styleable21_4 reads 16843194, the last of the ids 16843191 to 16843194 that styleable21
     * holds at positions 1 to 4. styleable24 holds the same four ids at positions 0 to 3, so one
     * id needs a separate constant for each array it appears in.
     */
    public static final int styleable21_4 = 4;
    /**
     * Like every index constant here, styleable37_7 is a compile-time constant, so Java copies the
     * value 7 into each class that reads it when that class is compiled. After a renumbering,
     * those classes must be recompiled or they keep reading the old position.
     */
    public static final int styleable37_7 = 7;
    public static final int styleable40_16 = 16;
    public static final int styleable04_1 = 1;
    public static final int styleable07_22 = 22;
    public static final int styleable12_13 = 13;
    public static final int styleable21_5 = 5;
    /**
     * styleable26 and styleable27 have identical contents, and styleable26_0 and styleable27_0 are
     * both 0, reading 2130968720. The two initializers still create two separate arrays, so
     * reordering one of them means renumbering only that array's constants.
     */
    public static final int styleable27_0 = 0;
    public static final int styleable37_8 = 8;
    public static final int styleable40_17 = 17;
    public static final int styleable04_2 = 2;
    public static final int styleable07_23 = 23;
    public static final int styleable12_14 = 14;
    public static final int styleable21_6 = 6;
    public static final int styleable27_1 = 1;
    public static final int styleable37_9 = 9;
    public static final int styleable40_18 = 18;
    public static final int styleable04_3 = 3;
    public static final int styleable07_24 = 24;
    public static final int styleable12_15 = 15;
    public static final int styleable21_7 = 7;
    public static final int styleable37_10 = 10;
    public static final int styleable40_19 = 19;
    public static final int styleable04_4 = 4;
    public static final int styleable07_25 = 25;
    public static final int styleable12_16 = 16;
    public static final int styleable21_8 = 8;
    /**
     * styleable28 holds just the pair 2130969580 and 2130969583. The same pair appears in
     * styleable05, styleable07, styleable15, styleable21, styleable25 and styleable40, always
     * adjacent but at different positions, for example styleable40[55] and styleable40[56].
     */
    public static final int styleable28_0 = 0;
    public static final int styleable37_11 = 11;
    public static final int styleable40_20 = 20;
    public static final int styleable04_5 = 5;
    public static final int styleable07_26 = 26;
    public static final int styleable12_17 = 17;
    public static final int styleable21_9 = 9;
    public static final int styleable28_1 = 1;
    public static final int styleable37_12 = 12;
    public static final int styleable40_21 = 21;
    public static final int styleable04_6 = 6;
    public static final int styleable07_27 = 27;
    public static final int styleable12_18 = 18;
    public static final int styleable21_10 = 10;
    public static final int styleable37_13 = 13;
    public static final int styleable40_22 = 22;
    public static final int styleable04_7 = 7;
    public static final int styleable07_28 = 28;
    public static final int styleable12_19 = 19;
    public static final int styleable21_11 = 11;
    /**
     * styleable29 and styleable30 share the ids at positions 1 and 2, which are 16844159 and
     * 2130969312, but differ at position 0. A constant from one of these arrays therefore gives
     * the right id in the other only at positions 1 and 2.
     */
    public static final int styleable29_0 = 0;
    public static final int styleable37_14 = 14;
    public static final int styleable40_23 = 23;
    public static final int styleable04_8 = 8;
    public static final int styleable07_29 = 29;
    public static final int styleable12_20 = 20;
    public static final int styleable21_12 = 12;
    public static final int styleable29_1 = 1;
    public static final int styleable37_15 = 15;
    public static final int styleable40_24 = 24;
    public static final int styleable07_30 = 30;
    public static final int styleable12_21 = 21;
    public static final int styleable21_13 = 13;
    public static final int styleable29_2 = 2;
    public static final int styleable37_16 = 16;
    public static final int styleable40_25 = 25;
    public static final int styleable05_0 = 0;
    public static final int styleable07_31 = 31;
    public static final int styleable12_22 = 22;
    public static final int styleable21_14 = 14;
    public static final int styleable37_17 = 17;
    public static final int styleable40_26 = 26;
    public static final int styleable05_1 = 1;
    public static final int styleable07_32 = 32;
    public static final int styleable21_15 = 15;
    public static final int styleable30_0 = 0;
    public static final int styleable37_18 = 18;
    public static final int styleable40_27 = 27;
    public static final int styleable05_2 = 2;
    public static final int styleable07_33 = 33;
    public static final int styleable13_0 = 0;
    public static final int styleable21_16 = 16;
    public static final int styleable30_1 = 1;
    public static final int styleable37_19 = 19;
    public static final int styleable40_28 = 28;
    public static final int styleable05_3 = 3;
    public static final int styleable07_34 = 34;
    public static final int styleable13_1 = 1;
    /**
     * styleable21_19 reads 2130969640. Positions 17 and 18 of styleable21 hold 2130969580 and
     * 2130969583, and those ids come right before it because the array is in ascending order.
     */
    public static final int styleable21_19 = 19;
    public static final int styleable30_2 = 2;
    public static final int styleable37_20 = 20;
    public static final int styleable40_29 = 29;
    public static final int styleable05_4 = 4;
    public static final int styleable07_35 = 35;
    public static final int styleable21_20 = 20;
    public static final int styleable37_21 = 21;
    public static final int styleable40_30 = 30;
    public static final int styleable05_5 = 5;
    public static final int styleable07_36 = 36;
    public static final int styleable14_0 = 0;
    public static final int styleable31_0 = 0;
    public static final int styleable37_22 = 22;
    public static final int styleable40_31 = 31;
    public static final int styleable05_6 = 6;
    public static final int styleable07_37 = 37;
    public static final int styleable14_1 = 1;
    public static final int styleable22_0 = 0;
    public static final int styleable31_1 = 1;
    public static final int styleable37_23 = 23;
    public static final int styleable40_32 = 32;
    public static final int styleable05_7 = 7;
    /**
     * styleable07_39 reads 2130969596, the element just after the pair 2130969580 and 2130969583
     * at positions 37 and 38.
     */
    public static final int styleable07_39 = 39;
    public static final int styleable22_1 = 1;
    public static final int styleable31_2 = 2;
    public static final int styleable37_24 = 24;
    public static final int styleable40_33 = 33;
    public static final int styleable05_8 = 8;
    public static final int styleable07_40 = 40;
    public static final int styleable15_0 = 0;
    public static final int styleable22_2 = 2;
    public static final int styleable37_25 = 25;
    public static final int styleable40_34 = 34;
    public static final int styleable05_9 = 9;
    public static final int styleable07_41 = 41;
    public static final int styleable15_1 = 1;
    public static final int styleable32_0 = 0;
    public static final int styleable40_35 = 35;
    public static final int styleable05_10 = 10;
    public static final int styleable15_2 = 2;
    /**
     * styleable23_1 reads 2130968933, the first of the four consecutive ids 2130968933 to
     * 2130968936 held at positions 1 to 4.
     */
    public static final int styleable23_1 = 1;
    public static final int styleable38_0 = 0;
    public static final int styleable40_36 = 36;
    public static final int styleable05_11 = 11;
    public static final int styleable08_0 = 0;
    public static final int styleable15_3 = 3;
    public static final int styleable23_2 = 2;
    public static final int styleable33_0 = 0;
    public static final int styleable38_1 = 1;
    public static final int styleable40_37 = 37;
    public static final int styleable05_12 = 12;
    public static final int styleable08_1 = 1;
    public static final int styleable15_4 = 4;
    public static final int styleable23_3 = 3;
    public static final int styleable38_2 = 2;
    public static final int styleable40_38 = 38;
    public static final int styleable05_13 = 13;
    public static final int styleable08_2 = 2;
    public static final int styleable15_5 = 5;
    public static final int styleable23_4 = 4;
    public static final int styleable34_0 = 0;
    public static final int styleable38_3 = 3;
    public static final int styleable40_39 = 39;
    public static final int styleable05_14 = 14;
    public static final int styleable08_3 = 3;
    public static final int styleable15_6 = 6;
    public static final int styleable23_6 = 6;
    public static final int styleable34_1 = 1;
    public static final int styleable38_4 = 4;
    public static final int styleable40_40 = 40;
    public static final int styleable05_15 = 15;
    public static final int styleable08_4 = 4;
    public static final int styleable15_7 = 7;
    public static final int styleable23_7 = 7;
    public static final int styleable34_2 = 2;
    public static final int styleable38_5 = 5;
    public static final int styleable40_41 = 41;
    public static final int styleable05_16 = 16;
    public static final int styleable08_5 = 5;
    public static final int styleable15_8 = 8;
    public static final int styleable23_8 = 8;
    public static final int styleable34_3 = 3;
    public static final int styleable38_6 = 6;
    public static final int styleable40_42 = 42;
    /**
     * styleable01_0 reads 16842964, which is also styleable21[0]. A constant's value depends on
     * its own array's order, not on the id it reads.
     */
    public static final int styleable01_0 = 0;
    public static final int styleable05_17 = 17;
    public static final int styleable08_6 = 6;
    public static final int styleable15_9 = 9;
    public static final int styleable23_9 = 9;
    public static final int styleable34_4 = 4;
    public static final int styleable38_7 = 7;
    public static final int styleable40_43 = 43;
    public static final int styleable01_1 = 1;
    public static final int styleable15_10 = 10;
    public static final int styleable34_5 = 5;
    public static final int styleable38_8 = 8;
    public static final int styleable40_44 = 44;
    public static final int styleable01_2 = 2;
    /**
     * styleable06_3 reads styleable06[3], which is 2130968735. Positions 0 and 1 hold 16843071 and
     * 16843072, and position 2 holds 2130968734.
     */
    public static final int styleable06_3 = 3;
    public static final int styleable09_0 = 0;
    public static final int styleable15_11 = 11;
    public static final int styleable24_0 = 0;
    public static final int styleable34_6 = 6;
    public static final int styleable38_9 = 9;
    public static final int styleable40_45 = 45;
    public static final int styleable01_3 = 3;
    public static final int styleable09_1 = 1;
    public static final int styleable15_12 = 12;
    public static final int styleable24_1 = 1;
    public static final int styleable34_7 = 7;
    public static final int styleable38_10 = 10;
    public static final int styleable40_46 = 46;
    public static final int styleable01_4 = 4;
    public static final int styleable07_0 = 0;
    public static final int styleable09_2 = 2;
    /**
     * styleable15_15 reads 2130969596, the same id that styleable07_39 reads. So the same id is
     * read as styleable15[15] and as styleable07[39].
     */
    public static final int styleable15_15 = 15;
    public static final int styleable24_2 = 2;
    public static final int styleable34_8 = 8;
    /**
     * styleable38_12 reads 2130969080. Positions 0 to 11 hold the twelve smaller ids that start
     * with 16842901, so this is the first of the larger ids in styleable38.
     */
    public static final int styleable38_12 = 12;
    public static final int styleable40_47 = 47;
    public static final int styleable01_5 = 5;
    public static final int styleable07_1 = 1;
    public static final int styleable15_16 = 16;
    public static final int styleable24_3 = 3;
    public static final int styleable34_9 = 9;
    public static final int styleable38_14 = 14;
    public static final int styleable40_48 = 48;
    public static final int styleable01_6 = 6;
    public static final int styleable07_2 = 2;
    public static final int styleable10_0 = 0;
    public static final int styleable24_4 = 4;
    public static final int styleable40_49 = 49;
    public static final int styleable01_7 = 7;
    public static final int styleable07_3 = 3;
    public static final int styleable10_1 = 1;
    public static final int styleable16_0 = 0;
    public static final int styleable24_5 = 5;
    public static final int styleable35_0 = 0;
    public static final int styleable39_0 = 0;
    public static final int styleable40_50 = 50;
    public static final int styleable07_4 = 4;
    public static final int styleable24_6 = 6;
    public static final int styleable35_1 = 1;
    public static final int styleable40_51 = 51;
    public static final int styleable02_0 = 0;
    public static final int styleable07_5 = 5;
    public static final int styleable11_0 = 0;
    public static final int styleable17_0 = 0;
    public static final int styleable24_7 = 7;
    public static final int styleable35_2 = 2;
    /**
     * styleable40_0 reads 16842766, which is also the first element of styleable15.
     */
    public static final int styleable40_0 = 0;
    public static final int styleable40_52 = 52;
    public static final int styleable02_1 = 1;
    public static final int styleable07_6 = 6;
    public static final int styleable11_1 = 1;
    public static final int styleable17_1 = 1;
    public static final int styleable24_8 = 8;
    public static final int styleable35_3 = 3;
    public static final int styleable40_1 = 1;
    public static final int styleable40_53 = 53;
    public static final int styleable02_2 = 2;
    public static final int styleable07_7 = 7;
    public static final int styleable11_2 = 2;
    public static final int styleable24_9 = 9;
    public static final int styleable35_4 = 4;
    public static final int styleable40_2 = 2;
    public static final int styleable40_54 = 54;
    public static final int styleable07_8 = 8;
    public static final int styleable18_0 = 0;
    public static final int styleable35_5 = 5;
    public static final int styleable40_3 = 3;
    /**
     * styleable40_57 reads 2130969625, the first id after the pair 2130969580 and 2130969583 held
     * at positions 55 and 56 of styleable40.
     */
    public static final int styleable40_57 = 57;
    public static final int styleable03_0 = 0;
    public static final int styleable07_9 = 9;
    public static final int styleable12_0 = 0;
    public static final int styleable18_1 = 1;
    public static final int styleable25_0 = 0;
    public static final int styleable35_6 = 6;
    public static final int styleable40_4 = 4;
    public static final int styleable40_58 = 58;
    public static final int styleable03_1 = 1;
    public static final int styleable07_10 = 10;
    public static final int styleable12_1 = 1;
    public static final int styleable18_2 = 2;
    public static final int styleable25_1 = 1;
    public static final int styleable35_7 = 7;
    public static final int styleable40_5 = 5;
    public static final int styleable40_59 = 59;
    public static final int styleable03_2 = 2;
    public static final int styleable07_11 = 11;
    public static final int styleable12_2 = 2;
    public static final int styleable25_2 = 2;
    public static final int styleable40_6 = 6;
    public static final int styleable40_60 = 60;
    public static final int styleable03_3 = 3;
    public static final int styleable07_12 = 12;
    public static final int styleable12_3 = 3;
    public static final int styleable19_0 = 0;
    public static final int styleable25_3 = 3;
    public static final int styleable36_0 = 0;
    public static final int styleable40_7 = 7;
    public static final int styleable40_61 = 61;
    public static final int styleable03_4 = 4;
    public static final int styleable07_13 = 13;
    public static final int styleable12_4 = 4;
    public static final int styleable19_1 = 1;
    public static final int styleable25_4 = 4;
    public static final int styleable40_8 = 8;
    public static final int styleable40_62 = 62;
    public static final int styleable03_5 = 5;
    public static final int styleable07_14 = 14;
    public static final int styleable12_5 = 5;
    public static final int styleable25_5 = 5;
    /**
     * styleable37_0 reads 2130969668, the start of a run in which position K holds 2130969668 + K,
     * for K up to 21.
     */
    public static final int styleable37_0 = 0;
    public static final int styleable40_9 = 9;
    public static final int styleable40_63 = 63;
    public static final int styleable03_6 = 6;
    public static final int styleable07_15 = 15;
    public static final int styleable12_6 = 6;
    public static final int styleable20_0 = 0;
    public static final int styleable25_6 = 6;
    public static final int styleable37_1 = 1;
    public static final int styleable40_10 = 10;
    public static final int styleable40_64 = 64;
    public static final int styleable03_7 = 7;
    public static final int styleable07_16 = 16;
    public static final int styleable12_7 = 7;
    public static final int styleable25_10 = 10;
    public static final int styleable37_2 = 2;
    public static final int styleable40_11 = 11;
    public static final int styleable03_8 = 8;
    public static final int styleable07_17 = 17;
    public static final int styleable12_8 = 8;
    public static final int styleable21_0 = 0;
    public static final int styleable25_11 = 11;
    public static final int styleable37_3 = 3;
    public static final int styleable40_12 = 12;
    /**
     * styleable41_0 reads 16842804, the smallest id in styleable41. The same id is also the first
     * element of styleable07 and of styleable30.
     */
    public static final int styleable41_0 = 0;
    public static final int styleable03_9 = 9;
    public static final int styleable07_18 = 18;
    public static final int styleable12_9 = 9;
    public static final int styleable21_1 = 1;
    public static final int styleable37_4 = 4;
    public static final int styleable40_13 = 13;
    public static final int styleable41_1 = 1;
    public static final int styleable03_10 = 10;
    public static final int styleable07_19 = 19;
    public static final int styleable12_10 = 10;
    public static final int styleable21_2 = 2;
    public static final int styleable26_0 = 0;
    public static final int styleable37_5 = 5;
    public static final int styleable40_14 = 14;
    public static final int styleable41_2 = 2;
    public static final int styleable03_11 = 11;
    public static final int styleable07_20 = 20;
    public static final int styleable12_11 = 11;
    public static final int styleable21_3 = 3;
    public static final int styleable26_1 = 1;
    public static final int styleable37_6 = 6;
    public static final int styleable40_15 = 15;
    /**
     * Every index constant must stay below its array's length. styleable01 has 8 elements, so only
     * positions 0 to 7 are valid, and indexing it with 8 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable01 = {16842964, 16843919, 16844096, 2130968989, 2130969019, 2130969309, 2130969310, 2130969637};
    public static final int[] styleable02 = {2130969305, 2130969306, 2130969307};
    /**
     * styleable03 has 12 elements, so positions 0 to 11 are valid. styleable03_11 reads
     * 2130969856, the largest id in the array.
     */
    public static final int[] styleable03 = {2130968650, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667, 2130969150, 2130969151, 2130969385, 2130969458, 2130969855, 2130969856};
    public static final int[] styleable04 = {16843065, 2130969140, 2130969178, 2130969400, 2130969590, 2130969593, 2130969820, 2130969823, 2130969825};
    /**
     * styleable05 has 19 elements. Its ids include runs with gaps, such as 2130968674 to
     * 2130968678 at positions 4 to 8 and then 2130968680 at position 9, so the id at a position
     * cannot be found from a neighbour by counting.
     */
    public static final int[] styleable05 = {16843039, 16843040, 16843840, 2130968660, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969128, 2130969473, 2130969475, 2130969476, 2130969479, 2130969580, 2130969583};
    public static final int[] styleable06 = {16843071, 16843072, 2130968734, 2130968735, 2130968736, 2130968740, 2130968741, 2130968744, 2130968887, 2130968888, 2130968890, 2130968891, 2130968893};
    /**
     * styleable07 has 42 elements. Tracing styleable07_21: positions 0 to 6 hold the seven smaller
     * ids, positions 7 to 20 hold 2130968767 up to 2130968784, and position 21 holds 2130968789.
     * Inserting an id ahead of position 21 would make styleable07_21 read what is now at position
     * 20, unless every later constant is raised by one.
     */
    public static final int[] styleable07 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968767, 2130968768, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130969005, 2130969141, 2130969154, 2130969162, 2130969554, 2130969580, 2130969583, 2130969596, 2130969749, 2130969767};
    public static final int[] styleable08 = {2130968766, 2130968785, 2130968786, 2130968787, 2130969577, 2130969603, 2130969605};
    public static final int[] styleable09 = {2130969179, 2130969181, 2130969182};
    public static final int[] styleable10 = {2130968804, 2130968807};
    public static final int[] styleable11 = {2130968805, 2130969373, 2130969578};
    /**
     * styleable12 has 23 elements, so styleable12_22 reads its last id, 2130969806.
     */
    public static final int[] styleable12 = {2130968819, 2130968820, 2130968821, 2130968894, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969035, 2130969091, 2130969388, 2130969562, 2130969564, 2130969638, 2130969792, 2130969794, 2130969795, 2130969802, 2130969806};
    public static final int[] styleable13 = {2130969243, 2130969244};
    public static final int[] styleable14 = {2130968672, 2130968673};
    /**
     * styleable15 has 17 elements and starts with 16842766, the same first id as styleable40.
     */
    public static final int[] styleable15 = {16842766, 2130968660, 2130968661, 2130968686, 2130968989, 2130969005, 2130969041, 2130969042, 2130969141, 2130969152, 2130969387, 2130969525, 2130969554, 2130969580, 2130969583, 2130969596, 2130969850};
    public static final int[] styleable16 = {2130968672};
    public static final int[] styleable17 = {2130969214, 2130969313};
    public static final int[] styleable18 = {16843017, 16843264, 2130969092};
    public static final int[] styleable19 = {2130969176, 2130969180};
    /**
     * styleable20 has a single element, so 0 is its only valid index and styleable20_0 reads
     * 16843296.
     */
    public static final int[] styleable20 = {16843296};
    public static final int[] styleable21 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968903, 2130968989, 2130969153, 2130969155, 2130969159, 2130969160, 2130969163, 2130969164, 2130969554, 2130969580, 2130969583, 2130969640, 2130969641};
    public static final int[] styleable22 = {2130968765, 2130969577, 2130969605};
    /**
     * styleable23 has 10 elements. Its last three, 2130969883 to 2130969885, sit at positions 7 to
     * 9 and are read by styleable23_7 to styleable23_9.
     */
    public static final int[] styleable23 = {16843277, 2130968933, 2130968934, 2130968935, 2130968936, 2130969454, 2130969539, 2130969883, 2130969884, 2130969885};
    public static final int[] styleable24 = {16843191, 16843192, 16843193, 16843194, 2130969193, 2130969206, 2130969207, 2130969215, 2130969216, 2130969220};
    /**
     * styleable25 has 12 elements, and styleable25_10 and styleable25_11 read its final two ids,
     * 2130969640 and 2130969641.
     */
    public static final int[] styleable25 = {16843237, 2130968737, 2130968767, 2130968769, 2130968770, 2130968771, 2130969554, 2130969580, 2130969583, 2130969633, 2130969640, 2130969641};
    public static final int[] styleable26 = {2130968720, 2130969851};
    /**
     * styleable27 has the same two ids in the same order as styleable26.
     */
    public static final int[] styleable27 = {2130968720, 2130969851};
    public static final int[] styleable28 = {2130969580, 2130969583};
    public static final int[] styleable29 = {16843958, 16844159, 2130969312};
    public static final int[] styleable30 = {16842804, 16844159, 2130969312};
    public static final int[] styleable31 = {2130969446, 2130969649, 2130969793};
    public static final int[] styleable32 = {2130969373};
    public static final int[] styleable33 = {2130968679};
    /**
     * styleable34 has 10 elements. The run breaks after 2130968902 at position 4, so styleable34_5
     * reads 2130968904 and not 2130968903.
     */
    public static final int[] styleable34 = {2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908};
    public static final int[] styleable35 = {16843039, 2130968613, 2130968632, 2130968656, 2130968660, 2130968661, 2130968989, 2130969383};
    public static final int[] styleable36 = {2130969851};
    /**
     * styleable37 has 26 elements. Position K holds 2130969668 + K only up to K = 21. After that
     * the ids skip, so styleable37_22 reads 2130969691, and positions 23 to 25 read 2130969693 to
     * 2130969695.
     */
    public static final int[] styleable37 = {2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969691, 2130969693, 2130969694, 2130969695};
    /**
     * styleable38 has 16 elements. styleable38_14 reads 2130969701, the second-to-last id.
     */
    public static final int[] styleable38 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969080, 2130969089, 2130969701, 2130969759};
    public static final int[] styleable39 = {2130969754};
    /**
     * styleable40 is the largest array, with 65 elements, so valid positions run from 0 to 64.
     * styleable40_64 reads its last id, 2130969655, and the five smaller ids at positions 0 to 4
     * come first because of the ascending order.
     */
    public static final int[] styleable40 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969020, 2130969136, 2130969137, 2130969138, 2130969139, 2130969144, 2130969145, 2130969146, 2130969147, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969497, 2130969498, 2130969499, 2130969521, 2130969522, 2130969523, 2130969580, 2130969583, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969653, 2130969654, 2130969655};
    /**
     * styleable41 has 3 elements, read by styleable41_0 to styleable41_2, and ends with
     * 2130969004.
     */
    public static final int[] styleable41 = {16842804, 2130969003, 2130969004};
}
