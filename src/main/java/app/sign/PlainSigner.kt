/*
 * Signs a request by passing the POST body's bytes to the captcha signer, or null for other
 * methods or a POST without a body. The hash field keeps its default.
 */
package app.sign

import app.captcha.CaptchaManager
import app.sign.model.SignModel
import okhttp3.Request
import util.request.BodyUtils

object PlainSigner : SignStrategy {

  override fun sign(request: Request): SignModel {
    val body = when (request.method().uppercase()) {
      "POST" -> {
        request.body()?.let { BodyUtils.toBytes(it) }
      }

      "GET" -> {
        null
      }

      else -> {
        null
      }
    }
    val sign = CaptchaManager.signBytes(body)
    return SignModel(sign = sign)
  }

}
