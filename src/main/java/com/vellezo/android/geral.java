package com.vellezo.android;

import anywheresoftware.b4a.BA;

public class geral {
	/**
	 * A code module has no instance to return, so this always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	// The device's language as language_COUNTRY, for example pt_BR.
	public static String  _get_language(BA _ba) throws Exception{
		return java.util.Locale.getDefault().getLanguage() + "_" + java.util.Locale.getDefault().getCountry();
	}
}
