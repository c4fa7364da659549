/*
 * Exposes a device id through a content provider: each query builds a one-row cursor from the
 * uri's last path segment, and insert, delete and update change nothing.
 */
package com.welravia.deviceidprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import deviceid.DeviceIdProvider

class DeviceIdContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
    ): Cursor? {
        // The last path segment is null when the uri has no path, and it is passed on unchanged.
        val typeStr = uri.lastPathSegment
        // A new DeviceIdProvider is built on every query.
        val deviceId = DeviceIdProvider(context).getDeviceId(typeStr)
        val columns = arrayOf("deviceId", "type")
        val cursor = MatrixCursor(columns)
        // The row's values follow the column order: the id first, then the type it came from.
        cursor.addRow(arrayOf(deviceId, typeStr))
        return cursor
    }

    override fun getType(uri: Uri): Nothing? {
        return null
    }

    override fun insert(
            uri: Uri, values: ContentValues?
    ): Uri? {
        return null
    }

    override fun delete(
            uri: Uri,
            selection: String?,
            selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
