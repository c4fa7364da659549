/*
 * Holds discovered devices for display, keeping at most one entry per address. Callers add, clear
 * and sort entries and read them by index; getRssi and getItemId both return the device's path
 * loss value.
 */
package com.oblevex.justinmobile.obscured;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DeviceListAdapter extends BaseAdapter {

    private ArrayList<Device2> devices;

    public DeviceListAdapter() {
        super();

        devices = new ArrayList<>();
    }

    public int getRssi(int index) {
        return getDeviceAt(index).getPathloss();
    }

    public Device2 getDeviceAt(int index) {
        return devices.get(index);
    }

    public void clearDevices() {
        devices.clear();
    }

    /**
     * Linear search by address: a later sighting of an address already listed is dropped, so the
     * first entry and its path loss stay.
     */
    public void addDevice(Device2 device) {
        boolean alreadyAdded = false;

        for (Device2 dev : devices) {
            if (dev.getAddress().equals(device.getAddress())) {
                alreadyAdded = true;
                break;
            }
        }

        if (!alreadyAdded) {
            devices.add(device);
        }
    }

    /**
     * Sorts in place, so getDeviceAt(0) afterwards is the first device under the given comparator.
     */
    public void sortDevices(Comparator<Device2> comparator) {
        Collections.sort(devices, comparator);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return devices.get(i).getPathloss();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
