/*
 * Logging contract: verbose and info can take a cause, while warning and error take only a
 * message.
 */
package com.oblevex.justinmobile.obscured;

public interface Logger2 {

  void verbose(String message);
  void verboseWithCause(String message, Throwable throwable);

  void info(String message);
  void infoWithCause(String message, Throwable throwable);

  void warning(String message);

  void error(String message);
}
