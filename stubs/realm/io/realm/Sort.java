// Stand-in for io.realm.Sort: the order of a query sort.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
