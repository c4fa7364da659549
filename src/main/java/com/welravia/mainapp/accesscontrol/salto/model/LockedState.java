/*
 * Lists five lock states, each holding display text that is read from a string resource and
 * returned unchanged by getState.
 */
package com.welravia.mainapp.accesscontrol.salto.model;

import com.welravia.mainapp.core.utils.UtilsKt;
import com.welravia.src.R;

public enum LockedState {
	NONE(UtilsKt.getStringResource(R.string.salto_lock_state_none)),
	LOCKED(UtilsKt.getStringResource(R.string.salto_lock_state_locked)),
	OFFICE_MODE(UtilsKt.getStringResource(R.string.salto_lock_state_office_mode)),
	UNCERTAIN(UtilsKt.getStringResource(R.string.salto_lock_state_uncertain)),
	UNLOCKED(UtilsKt.getStringResource(R.string.salto_lock_state_unlocked));

	/**
	 * Each constructor argument is evaluated once, when the enum class is initialized, so every
	 * later getState call returns that same string.
	 */
	private final String state;

	public String getState() {
		return state;
	}

	LockedState(String state) {
		this.state = state;
	}
}
