/*
 * Signs POST requests by their body bytes and GET requests by their encoded URL path with the
 * TigerTally VM hash. That signature's bytes are then signed again by the captcha signer.
 */
package app.sign

import app.captcha.CaptchaManager
import app.sign.model.SignModel
import com.aliyun.TigerTally.TigerTallyAPI
import okhttp3.Request
import util.request.BodyUtils
import java.util.Locale

object TigerTallySigner : SignStrategy {

  override fun sign(request: Request): SignModel {
    val method = request.method().uppercase()
    val body = when (method) {
      "POST" -> {
        request.body()?.let { BodyUtils.toBytes(it) }
      }

      "GET" -> {
        request.url().encodedPath().toByteArray()
      }

      else -> {
        null
      }
    }

    // Other methods, and a POST without a body, return a model with both fields left at their
    // defaults.
    return SignModel().apply {
      if (body != null) {
        val sign = TigerTallyAPI.vmpHash(
          when (method.uppercase(Locale.getDefault())) {
            "GET" -> {
              TigerTallyAPI.RequestType.GET
            }

            "POST" -> {
              TigerTallyAPI.RequestType.POST
            }

            else -> {
              throw IllegalArgumentException("不支持的请求方式")
            }
          }, body
        )
        // sign keeps the VM hash string, and hash is the captcha signature of that string's bytes.
        val hash = CaptchaManager.signBytes(sign.toByteArray())
        this.sign = sign
        this.hash = hash
      }
    }
  }
}
