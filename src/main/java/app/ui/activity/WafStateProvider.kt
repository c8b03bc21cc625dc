/*
 * Exposes a read-only integer state for the WAF check.
 */
package app.ui.activity

interface WafStateProvider {

  val wafCheckState: Int
}
