/*
 * Groups int values into named public arrays. The class is final and has only static fields, so it
 * is used without an instance. Each array lists its values in ascending order. Some values appear
 * in more than one array: paddingAttrs and frameAttrs share four entries.
 */
package com.welravia.mainapp;

public final class AttributeIds {

    /**
     * The final modifier fixes only the array reference; any code with access can still overwrite
     * elements.
     */
    public static final int[] colorAttrs = {
            2130968629,
            2130969078,
            2130969175,
            2130969390,
            2130969402,
            2130969412,
            2130969526,
            2130969527,
            2130969530,
            2130969531,
            2130969568,
            2130969569,
            2130969777};
    public static final int[] iconAttrs = {
            2130968756,
            2130968757,
            2130968758,
            2130969333,
            2130969334};
    public static final int[] textAttrs = {
            2130969192,
            2130969199,
            2130969213,
            2130969214,
            2130969220,
            2130969459,
            2130969574,
            2130969605};
    /**
     * Each of these five values except 2130968717 also appears in frameAttrs.
     */
    public static final int[] paddingAttrs = {
            2130968657,
            2130968717,
            2130968722,
            2130969748,
            2130969766};
    public static final int[] spacingAttrs = {
            2130968712,
            2130968714,
            2130969592,
            2130969595};
    /**
     * The only array besides layoutAttrs that starts with a value outside the
     * 2130968xxx–2130969xxx range; the remaining entries stay ascending after it.
     */
    public static final int[] frameAttrs = {
            16842930,
            2130968657,
            2130968722,
            2130969573,
            2130969748,
            2130969766};
    public static final int[] shapeAttrs = {
            2130969389,
            2130969401,
            2130969450,
            2130969456,
            2130969457,
            2130969639};
    public static final int[] layoutAttrs = {
            16842901,
            2130968837,
            2130968838,
            2130969156,
            2130969157,
            2130969158,
            2130969745,
            2130969746,
            2130969760,
            2130969761,
            2130969775};
    /**
     * Single-entry array, kept as an array like the other groups.
     */
    public static final int[] badgeAttrs = {
            2130969834};
}
