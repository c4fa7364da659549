/*
 * Empty marker type for the events that trigger state machine transitions, as taken by
 * StateMachineBuilder.on and ProtocolStep.
 */
package com.oblevex.justinmobile.obscured;

public interface Transport {}
