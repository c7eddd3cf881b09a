/*
 * Fills a table once, when the class loads, that gives 52 CommandType constants the case numbers 1
 * through 52, each number used once. Code that switches on commands looks up a constant's ordinal
 * here and switches on the number it finds. The switch therefore depends only on this table, not
 * on where the constants sit in the enum. The numbers follow the listing order below, not the
 * digits in the constant names.
 */
package com.pelterel.mobile4g;

/**
 * Maps each command constant to the case number used when switching over
 * commands.
 */
class CommandSwitchMap {

	/**
	 * Indexed by CommandType ordinal and sized to match; ordinals with no entry stay 0, so a
	 * switch over this array falls to its default branch for them.
	 */
	static final int[] caseNumbers = new int[CommandType.values().length];

	static {
		// Each entry sits in its own try block so that a constant absent from CommandType at run
		// time throws NoSuchFieldError, which leaves that single slot at 0 and still fills every
		// other slot.
		try {
			// Case numbers run consecutively in listing order: CMD0000000053 comes first and gets
			// 1, CMD0000000054 gets 2, and CMD0000000060 gets 3.
			caseNumbers[CommandType.CMD0000000053.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000054.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000060.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000055.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000056.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000057.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			// CMD0000000000 is seventh in the list, so its case number is 7, not 0. The value 0
			// stays reserved for unmapped ordinals.
			caseNumbers[CommandType.CMD0000000000.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000052.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000036.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000037.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000032.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000005.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000006.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000007.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000031.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000050.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000075.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000051.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000076.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000009.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000010.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000011.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000025.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000058.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000059.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000012.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000013.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000014.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000015.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000017.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000081.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000023.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000024.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000019.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000020.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000021.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000022.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			// Entries are not grouped by name: CMD0000000065 gets 38, between CMD0000000022 at 37
			// and CMD0000000027 at 39.
			caseNumbers[CommandType.CMD0000000065.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000027.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000080.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000038.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000035.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000042.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000043.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000044.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000090.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000082.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000083.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000084.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000085.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			caseNumbers[CommandType.CMD0000000086.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			// This last entry gives 52. A new constant needs its own entry with an unused number
			// such as 53, since a repeated number would send two constants to the same case.
			caseNumbers[CommandType.CMD0000000087.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
	}
}
