// Stand-in for the JustIN SDK's BLE operation: the context a state machine's callbacks receive.
package com.oblevex.justinmobile.obscured;

public abstract class BleOperation {
}
