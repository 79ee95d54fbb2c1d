/*
 * At class load, builds arrays indexed by enum ordinal that give each constant a case number
 * starting at 1. This is done for OutputFormat, FourWayChoice, TwoWayChoice, ThreeWayChoice,
 * ThreeWayOption, SixWayChoice and ThreeWayMode, and the OutputFormat array is stored in
 * $EnumSwitchMapping$0.
 */
package app.rewrite;

public abstract class EnumSwitchMappings {
	/**
	 * Indexed by OutputFormat ordinal. A slot left unset holds 0, which equals no case number
	 * because numbering starts at 1.
	 */
	public static final int[] $EnumSwitchMapping$0;

	static {
		// Sized from values().length, so every ordinal has a slot even if it gets no case number.
		int[] textFormMapping = new int[OutputFormat.values().length];
		try {
			// OutputFormat is not in ordinal order: ordinal 3 (Auto) gets case 1, then ordinals 0, 1, 2 and 4
			// get 2 to 5.
			textFormMapping[3] = 1;
		} catch (NoSuchFieldError e) {}
		// Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
		// slot at 0 and the rest are still filled.
		try {
			OutputFormat form = OutputFormat.Prose;
			textFormMapping[0] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			OutputFormat form = OutputFormat.Prose;
			textFormMapping[1] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			OutputFormat form = OutputFormat.Prose;
			textFormMapping[2] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			OutputFormat form = OutputFormat.Prose;
			textFormMapping[4] = 5;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = textFormMapping;
		// The four-way, two-way, three-way, six-way and ThreeWayMode arrays map ordinal n to case
		// n + 1. For example, FourWayChoice ordinal 2 gets case 3.
		int[] fourWayMapping = new int[FourWayChoice.values().length];
		try {
			fourWayMapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			fourWayMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			fourWayMapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			fourWayMapping[3] = 4;
		} catch (NoSuchFieldError e) {}
		int[] twoWayMapping = new int[TwoWayChoice.values().length];
		try {
			twoWayMapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			twoWayMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		int[] threeWayMapping = new int[ThreeWayChoice.values().length];
		try {
			threeWayMapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			threeWayMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			threeWayMapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		// Reversed order: ordinal 2 gets case 1, ordinal 1 gets case 2 and ordinal 0 gets case 3.
		int[] threeWayOptionMapping = new int[ThreeWayOption.values().length];
		try {
			threeWayOptionMapping[2] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			threeWayOptionMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			threeWayOptionMapping[0] = 3;
		} catch (NoSuchFieldError e) {}
		int[] sixWayMapping = new int[SixWayChoice.values().length];
		try {
			sixWayMapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			sixWayMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			sixWayMapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			sixWayMapping[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			sixWayMapping[4] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			sixWayMapping[5] = 6;
		} catch (NoSuchFieldError e) {}
		int[] threeWayModeMapping = new int[ThreeWayMode.values().length];
		try {
			threeWayModeMapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			threeWayModeMapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			threeWayModeMapping[2] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
