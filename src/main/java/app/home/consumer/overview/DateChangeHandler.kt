/*
 * Reloads the fragment when a picked period's start date differs from selectedDate, updating
 * fragment, presenter and dropdown before reloading three sections.
 */
package app.home.consumer.overview

class DateChangeHandler(
    private val fragment: ConsumerOverviewFragment
) : ((String, String, String) -> Unit) {

    override fun invoke(period: String, startDate: String, endDate: String) {
        // Only startDate is used; the same start date reloads nothing.
        if (fragment.selectedDate != startDate) {
            fragment.selectedDate = startDate
            fragment.presenter.date = startDate
            fragment.updateDateDropdown()
            fragment.presenter.loadComments()
            fragment.presenter.loadDistribution()
            fragment.presenter.loadOverview()
        }
    }
}
