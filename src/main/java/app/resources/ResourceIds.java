/*
 * Holds fixed integer tables and named positions into them. Each STYLEABLE_n array is a constant
 * sequence of int values, and each STYLEABLE_n_INDEX_k constant lets callers read STYLEABLE_n[k]
 * by name instead of by a bare number. Nothing here runs at call time: the class has only static
 * members, so everything is reached through the class name. The index constants are compile-time
 * constants, so the compiler copies their values into calling code. An index and the array it
 * points into must therefore be kept in step by hand whenever either one changes.
 */
package app.resources;

/**
 * Declared abstract so it cannot be created with new; it carries no instance state, and every
 * member is static.
 */
public abstract class ResourceIds {

    // Each STYLEABLE_n_INDEX_k is the position k within the attribute array STYLEABLE_n.

    public static final int STYLEABLE_5_INDEX_2 = 2;
    /**
     * The order of these declarations has no effect, because each is a literal static final int
     * and so a compile-time constant. They can be regrouped or extended without changing any value
     * a caller sees.
     */
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_3 = 3;
    public static final int STYLEABLE_30_INDEX_11 = 11;
    public static final int STYLEABLE_5_INDEX_3 = 3;
    /**
     * STYLEABLE_13 is laid out eight values per row, so position 86 falls in the eleventh row at
     * its seventh slot: STYLEABLE_13[86] is 2130903921.
     */
    public static final int STYLEABLE_13_INDEX_86 = 86;
    public static final int STYLEABLE_21_INDEX_4 = 4;
    public static final int STYLEABLE_30_INDEX_12 = 12;
    public static final int STYLEABLE_5_INDEX_4 = 4;
    /**
     * STYLEABLE_13 holds 127 values, so its named positions 116 through 126 reach up to the last
     * valid slot; STYLEABLE_13[126] is 2130904295.
     */
    public static final int STYLEABLE_13_INDEX_116 = 116;
    public static final int STYLEABLE_21_INDEX_5 = 5;
    public static final int STYLEABLE_30_INDEX_13 = 13;
    public static final int STYLEABLE_5_INDEX_5 = 5;
    public static final int STYLEABLE_13_INDEX_117 = 117;
    public static final int STYLEABLE_30_INDEX_14 = 14;
    public static final int STYLEABLE_13_INDEX_118 = 118;
    /**
     * STYLEABLE_22 has 23 values, and every position from 0 to 22 gets a constant in this class;
     * STYLEABLE_22[22] is 2130904230.
     */
    public static final int STYLEABLE_22_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_15 = 15;
    public static final int STYLEABLE_13_INDEX_119 = 119;
    public static final int STYLEABLE_22_INDEX_1 = 1;
    /**
     * STYLEABLE_7 has eight values, and constants 0 through 7 name each of them, so
     * STYLEABLE_7_INDEX_7 reads its last entry, 2130904030.
     */
    public static final int STYLEABLE_7_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_120 = 120;
    public static final int STYLEABLE_22_INDEX_2 = 2;
    /**
     * STYLEABLE_31 holds 30 values, and its constants name position 0 and positions 2 through 29.
     * Position 1, which holds 16843072, has no named constant and can be read only with a literal
     * index.
     */
    public static final int STYLEABLE_31_INDEX_0 = 0;
    public static final int STYLEABLE_7_INDEX_1 = 1;
    public static final int STYLEABLE_13_INDEX_121 = 121;
    public static final int STYLEABLE_22_INDEX_3 = 3;
    public static final int STYLEABLE_31_INDEX_2 = 2;
    public static final int STYLEABLE_7_INDEX_2 = 2;
    public static final int STYLEABLE_13_INDEX_122 = 122;
    public static final int STYLEABLE_22_INDEX_4 = 4;
    public static final int STYLEABLE_31_INDEX_3 = 3;
    public static final int STYLEABLE_7_INDEX_3 = 3;
    public static final int STYLEABLE_13_INDEX_123 = 123;
    public static final int STYLEABLE_22_INDEX_5 = 5;
    public static final int STYLEABLE_31_INDEX_4 = 4;
    public static final int STYLEABLE_7_INDEX_4 = 4;
    public static final int STYLEABLE_13_INDEX_124 = 124;
    public static final int STYLEABLE_22_INDEX_6 = 6;
    public static final int STYLEABLE_31_INDEX_5 = 5;
    public static final int STYLEABLE_7_INDEX_5 = 5;
    public static final int STYLEABLE_13_INDEX_125 = 125;
    public static final int STYLEABLE_22_INDEX_7 = 7;
    public static final int STYLEABLE_31_INDEX_6 = 6;
    public static final int STYLEABLE_7_INDEX_6 = 6;
    public static final int STYLEABLE_13_INDEX_126 = 126;
    public static final int STYLEABLE_22_INDEX_8 = 8;
    public static final int STYLEABLE_31_INDEX_7 = 7;
    public static final int STYLEABLE_7_INDEX_7 = 7;
    public static final int STYLEABLE_22_INDEX_9 = 9;
    public static final int STYLEABLE_31_INDEX_8 = 8;
    /**
     * STYLEABLE_14 holds a single value, so 0 is its only in-range position.
     */
    public static final int STYLEABLE_14_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_10 = 10;
    public static final int STYLEABLE_31_INDEX_9 = 9;
    public static final int STYLEABLE_22_INDEX_11 = 11;
    public static final int STYLEABLE_31_INDEX_10 = 10;
    /**
     * The constants for STYLEABLE_9 start at 1. Its four values make 1 to 3 the in-range positions
     * after the first; STYLEABLE_9[3] is 2130904204.
     */
    public static final int STYLEABLE_9_INDEX_1 = 1;
    public static final int STYLEABLE_15_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_12 = 12;
    public static final int STYLEABLE_31_INDEX_11 = 11;
    public static final int STYLEABLE_9_INDEX_2 = 2;
    public static final int STYLEABLE_15_INDEX_1 = 1;
    public static final int STYLEABLE_22_INDEX_13 = 13;
    public static final int STYLEABLE_31_INDEX_12 = 12;
    public static final int STYLEABLE_9_INDEX_3 = 3;
    public static final int STYLEABLE_15_INDEX_2 = 2;
    public static final int STYLEABLE_22_INDEX_14 = 14;
    public static final int STYLEABLE_31_INDEX_13 = 13;
    public static final int STYLEABLE_15_INDEX_3 = 3;
    public static final int STYLEABLE_22_INDEX_15 = 15;
    public static final int STYLEABLE_31_INDEX_14 = 14;
    public static final int STYLEABLE_10_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_16 = 16;
    public static final int STYLEABLE_31_INDEX_15 = 15;
    public static final int STYLEABLE_10_INDEX_1 = 1;
    public static final int STYLEABLE_16_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_17 = 17;
    public static final int STYLEABLE_31_INDEX_16 = 16;
    public static final int STYLEABLE_10_INDEX_2 = 2;
    public static final int STYLEABLE_16_INDEX_1 = 1;
    public static final int STYLEABLE_22_INDEX_18 = 18;
    public static final int STYLEABLE_31_INDEX_17 = 17;
    public static final int STYLEABLE_10_INDEX_3 = 3;
    public static final int STYLEABLE_16_INDEX_2 = 2;
    public static final int STYLEABLE_22_INDEX_19 = 19;
    public static final int STYLEABLE_31_INDEX_18 = 18;
    public static final int STYLEABLE_16_INDEX_3 = 3;
    public static final int STYLEABLE_22_INDEX_20 = 20;
    public static final int STYLEABLE_31_INDEX_19 = 19;
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_21 = 21;
    public static final int STYLEABLE_31_INDEX_20 = 20;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_17_INDEX_0 = 0;
    public static final int STYLEABLE_22_INDEX_22 = 22;
    public static final int STYLEABLE_31_INDEX_21 = 21;
    /**
     * The named positions of STYLEABLE_1 are scattered rather than contiguous: 0 to 3, 7, 9, 10,
     * 12 to 15, 17, 20, 22 and 25 to 28. With 29 values, 28 is its last slot, and STYLEABLE_1[28]
     * is 2130904220.
     */
    public static final int STYLEABLE_1_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_17_INDEX_1 = 1;
    public static final int STYLEABLE_31_INDEX_22 = 22;
    public static final int STYLEABLE_1_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_17_INDEX_2 = 2;
    /**
     * STYLEABLE_23 has nine values, of which positions 1, 5, 7 and 8 are named; STYLEABLE_23[8] is
     * its last entry, 2130904069.
     */
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_31_INDEX_23 = 23;
    public static final int STYLEABLE_1_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_17_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_31_INDEX_24 = 24;
    public static final int STYLEABLE_1_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_17_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_31_INDEX_25 = 25;
    public static final int STYLEABLE_1_INDEX_7 = 7;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_17_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_31_INDEX_26 = 26;
    public static final int STYLEABLE_1_INDEX_9 = 9;
    public static final int STYLEABLE_17_INDEX_6 = 6;
    public static final int STYLEABLE_31_INDEX_27 = 27;
    public static final int STYLEABLE_1_INDEX_10 = 10;
    /**
     * STYLEABLE_12 has 22 values, with named positions 1 through 15, 18 and 19. For example,
     * STYLEABLE_12[18] is 2130903658.
     */
    public static final int STYLEABLE_12_INDEX_1 = 1;
    public static final int STYLEABLE_17_INDEX_7 = 7;
    /**
     * STYLEABLE_24 has three values, and only positions 0 and 2 are named.
     */
    public static final int STYLEABLE_24_INDEX_0 = 0;
    public static final int STYLEABLE_31_INDEX_28 = 28;
    public static final int STYLEABLE_1_INDEX_12 = 12;
    public static final int STYLEABLE_12_INDEX_2 = 2;
    public static final int STYLEABLE_24_INDEX_2 = 2;
    public static final int STYLEABLE_31_INDEX_29 = 29;
    public static final int STYLEABLE_1_INDEX_13 = 13;
    public static final int STYLEABLE_12_INDEX_3 = 3;
    public static final int STYLEABLE_18_INDEX_0 = 0;
    public static final int STYLEABLE_1_INDEX_14 = 14;
    public static final int STYLEABLE_12_INDEX_4 = 4;
    public static final int STYLEABLE_18_INDEX_1 = 1;
    /**
     * STYLEABLE_32 has five values, and only its first and last positions are named;
     * STYLEABLE_32[4] is 2130904177.
     */
    public static final int STYLEABLE_32_INDEX_0 = 0;
    public static final int STYLEABLE_1_INDEX_15 = 15;
    public static final int STYLEABLE_12_INDEX_5 = 5;
    public static final int STYLEABLE_18_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_32_INDEX_4 = 4;
    public static final int STYLEABLE_1_INDEX_17 = 17;
    public static final int STYLEABLE_12_INDEX_6 = 6;
    public static final int STYLEABLE_18_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_1_INDEX_20 = 20;
    public static final int STYLEABLE_12_INDEX_7 = 7;
    public static final int STYLEABLE_18_INDEX_4 = 4;
    public static final int STYLEABLE_33_INDEX_0 = 0;
    public static final int STYLEABLE_1_INDEX_22 = 22;
    public static final int STYLEABLE_12_INDEX_8 = 8;
    public static final int STYLEABLE_18_INDEX_5 = 5;
    public static final int STYLEABLE_33_INDEX_1 = 1;
    public static final int STYLEABLE_1_INDEX_25 = 25;
    public static final int STYLEABLE_12_INDEX_9 = 9;
    public static final int STYLEABLE_18_INDEX_6 = 6;
    public static final int STYLEABLE_28_INDEX_0 = 0;
    public static final int STYLEABLE_33_INDEX_2 = 2;
    public static final int STYLEABLE_1_INDEX_26 = 26;
    public static final int STYLEABLE_12_INDEX_10 = 10;
    public static final int STYLEABLE_18_INDEX_7 = 7;
    public static final int STYLEABLE_28_INDEX_1 = 1;
    public static final int STYLEABLE_1_INDEX_27 = 27;
    public static final int STYLEABLE_12_INDEX_11 = 11;
    public static final int STYLEABLE_18_INDEX_8 = 8;
    public static final int STYLEABLE_28_INDEX_2 = 2;
    public static final int STYLEABLE_34_INDEX_0 = 0;
    public static final int STYLEABLE_1_INDEX_28 = 28;
    public static final int STYLEABLE_12_INDEX_12 = 12;
    public static final int STYLEABLE_28_INDEX_3 = 3;
    public static final int STYLEABLE_34_INDEX_1 = 1;
    public static final int STYLEABLE_12_INDEX_13 = 13;
    public static final int STYLEABLE_28_INDEX_4 = 4;
    public static final int STYLEABLE_34_INDEX_2 = 2;
    /**
     * STYLEABLE_2, STYLEABLE_3 and STYLEABLE_14 each hold a single value, so index 0 is the only
     * valid read on each.
     */
    public static final int STYLEABLE_2_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_14 = 14;
    public static final int STYLEABLE_20_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_15 = 15;
    public static final int STYLEABLE_20_INDEX_1 = 1;
    public static final int STYLEABLE_3_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_18 = 18;
    /**
     * STYLEABLE_30 holds 16 values, with named positions 0 to 2 and 10 to 15. STYLEABLE_30[15] is
     * 2130904175.
     */
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_12_INDEX_19 = 19;
    public static final int STYLEABLE_21_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * STYLEABLE_5 has six values, and every position except 1 is named here.
     */
    public static final int STYLEABLE_5_INDEX_0 = 0;
    /**
     * Of the 127 positions in STYLEABLE_13, the class names 0, 1, 86 and 116 through 126.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_2 = 2;
    /**
     * An index constant only has meaning against its own array. The value 2130903551 sits at
     * STYLEABLE_12[16] but at STYLEABLE_30[12], so a constant from one array used against another
     * reads an unrelated slot.
     */
    public static final int STYLEABLE_30_INDEX_10 = 10;

