package com.welravia.mainapp.accesscontrol.salto.view.viewcontrollers.fragments;

public interface SaltoPinCallback {
	/**
	 * Receives the lock name together with the pin to show for it.
	 */
	public void showPinResult(String lockName, String pin);
}
