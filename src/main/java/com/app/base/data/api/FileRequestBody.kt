/*
 * Wraps another request body so that writing it reports upload progress. Type and length come
 * straight from the wrapped body, and writeTo sends its bytes through a forwarding sink that calls
 * the listener after each chunk.
 */
package com.app.base.data.api

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

class FileRequestBody(private val requestBody: RequestBody, private val listener: OnProgressListener?) : RequestBody() {

    interface OnProgressListener {
        fun onProgress(currentBytes: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        // The flush pushes the last buffered bytes to the real sink before returning.
        val bufferedSink = sink(sink, listener).buffer()
        requestBody.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    private fun sink(sink: BufferedSink, listener: OnProgressListener?): Sink {
        // Reports upload progress for each chunk written through the wrapped sink
        return object : ForwardingSink(sink) {
            var bytesWritten = 0L
            var contentLength = 0L

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // The length is fetched from the wrapped body on the first chunk and cached; a
                // body that reports zero is queried again on each chunk.
                if (this.contentLength == 0L) {
                    this.contentLength = contentLength()
                }
                bytesWritten += byteCount
                // The listener gets this chunk's size with the total: for example, chunks of 8192
                // and 1808 bytes of a 10000-byte body give (8192, 10000) then (1808, 10000).
                listener?.onProgress(byteCount, this.contentLength)
            }
        }
    }

}
