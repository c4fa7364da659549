// Stand-in for the JustIN SDK's state id: the marker of a state machine's states.
package com.oblevex.justinmobile.obscured;

public interface StateId {
}
