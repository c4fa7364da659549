/*
 * Supplies the day indexes 0 through 6. getDays returns the same shared array on every call.
 */
package com.welravia.mainapp.sollarix.view;

public final class WeekDays {

    private static final Integer[] DAYS = {0, 1, 2, 3, 4, 5, 6};

    public static Integer[] getDays() {
        return DAYS;
    }
}
