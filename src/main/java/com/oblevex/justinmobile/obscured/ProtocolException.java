/*
 * Checked exception that carries an error kind, a transport status and the BLE operation during
 * which it arose, besides the usual message and cause.
 */
package com.oblevex.justinmobile.obscured;

public class ProtocolException extends Exception {
	private static final long serialVersionUID = 4362053831847081229L;

	private ErrorKind errorCode;
	private Transport status;
	private BleOperation context;

	// conventional exception-chaining
	public ProtocolException(ErrorKind errorCode, Transport status, Exception cause, String message, BleOperation context) {
		super(message, cause);

		this.errorCode = errorCode;
		this.status = status;
		this.context = context;
	}

	public Transport getStatus() {
		return status;
	}

	public ErrorKind getErrorCode() {
		return errorCode;
	}

	/**
	 * Unchecked cast to whatever type the caller expects; a mismatch surfaces as a
	 * ClassCastException where the result is assigned.
	 */
	@SuppressWarnings("unchecked")
	public <C extends BleOperation> C getContext() {
		return (C) context;
	}
}
