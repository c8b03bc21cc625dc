/*
 * Sorts OrgKeyword entries by keyword length, longest first, by swapping the arguments to
 * compareValues. A null keyword has null length, which compareValues ranks lowest, so it sorts
 * last.
 */
package app.consumer.presenter

import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean
import java.util.Comparator

/**
 * Orders keywords by length, longest first.
 */
class KeywordLengthComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as ConsumerOriginalCommentBean.OrgKeyword).keyword?.length,
                (o1 as ConsumerOriginalCommentBean.OrgKeyword).keyword?.length)
    }
}
