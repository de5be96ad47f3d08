/*
 * Declares fixed integer tables and nothing else: static int arrays, each an ordered group of int
 * identifiers, plus many small static int values from 0 to 73 named as indexes. No method here
 * reads or links the two kinds; calling code picks an array and a small value and reads
 * array[value], so which value fits which array is decided outside this class. The arrays are
 * built once, when the class is first initialized, and every reader then shares those same array
 * objects. The small values are compile-time constants, so Java copies them into each class that
 * reads them.
 */
package app.res;

/**
 * Abstract, yet with a public no-argument constructor: new AttrIds() does not compile, but a
 * subclass may extend it and reach every static field through its own name as well. No caller
 * needs an instance, because every field is static.
 */
public abstract class AttrIds {

	/**
	 * Does no work; a subclass constructor calls it implicitly. No field depends on it, since
	 * static fields are set during class initialization, not during construction.
	 */
	public AttrIds() {

	}

    /**
     * Each styleableIndex field is a static final int with a literal initializer, which makes it a
     * compile-time constant: javac copies the number into every class that reads it. After
     * changing a value here, recompile all readers, or they keep the old number. Java names are
     * case-sensitive, so names that differ only in case are separate fields with unrelated values;
     * for example styleableIndexT below is 0 while styleableIndext further down is 8.
     */
    public static final int styleableIndexF2 = 0;
    /**
     * Values are not unique across names: this one is 1, and styleableIndexH, styleableIndexH6 and
     * others also hold 1. A value alone therefore cannot be mapped back to one name, and a switch
     * that used two such names as case labels would not compile, because the labels would be
     * duplicates.
     */
    public static final int styleableIndexG4 = 1;
    public static final int styleableIndexI4 = 0;
    public static final int styleableIndexK2 = 0;
    public static final int styleableIndexL2 = 1;
    /**
     * From styleableIndexT through styleableIndexo0 the values climb by one, 0 up to 21, with no
     * gap; styleableIndexp0 then holds 23, so no name in this run holds 22.
     */
    public static final int styleableIndexT = 0;
    public static final int styleableIndexU = 1;
    public static final int styleableIndexV = 2;
    public static final int styleableIndexW = 3;
    public static final int styleableIndexX = 4;
    public static final int styleableIndexY = 5;
    public static final int styleableIndexZ = 6;
    public static final int styleableIndexa0 = 7;
    public static final int styleableIndexb0 = 8;
    public static final int styleableIndexc0 = 9;
    public static final int styleableIndexd0 = 10;
    public static final int styleableIndexe0 = 11;
    public static final int styleableIndexf0 = 12;
    public static final int styleableIndexg0 = 13;
    public static final int styleableIndexh0 = 14;
    public static final int styleableIndexi0 = 15;
    public static final int styleableIndexj0 = 16;
    public static final int styleableIndexk0 = 17;
    public static final int styleableIndexl0 = 18;
    public static final int styleableIndexm0 = 19;
    public static final int styleableIndexn0 = 20;
    public static final int styleableIndexo0 = 21;
    public static final int styleableIndexp0 = 23;
    /**
     * A second run starts here: styleableIndexQ0 to V0 take 20 to 25, W0 to h1 continue from 26 to
     * 37, i1 is 39, j1 is 40, and k1 further down is 41. Interleaved with it, Q1 to V1 run 18 to
     * 23. The runs overlap in value, so styleableIndexo0 and styleableIndexR0 are both 21.
     */
    public static final int styleableIndexQ0 = 20;
    public static final int styleableIndexQ1 = 18;
    public static final int styleableIndexR0 = 21;
    public static final int styleableIndexR1 = 19;
    public static final int styleableIndexS0 = 22;
    public static final int styleableIndexS1 = 20;
    public static final int styleableIndexT0 = 23;
    public static final int styleableIndexT1 = 21;
    public static final int styleableIndexU0 = 24;
    public static final int styleableIndexU1 = 22;
    public static final int styleableIndexV0 = 25;
    public static final int styleableIndexV1 = 23;
    public static final int styleableIndexW0 = 26;
    public static final int styleableIndexX0 = 27;
    public static final int styleableIndexY0 = 28;
    public static final int styleableIndexZ0 = 29;
    public static final int styleableIndexa1 = 30;
    public static final int styleableIndexb1 = 31;
    public static final int styleableIndexc1 = 32;
    public static final int styleableIndexd1 = 33;
    public static final int styleableIndexe1 = 34;
    public static final int styleableIndexf1 = 35;
    public static final int styleableIndexg1 = 36;
    public static final int styleableIndexh1 = 37;
    public static final int styleableIndexi1 = 39;
    public static final int styleableIndexj1 = 40;

