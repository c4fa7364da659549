package app.codec;

/**
 * Elements that expose a numeric identifier through getNumber.
 */
public interface Numbered {

  /** Returns the number of this element. */
  int getNumber();
}
