/*
 * Sorts distribution beans by keywordCount in descending order. Counts 3 and 7 compare as
 * compareValues(7, 3), which is positive, so 7 comes first.
 */
package app.consumer.presenter

import com.talravel.aihuo.mvp.home.model.bean.ConsumerDistributionBean
import java.util.Comparator

/**
 * Orders distributions by keyword count, highest first.
 */
class KeywordCountComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as ConsumerDistributionBean).keywordCount,
                (o1 as ConsumerDistributionBean).keywordCount)
    }
}
