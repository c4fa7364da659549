/*
 * Compares two lists as sets, ignoring order and duplicates, so [a, a, b] equals [b, a].
 */
package com.oblevex.justinmobile.obscured;

import java.util.HashSet;
import java.util.List;

public class SetUtil {

	public static <E> boolean haveSameElements(List<E> list, List<E> anotherList) {
		return new HashSet<>(list).equals(new HashSet<>(anotherList));
	}

}
