/*
 * Pattern.quote makes regex metacharacters literal, so a keyword such as "a+b" matches only that
 * text. A null keyword is quoted as an empty string.
 */
package app.consumer.presenter

import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean
import java.util.regex.Pattern

/**
 * Turns a keyword into a regex-quoted literal.
 */
object QuotedKeywordMapper : ((ConsumerOriginalCommentBean.OrgKeyword) -> CharSequence) {

    override fun invoke(it: ConsumerOriginalCommentBean.OrgKeyword): CharSequence {
        return Pattern.quote(it.keyword ?: "")
    }
}
