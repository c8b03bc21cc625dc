/*
 * Common contract for turning an outgoing OkHttp request into a sign model.
 */
package app.sign

import app.sign.model.SignModel
import okhttp3.Request

interface SignStrategy {

  fun sign(request: Request): SignModel
}
