/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.oblevex.justinmobile.obscured;

public class JustinRuntimeException extends RuntimeException {
}
