/*
 * Declares getters and setters for a flagged state and a level.
 */
package io.realm;

public interface y1_2 {

    public boolean Za(); // flagged state
    public int o9(); // level

    public void xb(boolean isFlagged);
    public void ze(int level);
}
