/*
 * An EventLogItem subtype whose distinct class selects the barcode row layout.
 */
package com.welravia.mainapp.eventlog.view.adapters

import com.welravia.mainapp.eventlog.model.EventLogEntry

class BarcodeEventLogItem(eventLog: EventLogEntry) : EventLogItem(eventLog) {
}
