/*
 * Joins BluetoothView and BluetoothEnabledListener into one type and adds no members of its own.
 */
package servicestate;

import devicestate.BluetoothView;

public interface ServicesListener extends BluetoothView, BluetoothEnabledListener {
}
