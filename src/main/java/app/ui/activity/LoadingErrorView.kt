package app.ui.activity

/**
 * Contract for showing loading and errors. An error comes as either a numeric code or a message.
 */
interface LoadingErrorView {
    fun showLoading()

    fun hideLoading()

    fun showErrorCode(code: Int)

    fun showErrorMessage(msg: String?)

    /**
     * Membership note for the paid-plan codes UP1, UP2 and T112.
     */
    fun showVipNoteByErrorCode() = showErrorMessage(VIP_NOTE)

    companion object {
        const val VIP_NOTE = "开通会员请联系客服"
    }
}
