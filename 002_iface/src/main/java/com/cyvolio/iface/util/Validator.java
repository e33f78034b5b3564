/*
 * Regex checks for e-mail, phone, digit-string and ID card formats; each returns false on null and
 * needs the whole string to match, not a part of it.
 */
package com.cyvolio.iface.util;

import java.util.regex.Pattern;

public class Validator {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]+$");
	/**
	 * Exactly eleven digits starting with 1, so 13000000002 passes and 12345 fails.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
	/**
	 * Either 15 digits or 17 digits plus a digit or X/x; only the shape is checked.
	 */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");

	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s).matches();
	}

	public static boolean isPhone(String s) {
		return s != null && PHONE.matcher(s).matches();
	}

	public static boolean isNumber(String s) {
		return s != null && NUMBER.matcher(s).matches();
	}

	public static boolean isChinaIdCardNo(String s) {
		return s != null && ID_CARD.matcher(s).matches();
	}
}