    /**
     * Holds 29 entries, so valid positions are 0 to 28; reading position 29 or higher throws
     * ArrayIndexOutOfBoundsException, and the compiler checks none of this. Entries are in
     * ascending numeric order. Here and for every array below, final fixes only the reference:
     * elements can still be assigned, and such a write is seen by every reader, since all share
     * this one array object.
     */
    public static final int[] attrGroupsA = new int[]{2130903111, 2130903118, 2130903119, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903394, 2130903415, 2130903416, 2130903452, 2130903572, 2130903580, 2130903586, 2130903587, 2130903591, 2130903604, 2130903629, 2130903764, 2130903894, 2130903946, 2130903953, 2130903954, 2130904076, 2130904080, 2130904206, 2130904220};
    /**
     * A single-entry group: only position 0 is valid, so reading it with any index constant whose
     * value is not 0 throws at runtime.
     */
    public static final int[] attrGroupsB = new int[]{16842931};
    /**
     * Also one entry, but a different value from attrGroupsB, so the two groups cannot stand in
     * for each other.
     */
    public static final int[] attrGroupsC = new int[]{16843071};
    /**
     * Empty: its length is 0, so every read throws, position 0 included, and a loop bounded by its
     * length runs zero times. attrGroupsZ below is empty too, yet each new int[]{} creates its own
     * array, so == between the two is false.
     */
    public static final int[] attrGroupsD = new int[]{};
    /**
     * Six entries, five of which (2130903111, 2130903118, 2130903572, 2130904080, 2130904220) also
     * occur in attrGroupsA. A shared value sits at different positions in the two: 2130903572 is
     * at index 3 here and at index 13 in attrGroupsA, so an index fitted to one array does not
     * carry over to the other.
     */
    public static final int[] attrGroupsE = new int[]{2130903111, 2130903118, 2130903260, 2130903572, 2130904080, 2130904220};
    public static final int[] attrGroupsF = new int[]{2130903479, 2130903612};
    public static final int[] attrGroupsG = new int[]{16842994, 2130903183, 2130903186, 2130903752, 2130903753, 2130903890, 2130904022, 2130904030};
    /**
     * Holds the same six values in the same order as attrGroupsUpperS6, but is a separate array
     * object: Arrays.equals on the two returns true, == returns false, and a write into one leaves
     * the other unchanged.
     */
    public static final int[] attrGroupsH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 sits at index 1 here, at index 0 in attrGroupsJ, and is the only entry of
     * attrGroupsUpperT6; a reader has to use the position that belongs to the array it actually
     * reads.
     */
    public static final int[] attrGroupsI = new int[]{16842960, 16843161};
    public static final int[] attrGroupsJ = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Nine entries, valid positions 0 to 8. 2130903452 at index 3 here is also the only entry of
     * attrGroupsJ2 and occurs in several other groups, among them attrGroupsA, attrGroupsUpperQ
     * and attrGroupsK2.
     */
    public static final int[] attrGroupsK = new int[]{16842964, 16843919, 16844096, 2130903452, 2130903480, 2130903740, 2130903741, 2130903742, 2130904065};
    public static final int[] attrGroupsU = new int[]{2130904056, 2130904057, 2130904061, 2130904062};
    public static final int[] attrGroupsV = new int[]{2130903736, 2130903737, 2130903738};
    /**
     * Empty like attrGroupsD; with length 0, any read throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrGroupsZ = new int[]{};
    public static final int[] attrGroupsUpperA = new int[]{16843033, 2130904045, 2130904203, 2130904204};
    public static final int[] attrGroupsUpperB = new int[]{16843074, 2130904197, 2130904198, 2130904199};
    public static final int[] attrGroupsUpperC = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries in ascending order, valid positions 0 to 21. 2130903551, 2130903560, 2130904126
     * and 2130904175 also close attrGroupsUpperZ6, in the same relative order but not at the same
     * positions: 2130903551 is at index 16 here and at index 12 there.
     */
    public static final int[] attrGroupsUpperD = new int[]{16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903432, 2130903433, 2130903434, 2130903435, 2130903437, 2130903438, 2130903439, 2130903440, 2130903456, 2130903513, 2130903551, 2130903560, 2130903658, 2130903745, 2130904126, 2130904175};
    /**
     * After two leading values below 17000000, the entries climb without a break in order from
     * 2130903040 to 2130904295, so the whole array stays ascending; a position near the end is
     * valid here but out of range for the short groups around it.
     */
    public static final int[] attrGroupsUpperE = new int[]{16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903077, 2130903079, 2130903080, 2130903081, 2130903082, 2130903102, 2130903156, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903188, 2130903189, 2130903213, 2130903224, 2130903274, 2130903275, 2130903276, 2130903278, 2130903279, 2130903280, 2130903281, 2130903306, 2130903308, 2130903330, 2130903361, 2130903412, 2130903413, 2130903414, 2130903421, 2130903426, 2130903445, 2130903446, 2130903449, 2130903450, 2130903451, 2130903586, 2130903602, 2130903748, 2130903749, 2130903750, 2130903751, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903921, 2130903922, 2130903923, 2130903945, 2130903947, 2130903958, 2130903960, 2130903961, 2130903962, 2130903985, 2130903991, 2130903992, 2130903993, 2130904042, 2130904043, 2130904087, 2130904149, 2130904151, 2130904152, 2130904153, 2130904155, 2130904156, 2130904157, 2130904158, 2130904164, 2130904165, 2130904224, 2130904225, 2130904227, 2130904228, 2130904277, 2130904286, 2130904287, 2130904288, 2130904289, 2130904290, 2130904291, 2130904292, 2130904293, 2130904294, 2130904295};
    public static final int[] attrGroupsUpperF = new int[]{2130903101, 2130903112, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903588, 2130903589, 2130903657, 2130903825, 2130903831, 2130903901, 2130903903, 2130904275, 2130904276};
    public static final int[] attrGroupsUpperG = new int[]{16843065, 2130903577, 2130903606, 2130903611, 2130903842, 2130904011, 2130904013, 2130904236, 2130904239, 2130904246};
    /**
     * 17 entries, so valid positions run from 0 to 16.
     */
    public static final int[] attrGroupsUpperQ = new int[]{2130903078, 2130903120, 2130903452, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903581, 2130903837, 2130903893, 2130903913, 2130903915, 2130903916, 2130903968};
    /**
     * Ends with the pair 2130903998, 2130904006. The same pair appears adjacent and in that order
     * in attrGroupsUpperS, W0, O2, V3, Q4, L5, M5, W6, X6, UpperF6 and P7, and on its own as
     * attrGroupsUpperH4; attrGroupsJ5 holds 2130903998 without 2130904006.
     */
    public static final int[] attrGroupsUpperR = new int[]{16843072, 2130903336, 2130903623, 2130903998, 2130904006};
    /**
     * 24 entries, valid positions 0 to 23, in ascending order.
     */
    public static final int[] attrGroupsUpperS = new int[]{16843039, 16843040, 16843840, 2130903120, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903151, 2130903152, 2130903153, 2130903154, 2130903567, 2130903772, 2130903773, 2130903774, 2130903913, 2130903915, 2130903916, 2130903920, 2130903998, 2130904006, 2130904010};
    public static final int[] attrGroupsQ0 = new int[]{2130903086};
    public static final int[] attrGroupsR0 = new int[]{2130903957, 2130904009};
    /**
     * 13 entries. Its values 2130903351, 2130903352, 2130903354, 2130903355 and 2130903357 all
     * occur in attrGroupsW6 too, which also has 2130903353 and 2130903356 between them. So
     * 2130903354 is at index 10 here but at index 3 there.
     */
    public static final int[] attrGroupsS0 = new int[]{16843071, 16843072, 2130903199, 2130903200, 2130903201, 2130903203, 2130903204, 2130903205, 2130903351, 2130903352, 2130903354, 2130903355, 2130903357};
    public static final int[] attrGroupsT0 = new int[]{2130903207};
    public static final int[] attrGroupsV0 = new int[]{16843016, 2130903210, 2130903211, 2130903212};
    public static final int[] attrGroupsW0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903216, 2130903217, 2130903221, 2130903222, 2130903225, 2130903226, 2130903227, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903240, 2130903241, 2130903242, 2130903244, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903468, 2130903578, 2130903592, 2130903596, 2130903970, 2130903998, 2130904006, 2130904019, 2130904166, 2130904176};
    public static final int[] attrGroupsL1 = new int[]{2130903215, 2130903236, 2130903237, 2130903238, 2130903994, 2130904031, 2130904032};
    public static final int[] attrGroupsM1 = new int[]{2130903607, 2130903609, 2130903610};
    public static final int[] attrGroupsQ1 = new int[]{2130903249, 2130903252};
    /**
     * 2130903803 at index 1 here is also the only entry of attrGroupsZ5.
     */
    public static final int[] attrGroupsT1 = new int[]{2130903250, 2130903803, 2130903995};
    public static final int[] attrGroupsX1 = new int[]{2130903265, 2130903266, 2130903267, 2130903359, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903497, 2130903562, 2130903830, 2130903977, 2130903979, 2130904066, 2130904206, 2130904208, 2130904209, 2130904216, 2130904219, 2130904223};
    public static final int[] attrGroupsUpperW1 = new int[]{2130903672, 2130903673};
    public static final int[] attrGroupsUpperZ1 = new int[]{16843173, 16843551, 16844359, 2130903087, 2130903653};
    /**
     * Both this group and attrGroupsR4 start with 16843015 and 2130903180; 2130903190, at index 2
     * here, also appears in attrGroupsR4 and as the first entry of attrGroupsUpperE4.
     */
    public static final int[] attrGroupsA2 = new int[]{16843015, 2130903180, 2130903190, 2130903191};
    /**
     * Shares most values with attrGroupsE2, but E2 holds 16843189, 16843190 and 2130903411, which
     * are absent here, and lacks the final 2130904278 held here. Because the extra values in E2
     * sit early, most shared values land at different positions in the two arrays.
     */
    public static final int[] attrGroupsB2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903093, 2130903140, 2130903141, 2130903142, 2130903209, 2130903340, 2130903341, 2130903431, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903717, 2130903718, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903884, 2130903885, 2130903931, 2130903939, 2130904250, 2130904252, 2130904278};
    /**
     * Starts like attrGroupsB2 with 16842948, then takes 16842965 through 16842969 where B2 has
     * 16842960. So 16842972 is at index 6 here but at index 2 in attrGroupsB2, and positions
     * differ from there on even where values match.
     */
    public static final int[] attrGroupsC2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903140, 2130903141, 2130903142, 2130903209, 2130903337, 2130903340, 2130903341, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903665, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903717, 2130903718, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903734};
    public static final int[] attrGroupsD2 = new int[]{2130903343, 2130903943};
    /**
     * Worked case of the shift against attrGroupsB2: up to 16843072 both hold the same values at
     * indexes 0 to 12; here 16843189 and 16843190 follow at 13 and 14, so 16843551 is at index 15
     * here and at index 13 in attrGroupsB2.
     */
    public static final int[] attrGroupsE2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903093, 2130903140, 2130903141, 2130903142, 2130903209, 2130903340, 2130903341, 2130903411, 2130903431, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903717, 2130903718, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903884, 2130903885, 2130903931, 2130903939, 2130904250, 2130904252};
    public static final int[] attrGroupsF2 = new int[]{2130903652, 2130904064};
    public static final int[] attrGroupsG2 = new int[]{16842931, 2130903669, 2130903670, 2130903671, 2130903716, 2130903728, 2130903729};
    public static final int[] attrGroupsH2 = new int[]{2130903100, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903395, 2130903396};
    public static final int[] attrGroupsI2 = new int[]{2130903098, 2130903099, 2130903139, 2130903273, 2130903436, 2130903566, 2130904041, 2130904178};
    /**
     * One entry, 2130903452, the same value that sits at index 3 in attrGroupsK; only position 0
     * is valid here.
     */
    public static final int[] attrGroupsJ2 = new int[]{2130903452};
    public static final int[] attrGroupsK2 = new int[]{2130903264, 2130903452, 2130903490, 2130903491, 2130903578, 2130904019, 2130904023};
    public static final int[] attrGroupsL2 = new int[]{2130903143, 2130903144};
    public static final int[] attrGroupsO2 = new int[]{16842766, 2130903120, 2130903121, 2130903155, 2130903452, 2130903468, 2130903505, 2130903506, 2130903578, 2130903590, 2130903828, 2130903952, 2130903970, 2130903998, 2130904006, 2130904019, 2130904267};
    /**
     * Its only entry, 2130903143, is the first entry of attrGroupsL2, so position 0 reads the same
     * value from both arrays, while position 1 is valid only in attrGroupsL2.
     */
    public static final int[] attrGroupsUpperE2 = new int[]{2130903143};
    public static final int[] attrGroupsUpperG2 = new int[]{2130903640, 2130903746};
    public static final int[] attrGroupsUpperH2 = new int[]{2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558};
    public static final int[] attrGroupsUpperI2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903550, 2130903559, 2130903560, 2130903561, 2130904258};
    public static final int[] attrGroupsUpperJ2 = new int[]{16843017, 16843264, 2130903564};
    /**
     * Three entries; attrGroupsUpperO2 below holds the same values without the middle one.
     * 16842755 is at index 0 in both, but 16842961 is at index 2 here and at index 1 there.
     */
    public static final int[] attrGroupsUpperN2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] attrGroupsUpperO2 = new int[]{16842755, 16842961};
    public static final int[] attrGroupsUpperP2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * 16843173 at index 0 here also opens attrGroupsUpperZ1 and is at index 2 in attrGroupsJ5.
     */
    public static final int[] attrGroupsUpperQ2 = new int[]{16843173, 16844052};
    public static final int[] attrGroupsUpperR2 = new int[]{2130903089, 2130903174, 2130903360, 2130903383, 2130903911, 2130903971, 2130903972, 2130903973, 2130904280};
    public static final int[] attrGroupsUpperS2 = new int[]{2130903772, 2130903773, 2130903774, 2130903913, 2130903915, 2130903916, 2130903918, 2130903920};
    /**
     * 18 entries. attrGroupsQ8 holds exactly this array's entries 1 to 11 in order, so for i from
     * 0 to 10, attrGroupsQ8[i] equals this array's [i + 1]; for example both 16843840 values sit
     * at index 11 here and index 10 there.
     */
    public static final int[] attrGroupsUpperT2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903387, 2130903565, 2130903884, 2130903886, 2130904250, 2130904252};
    /**
     * 20 entries whose first 16 match attrGroupsUpperW2 position for position. The tails differ:
     * this one ends 2130904282 to 2130904285, UpperW2 ends 2130904281 to 2130904284, so 2130904282
     * is at index 16 here and at index 17 there.
     */
    public static final int[] attrGroupsUpperU2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903387, 2130903565, 2130903884, 2130903886, 2130904250, 2130904252, 2130904282, 2130904283, 2130904284, 2130904285};
    public static final int[] attrGroupsUpperV2 = new int[]{2130903387, 2130903431, 2130903565, 2130903650, 2130903886, 2130903931, 2130903934, 2130903935, 2130903936, 2130903937, 2130904033, 2130904250};
    public static final int[] attrGroupsUpperW2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903387, 2130903565, 2130903884, 2130903886, 2130904250, 2130904252, 2130904281, 2130904282, 2130904283, 2130904284};
    public static final int[] attrGroupsUpperX2 = new int[]{2130903565, 2130903886, 2130903887, 2130903888, 2130903904, 2130903906, 2130903907, 2130904254, 2130904255, 2130904256};
    public static final int[] attrGroupsUpperY2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903140, 2130903141, 2130903142, 2130903209, 2130903340, 2130903341, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903717, 2130903718, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903826, 2130903833, 2130903841, 2130903845};
    public static final int[] attrGroupsUpperZ2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903416, 2130903424, 2130903835, 2130904017};
    public static final int[] attrGroupsA3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] attrGroupsB3 = new int[]{2130903603, 2130903608, 2130904245};
    public static final int[] attrGroupsF3 = new int[]{16843436, 16843437};
    public static final int[] attrGroupsG3 = new int[]{2130903113, 2130903114, 2130903115, 2130903116, 2130903120};
    public static final int[] attrGroupsM3 = new int[]{2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780};
    public static final int[] attrGroupsN3 = new int[]{16843296, 16843916, 2130903444, 2130904026, 2130904027, 2130904028, 2130904029};
    /**
     * 22 entries, valid positions 0 to 21. Its entries 16843191 to 16843194 at indexes 1 to 4 are
     * the first four entries of attrGroupsF4, where they sit at indexes 0 to 3.
     */
    public static final int[] attrGroupsV3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903120, 2130903121, 2130903369, 2130903452, 2130903591, 2130903593, 2130903594, 2130903595, 2130903597, 2130903598, 2130903970, 2130903998, 2130904006, 2130904067, 2130904068, 2130904222};
    public static final int[] attrGroupsUpperQ3 = new int[]{16842766, 2130903214, 2130903994, 2130904032};
    public static final int[] attrGroupsUpperV3 = new int[]{16843277, 2130903120, 2130903397, 2130903398, 2130903399, 2130903400, 2130903899, 2130903959, 2130904296, 2130904297, 2130904298};
    public static final int[] attrGroupsF4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903621, 2130903633, 2130903634, 2130903641, 2130903642, 2130903647};
    public static final int[] attrGroupsQ4 = new int[]{16843237, 2130903202, 2130903216, 2130903218, 2130903219, 2130903220, 2130903221, 2130903970, 2130903998, 2130904006, 2130904058, 2130904067, 2130904068};
    /**
     * 11 entries, valid positions 0 to 10; its last value, 2130904269, is also the only entry of
     * attrGroupsUpperW6 and the second entry of attrGroupsUpperE4.
     */
    public static final int[] attrGroupsR4 = new int[]{16843015, 2130903180, 2130903182, 2130903184, 2130903185, 2130903190, 2130903208, 2130903223, 2130903469, 2130903476, 2130904269};
    public static final int[] attrGroupsUpperC4 = new int[]{2130904059, 2130904060};
    public static final int[] attrGroupsUpperD4 = new int[]{2130903417, 2130903422, 2130903423, 2130903425, 2130903659};
    public static final int[] attrGroupsUpperE4 = new int[]{2130903190, 2130904269};
    /**
     * Consists only of the pair 2130903998, 2130904006 that recurs adjacent in many larger groups;
     * here the pair sits at positions 0 and 1, in the larger groups further in.
     */
    public static final int[] attrGroupsUpperH4 = new int[]{2130903998, 2130904006};
    public static final int[] attrGroupsUpperK4 = new int[]{2130904182, 2130904183, 2130904184, 2130904185, 2130904240, 2130904241, 2130904242};
    /**
     * Differs from attrGroupsUpperP4 only at index 0; indexes 1 and 2 read the same values,
     * 16844159 and 2130903745, from both arrays.
     */
    public static final int[] attrGroupsUpperL4 = new int[]{16843958, 16844159, 2130903745};
    public static final int[] attrGroupsUpperP4 = new int[]{16842804, 16844159, 2130903745};
    public static final int[] attrGroupsUpperT4 = new int[]{2130903120, 2130903251, 2130903651};
    public static final int[] attrGroupsUpperU4 = new int[]{2130903765, 2130903767, 2130903893, 2130904077, 2130904207};
    /**
     * Six entries; five of them, 16842766, 16842960, 16843156, 16843230 and 16843231, also appear
     * in attrGroupsB5, at indexes 1, 2, 4, 5 and 6 there instead of 0 to 4 here. 16843232 at index
     * 5 has no counterpart in attrGroupsB5.
     */
    public static final int[] attrGroupsA5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries, valid positions 0 to 22: thirteen values below 17000000 followed by ten above
     * 2130000000, all ascending.
     */
    public static final int[] attrGroupsB5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088, 2130903344, 2130903597, 2130903598, 2130903902, 2130904012, 2130904230};
    public static final int[] attrGroupsC5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903951, 2130904069};
    public static final int[] attrGroupsD5 = new int[]{2130903846, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851};
    public static final int[] attrGroupsE5 = new int[]{2130903093, 2130903431, 2130903883, 2130903885, 2130903931, 2130904250};
    public static final int[] attrGroupsF5 = new int[]{2130903905, 2130903908};
    public static final int[] attrGroupsG5 = new int[]{2130903096, 2130903384, 2130903665, 2130903852, 2130903884, 2130904020};
    public static final int[] attrGroupsH5 = new int[]{2130903401, 2130903666};
    public static final int[] attrGroupsI5 = new int[]{2130904123, 2130904124, 2130904125};
    /**
     * Five entries; 2130903998 is its last, at index 4, but unlike most groups that contain it,
     * 2130904006 does not follow it here.
     */
    public static final int[] attrGroupsJ5 = new int[]{16843093, 16843097, 16843173, 2130903771, 2130903998};
    public static final int[] attrGroupsK5 = new int[]{2130903076, 2130903120, 2130903452, 2130903619, 2130903620, 2130903625, 2130903626, 2130903630, 2130903631, 2130903632, 2130903644, 2130903645, 2130903646, 2130903647, 2130903656, 2130903836};
    public static final int[] attrGroupsL5 = new int[]{2130903571, 2130903628, 2130903838, 2130903913, 2130903918, 2130903920, 2130903998, 2130904006};
    public static final int[] attrGroupsM5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903158, 2130903422, 2130903423, 2130903442, 2130903452, 2130903571, 2130903620, 2130903622, 2130903624, 2130903625, 2130903626, 2130903627, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903643, 2130903645, 2130903647, 2130903648, 2130903836, 2130903998, 2130904006, 2130904070, 2130904071, 2130904072, 2130904073, 2130904231};
    public static final int[] attrGroupsU5 = new int[]{2130903248, 2130904122};
    public static final int[] attrGroupsV5 = new int[]{2130903428, 2130903429, 2130903430, 2130903743, 2130903822, 2130903832, 2130903889, 2130903897, 2130903909, 2130904232, 2130904233, 2130904234};
    public static final int[] attrGroupsW5 = new int[]{16843126, 16843465, 2130903910};
    public static final int[] attrGroupsX5 = new int[]{2130904055};
    public static final int[] attrGroupsY5 = new int[]{16842972, 16843551, 2130903705, 2130903884, 2130904278};
    public static final int[] attrGroupsZ5 = new int[]{2130903803};
    public static final int[] attrGroupsB6 = new int[]{2130903843, 2130904274};
    public static final int[] attrGroupsC6 = new int[]{2130903912, 2130903919};
    public static final int[] attrGroupsD6 = new int[]{16842948, 16842987, 16842993, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903667, 2130903969, 2130904040, 2130904046};
    public static final int[] attrGroupsF6 = new int[]{2130903614};
    public static final int[] attrGroupsH6 = new int[]{2130903150};
    public static final int[] attrGroupsJ6 = new int[]{16842804, 16843087, 16843088, 2130903120, 2130903405, 2130903407, 2130903452, 2130903563, 2130903579, 2130903893, 2130904067, 2130904068, 2130904205};
    public static final int[] attrGroupsK6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903091, 2130903092, 2130903103, 2130903110, 2130903120, 2130903253, 2130903335, 2130903406, 2130903568, 2130903571, 2130903579, 2130903599, 2130903664, 2130903955, 2130903956, 2130903981, 2130903982, 2130903984, 2130904074, 2130904084, 2130904268, 2130904279};
    public static final int[] attrGroupsL6 = new int[]{2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374};
    public static final int[] attrGroupsW6 = new int[]{2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903998, 2130904006, 2130904067, 2130904068};
    public static final int[] attrGroupsX6 = new int[]{16843039, 16843040, 16843840, 2130903120, 2130903145, 2130903363, 2130903998, 2130904006};
    public static final int[] attrGroupsUpperD6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903569, 2130903570, 2130903654, 2130903655, 2130903844, 2130904179, 2130904180, 2130904181, 2130904186, 2130904187, 2130904188, 2130904192, 2130904193, 2130904194, 2130904195, 2130904196, 2130904200, 2130904201, 2130904202, 2130904236, 2130904237, 2130904238, 2130904243, 2130904244, 2130904245};
    public static final int[] attrGroupsUpperE6 = new int[]{2130904035, 2130904036, 2130904037};
    public static final int[] attrGroupsUpperF6 = new int[]{16843039, 2130903074, 2130903094, 2130903117, 2130903120, 2130903121, 2130903452, 2130903823, 2130903998, 2130904006};
    public static final int[] attrGroupsUpperQ6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903946};
    public static final int[] attrGroupsUpperR6 = new int[]{16842960, 2130903342};
    /**
     * Matches attrGroupsH value for value yet is a distinct array, so the two may be compared with
     * Arrays.equals but not with ==.
     */
    public static final int[] attrGroupsUpperS6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, 16843161, which also appears at index 1 of attrGroupsI and index 0 of
     * attrGroupsJ.
     */
    public static final int[] attrGroupsUpperT6 = new int[]{16843161};
    public static final int[] attrGroupsUpperU6 = new int[]{2130903408};
    public static final int[] attrGroupsUpperV6 = new int[]{16843044, 16843045, 16843074, 2130904021, 2130904044, 2130904085, 2130904086, 2130904088, 2130904189, 2130904190, 2130904191, 2130904235, 2130904247, 2130904248};
    /**
     * One entry; only position 0 is valid, and it reads the same value as the last position of
     * attrGroupsR4.
     */
    public static final int[] attrGroupsUpperW6 = new int[]{2130904269};
    public static final int[] attrGroupsUpperX6 = new int[]{16842754, 16842994, 16843087};
    public static final int[] attrGroupsUpperY6 = new int[]{2130904089, 2130904090, 2130904091, 2130904092, 2130904093, 2130904094, 2130904095, 2130904096, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904112, 2130904113, 2130904115, 2130904116, 2130904117};
    /**
     * 16 entries, valid positions 0 to 15; the last four are also entries of attrGroupsUpperD, at
     * its indexes 16, 17, 20 and 21.
     */
    public static final int[] attrGroupsUpperZ6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903551, 2130903560, 2130904126, 2130904175};
    public static final int[] attrGroupsN7 = new int[]{2130904170};
    /**
     * 74 entries, ascending, valid positions 0 to 73. This is the length that makes 73, the
     * largest index value among the constants here, a valid position; for any shorter group a read
     * at 73 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrGroupsP7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903385, 2130903386, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903477, 2130903478, 2130903481, 2130903573, 2130903574, 2130903575, 2130903576, 2130903582, 2130903583, 2130903584, 2130903585, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903940, 2130903941, 2130903942, 2130903948, 2130903949, 2130903950, 2130903998, 2130904006, 2130904048, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054, 2130904081, 2130904082, 2130904083};
    public static final int[] attrGroupsK8 = new int[]{16842804, 2130903466, 2130903467};
    public static final int[] attrGroupsO8 = new int[]{16842927, 16843072, 2130903181, 2130903262, 2130903263, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903764, 2130903766, 2130903824, 2130903836, 2130903891, 2130903892, 2130903946, 2130904076, 2130904078, 2130904079, 2130904206, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214, 2130904215, 2130904217, 2130904218};
    public static final int[] attrGroupsP8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903120, 2130904018};
    /**
     * 11 entries, each equal to the entry one position later in attrGroupsUpperT2; an index taken
     * from one must be shifted by one to read the same value from the other.
     */
    public static final int[] attrGroupsQ8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] attrGroupsR8 = new int[]{16842960, 2130903109, 2130903338, 2130903339, 2130903447, 2130903666, 2130903881, 2130903931, 2130904047, 2130904249, 2130904251};
    public static final int[] attrGroupsS8 = new int[]{2130903342, 2130903964, 2130903965, 2130903966, 2130903967};
    public static final int[] attrGroupsT8 = new int[]{16842752, 16842970, 2130903914, 2130903917, 2130904177};
    /**
     * Three entries; 2130903120 and 2130903121 at indexes 1 and 2 also sit adjacent in
     * attrGroupsO2, attrGroupsV3 and attrGroupsUpperF6, at different positions in each.
     */
    public static final int[] attrGroupsU8 = new int[]{16842964, 2130903120, 2130903121};
    /**
     * One entry; only position 0 is valid.
     */
    public static final int[] attrGroupsV8 = new int[]{16842948};
    /**
     * Three entries, valid positions 0 to 2. The arrays above use none of the constants below in
     * their initializers, so the declaration order of the two kinds has no effect on any value.
     */
    public static final int[] attrGroupsW8 = new int[]{16842960, 16842994, 16842995};
    /**
     * From here the index constants are listed by name, not by value: A0 is 4 while A1 is 2, so
     * scanning down this list does not give ascending numbers.
     */
    public static final int styleableIndexA0 = 4;
    public static final int styleableIndexA1 = 2;
    public static final int styleableIndexA2 = 11;
    public static final int styleableIndexA3 = 4;
    public static final int styleableIndexA4 = 9;
    public static final int styleableIndexA5 = 14;
    public static final int styleableIndexA6 = 4;
    public static final int styleableIndexA7 = 10;
    /**
     * styleableIndexA8 through styleableIndexJ8 climb by one from 64 to 73. Reading any array with
     * 73 needs at least 74 entries; with the 29-entry attrGroupsA it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int styleableIndexA8 = 64;
    public static final int styleableIndexB0 = 5;
    public static final int styleableIndexB1 = 3;
    public static final int styleableIndexB2 = 12;
    public static final int styleableIndexB3 = 5;
    public static final int styleableIndexB4 = 10;
    public static final int styleableIndexB5 = 15;
    public static final int styleableIndexB6 = 5;
    public static final int styleableIndexB7 = 11;
    public static final int styleableIndexB8 = 65;
    public static final int styleableIndexC0 = 6;
    public static final int styleableIndexC1 = 4;
    public static final int styleableIndexC2 = 15;
    public static final int styleableIndexC3 = 6;
    public static final int styleableIndexC5 = 16;
    public static final int styleableIndexC6 = 6;
    public static final int styleableIndexC7 = 12;
    public static final int styleableIndexC8 = 66;
    public static final int styleableIndexD0 = 7;
    public static final int styleableIndexD1 = 5;
    public static final int styleableIndexD2 = 16;
    public static final int styleableIndexD3 = 7;
    public static final int styleableIndexD5 = 17;
    public static final int styleableIndexD7 = 13;
    public static final int styleableIndexD8 = 67;
    public static final int styleableIndexE0 = 8;
    public static final int styleableIndexE1 = 6;
    public static final int styleableIndexE3 = 8;
    public static final int styleableIndexE5 = 18;
    public static final int styleableIndexE7 = 14;
    public static final int styleableIndexE8 = 68;
    public static final int styleableIndexF0 = 9;
    public static final int styleableIndexF1 = 7;
    public static final int styleableIndexF3 = 9;
    public static final int styleableIndexF4 = 0;
    public static final int styleableIndexF5 = 19;
    public static final int styleableIndexF7 = 15;
    public static final int styleableIndexF8 = 69;
    public static final int styleableIndexG0 = 10;
    public static final int styleableIndexG1 = 8;
    public static final int styleableIndexG3 = 10;
    public static final int styleableIndexG5 = 20;
    public static final int styleableIndexG6 = 0;
    public static final int styleableIndexG7 = 16;
    public static final int styleableIndexG8 = 70;
    public static final int styleableIndexH = 1;
    public static final int styleableIndexH0 = 11;
    public static final int styleableIndexH1 = 9;
    public static final int styleableIndexH3 = 11;
    public static final int styleableIndexH5 = 21;
    public static final int styleableIndexH6 = 1;
    public static final int styleableIndexH7 = 17;
    public static final int styleableIndexH8 = 71;
    public static final int styleableIndexI = 2;
    public static final int styleableIndexI0 = 12;
    public static final int styleableIndexI1 = 10;
    public static final int styleableIndexI3 = 12;
    public static final int styleableIndexI5 = 22;
    public static final int styleableIndexI6 = 2;
    public static final int styleableIndexI7 = 18;
    public static final int styleableIndexI8 = 72;
    public static final int styleableIndexJ = 3;
    public static final int styleableIndexJ0 = 13;
    public static final int styleableIndexJ1 = 11;
    public static final int styleableIndexJ3 = 13;
    public static final int styleableIndexJ4 = 1;
    public static final int styleableIndexJ5 = 23;
    public static final int styleableIndexJ6 = 3;
    public static final int styleableIndexJ7 = 19;
    public static final int styleableIndexJ8 = 73;
    public static final int styleableIndexK = 4;
    public static final int styleableIndexK0 = 14;
    public static final int styleableIndexK1 = 12;
    public static final int styleableIndexK3 = 14;
    public static final int styleableIndexK5 = 24;
    public static final int styleableIndexK6 = 4;
    public static final int styleableIndexK7 = 20;
    public static final int styleableIndexL = 5;
    public static final int styleableIndexL0 = 15;
    public static final int styleableIndexL1 = 13;
    public static final int styleableIndexL3 = 15;
    public static final int styleableIndexL5 = 25;
    public static final int styleableIndexL6 = 5;
    public static final int styleableIndexL7 = 21;
    /**
     * styleableIndexL8, M8 and N8 hold 0, 1 and 2, far below A8 to J8; a shared digit in the name
     * does not put values into one sequence.
     */
    public static final int styleableIndexL8 = 0;
    public static final int styleableIndexM = 6;
    public static final int styleableIndexM0 = 16;
    public static final int styleableIndexM1 = 14;
    public static final int styleableIndexM2 = 2;
    public static final int styleableIndexM3 = 16;
    public static final int styleableIndexM4 = 0;
    public static final int styleableIndexM5 = 26;
    public static final int styleableIndexM6 = 6;
    public static final int styleableIndexM7 = 22;
    public static final int styleableIndexM8 = 1;
    public static final int styleableIndexN = 7;
    public static final int styleableIndexN0 = 17;
    public static final int styleableIndexN1 = 15;
    public static final int styleableIndexN3 = 19;
    public static final int styleableIndexN4 = 1;
    public static final int styleableIndexN5 = 27;
    public static final int styleableIndexN6 = 7;
    public static final int styleableIndexN7 = 23;
    public static final int styleableIndexN8 = 2;
    public static final int styleableIndexO = 8;
    public static final int styleableIndexO0 = 18;
    public static final int styleableIndexO1 = 16;
    public static final int styleableIndexO3 = 20;
    public static final int styleableIndexO4 = 2;
    public static final int styleableIndexO5 = 28;
    public static final int styleableIndexO6 = 8;
    public static final int styleableIndexO7 = 24;
    public static final int styleableIndexP = 9;
    public static final int styleableIndexP0 = 19;
    public static final int styleableIndexP1 = 17;
    public static final int styleableIndexP3 = 21;
    public static final int styleableIndexP5 = 31;
    public static final int styleableIndexP6 = 9;
    public static final int styleableIndexP7 = 25;
    public static final int styleableIndexQ4 = 0;
    public static final int styleableIndexQ5 = 32;
    public static final int styleableIndexQ7 = 26;
    public static final int styleableIndexR3 = 0;
    public static final int styleableIndexR4 = 1;
    public static final int styleableIndexR5 = 33;
    public static final int styleableIndexR7 = 27;
    public static final int styleableIndexS3 = 1;
    public static final int styleableIndexS4 = 2;
    public static final int styleableIndexS5 = 34;
    public static final int styleableIndexS7 = 28;
    public static final int styleableIndexT3 = 2;
    public static final int styleableIndexT5 = 35;
    public static final int styleableIndexT7 = 29;
    public static final int styleableIndexU3 = 3;
    public static final int styleableIndexU7 = 30;
    public static final int styleableIndexV4 = 0;
    public static final int styleableIndexV7 = 31;
    public static final int styleableIndexW3 = 1;
    public static final int styleableIndexW4 = 1;
    public static final int styleableIndexW7 = 32;
    /**
     * Case matters here: styleableIndexx0 is 0 while styleableIndexX0 above is 27, and
     * styleableIndexX1 is 0 while styleableIndexx1 below is 1.
     */
    public static final int styleableIndexx0 = 0;
    public static final int styleableIndexX1 = 0;
    public static final int styleableIndexX3 = 2;
    public static final int styleableIndexX4 = 2;
    public static final int styleableIndexX7 = 33;
    public static final int styleableIndexy0 = 1;
    public static final int styleableIndexY1 = 1;
    public static final int styleableIndexY3 = 3;
    public static final int styleableIndexY4 = 3;
    public static final int styleableIndexY7 = 34;
    public static final int styleableIndexz0 = 3;
    public static final int styleableIndexZ3 = 4;
    public static final int styleableIndexZ4 = 4;
    public static final int styleableIndexZ7 = 35;
    public static final int styleableIndexa4 = 5;
    public static final int styleableIndexa6 = 0;
    /**
     * styleableIndexa7 is 0 while styleableIndexA7 above is 10; the lowercase-7 names run a7 to k7
     * as 0 to 10, then l7 is 12 and m7 is 14.
     */
    public static final int styleableIndexa7 = 0;
    /**
     * styleableIndexa8 through styleableIndexz8, spread through the list below, climb by one from
     * 36 to 61; together with A8 to J8 the suffix-8 values cover 36 to 61 and 64 to 73, and no
     * constant in the list holds 62 or 63.
     */
    public static final int styleableIndexa8 = 36;
    public static final int styleableIndexb4 = 7;
    public static final int styleableIndexb7 = 1;
    public static final int styleableIndexb8 = 37;
    public static final int styleableIndexc3 = 0;
    public static final int styleableIndexc4 = 8;
    public static final int styleableIndexc7 = 2;
    public static final int styleableIndexc8 = 38;
    public static final int styleableIndexd3 = 1;
    public static final int styleableIndexd4 = 9;
    public static final int styleableIndexd7 = 3;
    public static final int styleableIndexd8 = 39;
    public static final int styleableIndexe3 = 2;
    public static final int styleableIndexe4 = 10;
    public static final int styleableIndexe6 = 0;
    public static final int styleableIndexe7 = 4;
    public static final int styleableIndexe8 = 40;
    public static final int styleableIndexf7 = 5;
    public static final int styleableIndexf8 = 41;
    public static final int styleableIndexg4 = 0;
    public static final int styleableIndexg6 = 0;
    public static final int styleableIndexg7 = 6;
    public static final int styleableIndexg8 = 42;
    public static final int styleableIndexh3 = 0;
    public static final int styleableIndexh4 = 1;
    public static final int styleableIndexh7 = 7;
    public static final int styleableIndexh8 = 43;
    public static final int styleableIndexi3 = 1;
    public static final int styleableIndexi4 = 2;
    public static final int styleableIndexi6 = 0;
    public static final int styleableIndexi7 = 8;
    public static final int styleableIndexi8 = 44;
    public static final int styleableIndexj3 = 2;
    public static final int styleableIndexj4 = 3;
    public static final int styleableIndexj7 = 9;
    public static final int styleableIndexj8 = 45;
    /**
     * Value 41 extends the run that styleableIndexi1 and j1 left at 39 and 40 near the top of the
     * class.
     */
    public static final int styleableIndexk1 = 41;
    public static final int styleableIndexk3 = 3;
    public static final int styleableIndexk4 = 4;
    public static final int styleableIndexk7 = 10;
    public static final int styleableIndexk8 = 46;
    /**
     * styleableIndexl is 0 while styleableIndexL above is 5; the one-letter lowercase names from l
     * to t run 0 to 8, and w to y restart at 0 to 2.
     */
    public static final int styleableIndexl = 0;
    public static final int styleableIndexl3 = 4;
    public static final int styleableIndexl4 = 5;
    public static final int styleableIndexl7 = 12;
    public static final int styleableIndexl8 = 47;
    public static final int styleableIndexm = 1;
    public static final int styleableIndexm2 = 0;
    public static final int styleableIndexm4 = 6;
    public static final int styleableIndexm6 = 0;
    public static final int styleableIndexm7 = 14;
    public static final int styleableIndexm8 = 48;
    public static final int styleableIndexn = 2;
    public static final int styleableIndexn1 = 0;
    public static final int styleableIndexn2 = 1;
    public static final int styleableIndexn4 = 7;
    public static final int styleableIndexn5 = 1;
    public static final int styleableIndexn6 = 1;
    public static final int styleableIndexn8 = 49;
    public static final int styleableIndexo = 3;
    public static final int styleableIndexo1 = 1;
    public static final int styleableIndexo3 = 0;
    public static final int styleableIndexo4 = 8;
    public static final int styleableIndexo5 = 2;
    public static final int styleableIndexo6 = 2;
    public static final int styleableIndexo7 = 0;
    public static final int styleableIndexo8 = 50;
    public static final int styleableIndexp = 4;
    public static final int styleableIndexp1 = 2;
    public static final int styleableIndexp2 = 0;
    public static final int styleableIndexp3 = 1;
    public static final int styleableIndexp4 = 9;
    public static final int styleableIndexp5 = 3;
    public static final int styleableIndexp6 = 3;
    public static final int styleableIndexp8 = 51;
    public static final int styleableIndexq = 5;
    public static final int styleableIndexq2 = 1;
    public static final int styleableIndexq3 = 2;
    public static final int styleableIndexq5 = 4;
    public static final int styleableIndexq6 = 4;
    public static final int styleableIndexq7 = 0;
    public static final int styleableIndexq8 = 52;
    public static final int styleableIndexr = 6;
    public static final int styleableIndexr1 = 0;
    public static final int styleableIndexr2 = 2;
    public static final int styleableIndexr3 = 3;
    public static final int styleableIndexr5 = 5;
    public static final int styleableIndexr6 = 5;
    public static final int styleableIndexr7 = 1;
    public static final int styleableIndexr8 = 53;
    public static final int styleableIndexs = 7;
    public static final int styleableIndexs1 = 1;
    public static final int styleableIndexs2 = 3;
    public static final int styleableIndexs3 = 4;
    public static final int styleableIndexs4 = 0;
    public static final int styleableIndexs5 = 6;
    public static final int styleableIndexs6 = 6;
    public static final int styleableIndexs7 = 2;
    public static final int styleableIndexs8 = 54;
    public static final int styleableIndext = 8;
    public static final int styleableIndext2 = 4;
    public static final int styleableIndext3 = 5;
    public static final int styleableIndext4 = 1;
    public static final int styleableIndext5 = 7;
    public static final int styleableIndext6 = 7;
    public static final int styleableIndext7 = 3;
    public static final int styleableIndext8 = 55;
    public static final int styleableIndexu0 = 0;
    public static final int styleableIndexu1 = 0;
    public static final int styleableIndexu2 = 5;
    public static final int styleableIndexu3 = 6;
    public static final int styleableIndexu4 = 2;
    public static final int styleableIndexu5 = 8;
    public static final int styleableIndexu6 = 8;
    public static final int styleableIndexu7 = 4;
    public static final int styleableIndexu8 = 56;
    public static final int styleableIndexv1 = 1;
    public static final int styleableIndexv2 = 6;
    public static final int styleableIndexv4 = 3;
    public static final int styleableIndexv5 = 9;
    public static final int styleableIndexv6 = 9;
    public static final int styleableIndexv7 = 5;
    public static final int styleableIndexv8 = 57;
    public static final int styleableIndexw = 0;
    public static final int styleableIndexw1 = 2;
    public static final int styleableIndexw2 = 7;
    public static final int styleableIndexw3 = 0;
    public static final int styleableIndexw4 = 4;
    public static final int styleableIndexw5 = 10;
    public static final int styleableIndexw7 = 6;
    public static final int styleableIndexw8 = 58;
    public static final int styleableIndexx = 1;
    public static final int styleableIndexx2 = 8;
    public static final int styleableIndexx3 = 1;
    public static final int styleableIndexx4 = 6;
    public static final int styleableIndexx5 = 11;
    public static final int styleableIndexx7 = 7;
    public static final int styleableIndexx8 = 59;
    public static final int styleableIndexy = 2;
    public static final int styleableIndexy1 = 0;
    public static final int styleableIndexy2 = 9;
    public static final int styleableIndexy3 = 2;
    public static final int styleableIndexy4 = 7;
    public static final int styleableIndexy5 = 12;
    public static final int styleableIndexy6 = 2;
    public static final int styleableIndexy7 = 8;
    public static final int styleableIndexy8 = 60;
    public static final int styleableIndexz1 = 1;
    public static final int styleableIndexz2 = 10;
    public static final int styleableIndexz3 = 3;
    public static final int styleableIndexz4 = 8;
    public static final int styleableIndexz5 = 13;
    public static final int styleableIndexz6 = 3;
    public static final int styleableIndexz7 = 9;
    /**
     * Holds 61, so a reader that indexes an array with it needs that array to have at least 62
     * entries; of the groups above, only the large ones such as attrGroupsUpperE, attrGroupsB2 and
     * attrGroupsP7 are long enough.
     */
    public static final int styleableIndexz8 = 61;



}
