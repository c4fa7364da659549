/*
 * Chooses and caches the controller for a discovered peripheral: BLUEnet peripherals, or a null
 * one, go to a ProtocolFlowManager and all others to a LegacyProtocolHandler. A static map shared
 * by all callers holds one controller per advertisement type. The chosen controller is told about
 * the peripheral before it is returned.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;

import java.util.concurrent.ConcurrentHashMap;

public class AdvertisementHandlers
{
    private static ConcurrentHashMap<AdvertisementType, DeviceController> handlers = new ConcurrentHashMap<>();

    public static DeviceController selectHandler(final Context context, final JustinBleService service, final Device2 peripheral)
    {
        DeviceController result = null;
        Logger2 LOG = LoggerFactory.getLogger(AdvertisementHandlers.class);

        // Without a peripheral the BLUEnet handler is used
        if (peripheral == null || peripheral.isBluenet())
        {
            LOG.warning("BLUEnet advertisement");
            ConcurrentHashMap<AdvertisementType, DeviceController> map = handlers;
            AdvertisementType type = AdvertisementType.BLUENET;
            BleProtocolHandler advertisementHandler = new ProtocolFlowManager(context, service, peripheral);
            // putIfAbsent keeps whatever the first call stored for this type and drops the handler
            // built here. Later peripherals therefore reach a controller built with the first
            // call's context, service and peripheral.
            map.putIfAbsent(type, advertisementHandler);
            result = handlers.get(type);
        }
        else
        {
            LOG.warning("Legacy advertisement");
            ConcurrentHashMap<AdvertisementType, DeviceController> map = handlers;
            AdvertisementType type = AdvertisementType.LEGACY;
            BleProtocolHandler advertisementHandler = new LegacyProtocolHandler(context, service, peripheral);
            map.putIfAbsent(type, advertisementHandler);
            result = handlers.get(type);
        }
        result.onDeviceFound(peripheral);

        return result;
    }

    private enum AdvertisementType {LEGACY, BLUENET};

}
