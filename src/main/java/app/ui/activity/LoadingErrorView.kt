package app.ui.activity

/**
 * Contract for showing loading and errors. An error comes as either a numeric code or a message.
 */
interface LoadingErrorView {
    fun showLoading()

    fun hideLoading()

    fun showErrorCode(code: Int)

    fun showErrorMessage(msg: String)
}