    /**
     * Holds 29 values that rise from first to last. It shares five values with STYLEABLE_5 at
     * different positions: for instance, 2130903572 is STYLEABLE_1[13] but STYLEABLE_5[3].
     */
    public static final int[] STYLEABLE_1 = {
            2130903111, 2130903118, 2130903119, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349,
            2130903350, 2130903394, 2130903415, 2130903416, 2130903452, 2130903572, 2130903580, 2130903586,
            2130903587, 2130903591, 2130903604, 2130903629, 2130903764, 2130903894, 2130903946, 2130903953,
            2130903954, 2130904076, 2130904080, 2130904206, 2130904220
    };

    /**
     * Its single value, 16842931, is also the first entry of STYLEABLE_19.
     */
    public static final int[] STYLEABLE_2 = {
            16842931
    };

    public static final int[] STYLEABLE_3 = {
            16843071
    };

    /**
     * The array has length zero, so any index read throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs no times.
     */
    public static final int[] STYLEABLE_4 = {
    };

    /**
     * Its six values rise from first to last, and five of them also appear in STYLEABLE_1.
     */
    public static final int[] STYLEABLE_5 = {
            2130903111, 2130903118, 2130903260, 2130903572, 2130904080, 2130904220
    };

    public static final int[] STYLEABLE_6 = {
            2130903479, 2130903612
    };

