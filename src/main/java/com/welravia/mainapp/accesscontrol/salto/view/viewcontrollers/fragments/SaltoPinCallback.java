package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

public interface SaltoPinCallback {
	/**
	 * Receives the IQ id together with the IQ secret for the PIN input screen.
	 */
	public void showPinResult(String iqId, String iqSecret);
}
