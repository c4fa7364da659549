/*
 * Index checks for list code. The element check rejects index == size, while the range check
 * allows toIndex == size. For example, with size 3 the range 3..3 passes but element index 3
 * throws.
 */
package app.collections

/** Throws unless 0 <= index < size. */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
}

/** Throws unless 0 <= fromIndex <= toIndex <= size. */
fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
    // The bounds are checked first, so fromIndex -1 with toIndex -2 throws
    // IndexOutOfBoundsException, not IllegalArgumentException.
    if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
}