    /**
     * Its first value, 16842994, also appears in STYLEABLE_34 at position 1.
     */
    public static final int[] STYLEABLE_7 = {
            16842994, 2130903183, 2130903186, 2130903752, 2130903753, 2130903890, 2130904022, 2130904030
    };

    /**
     * The array has length zero, so any access by index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_8 = {
    };

    /**
     * STYLEABLE_9 and STYLEABLE_10 each hold four values, so index 3 is the highest valid position
     * in both.
     */
    public static final int[] STYLEABLE_9 = {
            16843033, 2130904045, 2130904203, 2130904204
    };

    public static final int[] STYLEABLE_10 = {
            16843074, 2130904197, 2130904198, 2130904199
    };

    /**
     * Holds seven values, all with named positions from 0 through 6.
     */
    public static final int[] STYLEABLE_11 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Holds 22 values. Its last four, 2130903551, 2130903560, 2130904126 and 2130904175, are also
     * the last four of STYLEABLE_30.
     */
    public static final int[] STYLEABLE_12 = {
            16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903432, 2130903433,
            2130903434, 2130903435, 2130903437, 2130903438, 2130903439, 2130903440, 2130903456, 2130903513,
            2130903551, 2130903560, 2130903658, 2130903745, 2130904126, 2130904175
    };

