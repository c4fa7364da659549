/*
 * Base for BLE handlers that receive frames as a FrameListener and share a context, a service,
 * connection-state flags and a broadcast receiver. Subclasses assign the receiver; stop clears the
 * running and connected flags on the shared flags object, then unregisters the receiver.
 */
package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.oblevex.justinmobile.obscured.ce.Frame;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;

public abstract class AbstractBleHandler implements FrameListener
{
    /** Connection state configuration. */
    protected ConnectionState.Flags config;

    /** Android context. */
    protected Context context;

    protected Frame connectionState;

    /** BLE broadcast receiver. */
    protected BroadcastReceiver receiver;

    /** JustinBleService instance. */
    protected JustinBleService service;
    
    protected boolean active = true;
    
    public boolean isActive()
    {
        return active;
    }
    
    /**
     * Constructor. Sets the default values
     */
    public AbstractBleHandler(final Context context, final JustinBleService service, final ConnectionState.Flags config)
    {
        this.context = context;
        this.service = service;
        this.config = config;
    }


    public void stop()
    {
        config.setRunning(false);
        config.setConnected(false);

        unregisterReceiver();
        
    }
    
    /**
     * Returns false instead of throwing when the context rejects the unregister, for example when
     * the receiver was already removed, so stop can be called more than once.
     */
    protected boolean unregisterReceiver()
    {
        try
        {
            context.unregisterReceiver(receiver);
        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
