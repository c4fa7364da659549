/*
 * Converts a float level into a rounded whole percentage and an on/off flag. The default methods
 * hand off to the nested static helpers, which read and write only through getValue and setValue,
 * so an implementer supplies just those two.
 */
package com.welravia.mainapp.sollarix.model;


public interface Dimmable extends SollarixValued {

    default int getPercent() { return DimmableUtils.getPercent(this); }
    default void setPercent(int percent) { DimmableUtils.setPercent(this, percent); }

    float getValue();
    void setValue(float value);

    default boolean isOn() { return DimmableUtils.isOn(this); }
    default void setOn(boolean status) { DimmableUtils.setOn(this, status); }

    final class DimmableUtils {
        public static int getPercent(Dimmable dimmable) {
            // Rounds to the nearest whole number: a value of 0.456 becomes 45.6, which rounds to
            // 46.
            return Math.round(dimmable.getValue() * 100);
        }

        public static boolean isOn(Dimmable dimmable) {
            return dimmable.getValue() > 0;
        }

        public static void setPercent(Dimmable dimmable, int percent) {
            // The cast comes before the division, so 37 becomes 0.37 instead of integer division's
            // 0. setOn(true) writes 1f, which reads back as 100.
            dimmable.setValue((float)percent / 100f);
        }

        public static void setOn(Dimmable dimmable, boolean on) {
            dimmable.setValue(on ? 1f : 0f);
        }
    }
}