    /**
     * Holds 127 values in rows of eight, rising from first to last. The index of any value is
     * therefore the count of entries before it, as in 2130903921 at 86.
     */
    public static final int[] STYLEABLE_13 = {
            16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
            2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
            2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
            2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
            2130903071, 2130903072, 2130903077, 2130903079, 2130903080, 2130903081, 2130903082, 2130903102,
            2130903156, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903188, 2130903189,
            2130903213, 2130903224, 2130903274, 2130903275, 2130903276, 2130903278, 2130903279, 2130903280,
            2130903281, 2130903306, 2130903308, 2130903330, 2130903361, 2130903412, 2130903413, 2130903414,
            2130903421, 2130903426, 2130903445, 2130903446, 2130903449, 2130903450, 2130903451, 2130903586,
            2130903602, 2130903748, 2130903749, 2130903750, 2130903751, 2130903754, 2130903755, 2130903756,
            2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903921, 2130903922,
            2130903923, 2130903945, 2130903947, 2130903958, 2130903960, 2130903961, 2130903962, 2130903985,
            2130903991, 2130903992, 2130903993, 2130904042, 2130904043, 2130904087, 2130904149, 2130904151,
            2130904152, 2130904153, 2130904155, 2130904156, 2130904157, 2130904158, 2130904164, 2130904165,
            2130904224, 2130904225, 2130904227, 2130904228, 2130904277, 2130904286, 2130904287, 2130904288,
            2130904289, 2130904290, 2130904291, 2130904292, 2130904293, 2130904294, 2130904295
    };

