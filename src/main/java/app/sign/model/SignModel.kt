/*
 * Signing result whose mutable fields the signers fill after construction.
 */
package app.sign.model

data class SignModel(
  var sign: String = "",
  var hash: String = ""
)
