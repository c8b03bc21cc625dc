/*
 * Routes each request to a signer by substring-matching its encoded path against patterns.
 */
package app.sign.select

import app.sign.PlainSigner
import app.sign.SignStrategy
import app.sign.TigerTallySigner
import okhttp3.Request

object SignRouter {

  /**
   * An empty list sends every request to plain signing.
   */
  val patterns: MutableList<String> = mutableListOf()

  fun select(request: Request): SignStrategy {
    val uri = request.url().encodedPath()

    val match = patterns.any {
      uri.contains(it)
    }

    return if (match) {
      TigerTallySigner
    } else {
      PlainSigner
    }
  }
}