    /**
     * A single-value table whose only valid index is 0.
     */
    public static final int[] STYLEABLE_14 = {
            2130903086
    };

    public static final int[] STYLEABLE_15 = {
            16843016, 2130903210, 2130903211, 2130903212
    };

    public static final int[] STYLEABLE_16 = {
            16843015, 2130903180, 2130903190, 2130903191
    };

    /**
     * Holds eight values, and positions 0 through 7 are all named.
     */
    public static final int[] STYLEABLE_17 = {
            2130903098, 2130903099, 2130903139, 2130903273, 2130903436, 2130903566, 2130904041, 2130904178
    };

    /**
     * Holds nine values, and positions 0 through 8 are all named; STYLEABLE_18[8] is 2130904017.
     */
    public static final int[] STYLEABLE_18 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903416, 2130903424, 2130903835, 2130904017
    };

    /**
     * Four values, the first of which, 16842931, matches the only value of STYLEABLE_2.
     */
    public static final int[] STYLEABLE_19 = {
            16842931, 16842996, 16842997, 16843137
    };

    /**
     * Holds two values, both reachable by the named positions 0 and 1.
     */
    public static final int[] STYLEABLE_20 = {
            16843436, 16843437
    };

    /**
     * Shares five values with STYLEABLE_22 at shifted positions. For example, 16843156 is
     * STYLEABLE_21[2] but STYLEABLE_22[4], so STYLEABLE_21_INDEX_2 applied to STYLEABLE_22 would
     * read 16842960 instead.
     */
    public static final int[] STYLEABLE_21 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Holds 23 values that rise from first to last; adding a value anywhere but the end would
     * shift every later position and its named constant.
     */
    public static final int[] STYLEABLE_22 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088, 2130903344,
            2130903597, 2130903598, 2130903902, 2130904012, 2130904230
    };

    /**
     * Holds nine values; only four of its positions are named.
     */
    public static final int[] STYLEABLE_23 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903951, 2130904069
    };

    /**
     * Holds three values; positions 0 and 2 are named.
     */
    public static final int[] STYLEABLE_24 = {
            16843126, 16843465, 2130903910
    };

    public static final int[] STYLEABLE_25 = {
            2130904055
    };

    /**
     * Holds two values, both named by STYLEABLE_26_INDEX_0 and STYLEABLE_26_INDEX_1.
     */
    public static final int[] STYLEABLE_26 = {
            2130903912, 2130903919
    };

    /**
     * Holds 29 values, and none of its positions have a named constant in this class.
     */
    public static final int[] STYLEABLE_27 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903091, 2130903092,
            2130903103, 2130903110, 2130903120, 2130903253, 2130903335, 2130903406, 2130903568, 2130903571,
            2130903579, 2130903599, 2130903664, 2130903955, 2130903956, 2130903981, 2130903982, 2130903984,
            2130904074, 2130904084, 2130904268, 2130904279
    };

    /**
     * Holds five values, and positions 0 through 4 are all named; STYLEABLE_28[4] is 2130903946.
     */
    public static final int[] STYLEABLE_28 = {
            16842930, 16843126, 16843131, 16843362, 2130903946
    };

    /**
     * Holds 14 values, and none of its positions have a named constant here.
     */
    public static final int[] STYLEABLE_29 = {
            16843044, 16843045, 16843074, 2130904021, 2130904044, 2130904085, 2130904086, 2130904088,
            2130904189, 2130904190, 2130904191, 2130904235, 2130904247, 2130904248
    };

    /**
     * Holds 16 values, nine on the first row and seven on the second. Position 12 starts the four
     * values shared with the end of STYLEABLE_12.
     */
    public static final int[] STYLEABLE_30 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903551, 2130903560, 2130904126, 2130904175
    };

    /**
     * Holds 30 values, eight per row for three rows and then six, so position 29 is the last,
     * holding 2130904218.
     */
    public static final int[] STYLEABLE_31 = {
            16842927, 16843072, 2130903181, 2130903262, 2130903263, 2130903345, 2130903346, 2130903347,
            2130903348, 2130903349, 2130903350, 2130903764, 2130903766, 2130903824, 2130903836, 2130903891,
            2130903892, 2130903946, 2130904076, 2130904078, 2130904079, 2130904206, 2130904210, 2130904211,
            2130904212, 2130904213, 2130904214, 2130904215, 2130904217, 2130904218
    };

    /**
     * Holds five values; only the first and last are named.
     */
    public static final int[] STYLEABLE_32 = {
            16842752, 16842970, 2130903914, 2130903917, 2130904177
    };

    /**
     * Holds three values, all named by positions 0 through 2.
     */
    public static final int[] STYLEABLE_33 = {
            16842964, 2130903120, 2130903121
    };

    /**
     * Holds three values; 16842960 also appears in STYLEABLE_21 and STYLEABLE_22, and 16842994 in
     * STYLEABLE_7.
     */
    public static final int[] STYLEABLE_34 = {
            16842960, 16842994, 16842995
    };

}
