/*
 * Builds a multi-line postal address from up to five strings: a street line, a locality line of
 * city, region and postal code joined by commas, and a country line. Null or blank pieces are
 * dropped at both levels, so the result never contains an empty line or a stray comma. The public
 * entry forwards straight to the line builder. The mask variant sets the selected arguments to
 * null and then does the same work.
 */
package com.welravia.mainapp.buildingdirectory.model;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AddressFormatter {

    public static final String formatAddress(String address, String cityName, String regionName, String postalCode, String country) {
        return formatAddressLines(address, cityName, regionName, postalCode, country);
    }

    // Joins the non-blank locality parts with ", ", then the non-blank lines with line breaks.
    static final String formatAddressLines(String address, String cityName, String regionName, String postalCode, String country) {
        // The three slots keep a fixed order of street, locality and country; any slot may still
        // hold null or an empty joined string at this point.
        String[] lines = new String[3];
        lines[0] = address;
        Iterable localityParts = CollectionsKt.listOf(new String[]{cityName, regionName, postalCode});
        Collection nonBlankParts = new ArrayList<>();
        for (Object part : localityParts) {
            String text = (String) part;
            if (text != null && !StringsKt.isBlank(text)) {
                nonBlankParts.add(part);
            }
        }
        // Example: city "Oslo", a blank region and postal code "0150" give "Oslo, 0150". If all
        // three are blank, the joined line is empty and the second filter drops it. A limit of -1
        // means the "..." truncation marker is never applied.
        lines[1] = CollectionsKt.joinToString(nonBlankParts, ", ", "", "", -1, "...", null);
        lines[2] = country;
        Iterable addressLines = CollectionsKt.listOf(lines);
        Collection nonBlankLines = new ArrayList<>();
        for (Object line : addressLines) {
            String text = (String) line;
            if (text != null && !StringsKt.isBlank(text)) {
                nonBlankLines.add(line);
            }
        }
        return CollectionsKt.joinToString(nonBlankLines, "\n", "", "", -1, "...", null);
    }

    // Each set bit in mask replaces the matching argument with null.
    static String formatAddressLinesWithDefaults(String address, String cityName, String regionName, String postalCode, String country, int mask, Object marker) {
        // Example: mask 0x12 sets bits 2 and 16, so cityName and country become null and the other
        // three pass through; marker is never read.
        return formatAddressLines((mask & 1) != 0 ? null : address, (mask & 2) != 0 ? null : cityName,
                (mask & 4) != 0 ? null : regionName, (mask & 8) != 0 ? null : postalCode,
                (mask & 0x10) != 0 ? null : country);
    }

}
