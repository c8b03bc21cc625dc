package util.request

import okhttp3.RequestBody
import okio.Buffer

object BodyUtils {

    /**
     * The bytes the body writes on the wire (the body is written into a buffer, not consumed).
     */
    fun toBytes(body: RequestBody): ByteArray {
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readByteArray()
    }
}
