package com.oblevex.justinmobile.obscured;

/**
 * Enum-like interface meant to express well known error conditions
 */
public interface ErrorKind {
	/**
	 * Enum constants satisfy this through their own name().
	 */
	String name();
}
