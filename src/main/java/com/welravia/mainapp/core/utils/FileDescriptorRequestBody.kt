/*
 * Streams the bytes read from a file descriptor as an OkHttp request body. The length and media
 * type the caller gives are reported unchanged.
 */
package com.welravia.mainapp.core.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException

class FileDescriptorRequestBody(
    private val contentType: MediaType?,
    private val length: Long,
    private val fileDescriptor: FileDescriptor
) : RequestBody() {
    /**
     * This length is not checked against what writeTo actually sends.
     */
    override fun contentLength() = length

    override fun contentType() = contentType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.writeAll(FileInputStream(fileDescriptor).source())
    }
}
