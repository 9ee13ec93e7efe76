/*
 * Trims surrounding whitespace, passing null through unchanged instead of throwing.
 */
package com.gartalin.release.jira.util;

/**
 * Common helper methods
 */
public class CommonUtil {

	public static String trim(String value) {
		return value == null ? null : value.trim();
	}

}
