/*
 * A list row wrapping one name string, set once and exposed read-only.
 */
package com.welravia.mainapp.sollarix.view.adapters;

public final class NameItem extends ListRow {
    private String name;

    protected NameItem(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
