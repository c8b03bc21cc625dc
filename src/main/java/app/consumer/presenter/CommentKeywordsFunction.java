/*
 * For each comment, this unescapes six HTML entities and then splits the text into CommentKeyWords
 * segments. Plain runs are flagged false and carry empty types. Keyword runs are flagged true and
 * carry the keyword's type and distribution type. The segment list is set on each bean, and the
 * same response object is returned.
 */
package app.consumer.presenter;

import com.talravel.aidata.common.frame.base.BaseListResponse;
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean;
import com.talravel.aihuo.mvp.home.model.vo.CommentKeyWords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Splits each comment into plain segments and highlighted keyword segments.
 */
public final class CommentKeywordsFunction implements Function<BaseListResponse<ConsumerOriginalCommentBean>, BaseListResponse<ConsumerOriginalCommentBean>> {
    public final ConsumerPresenter presenter;

    public CommentKeywordsFunction(ConsumerPresenter consumerPresenter) {
        this.presenter = consumerPresenter;
    }

    @Override
    public final BaseListResponse<ConsumerOriginalCommentBean> apply(BaseListResponse<ConsumerOriginalCommentBean> baseListResponse) {
        // A null result list returns the response untouched.
        ArrayList<ConsumerOriginalCommentBean> result = baseListResponse.getResult();
        if (result != null) {
            for (ConsumerOriginalCommentBean bean : result) {
                String commentContent = bean.getCommentContent();
                // lastEnd is the index just past the previous match, where the next plain segment
                // starts.
                int lastEnd = 0;
                String content;
                if (commentContent == null) {
                    content = "";
                } else {
                    // Only these six entities are replaced. Any other escape stays in the text as
                    // written.
                    content = commentContent.replace("&nbsp;", " ")
                            .replace("&ldquo;", "\u201c")
                            .replace("&rdquo;", "\u201d")
                            .replace("&hellip;", "\u2026")
                            .replace("&quot;", "\"")
                            .replace("&apos;", "'");
                }
                List<ConsumerOriginalCommentBean.OrgKeyword> orgKeywords = bean.getOrgKeywords();
                if (orgKeywords == null) {
                    orgKeywords = Collections.emptyList();
                }
                List<CommentKeyWords> list;
                // With no keywords, the whole text becomes one plain segment, even when the text
                // is empty.
                if (orgKeywords.isEmpty()) {
                    list = Collections.singletonList(new CommentKeyWords(content, false, "", ""));
                } else {
                    // The keywords are sorted by KeywordLengthComparator, mapped by
                    // QuotedKeywordMapper and joined with "|" into one alternation. A limit of -1
                    // means the join never truncates. At a given position the regex takes the
                    // first alternative that matches, so this sort order decides which of two
                    // overlapping keywords wins.
                    String pattern = CollectionsKt.joinToString(
                            CollectionsKt.sortedWith(orgKeywords, new KeywordLengthComparator<>()),
                            "|", "", "", -1, "...", QuotedKeywordMapper.INSTANCE);
                    Regex regex = new Regex(pattern);
                    ArrayList<CommentKeyWords> parts = new ArrayList<>();
                    // findAll yields non-overlapping matches from left to right, so the segments
                    // come out in text order.
                    Iterator<MatchResult> matches = regex.findAll(content, 0).iterator();
                    while (matches.hasNext()) {
                        MatchResult match = matches.next();
                        int start = match.getRange().getFirst();
                        // The range's last index is inclusive, so 1 is added to get substring's
                        // exclusive end. Example: a match covering 3..5 gives end 6.
                        int end = match.getRange().getLast() + 1;
                        // Adjacent matches leave no gap, so no empty plain segment is added
                        // between them.
                        if (start > lastEnd) {
                            parts.add(new CommentKeyWords(content.substring(lastEnd, start), false, "", ""));
                        }
                        String matched = content.substring(start, end);
                        // A blank match, or one whose text equals no keyword exactly, adds no
                        // segment. lastEnd still moves past it, so that text is missing from the
                        // output.
                        if (!StringsKt.isBlank(matched)) {
                            ConsumerOriginalCommentBean.OrgKeyword keyword = null;
                            // If several keywords have the same text, the first one in the list
                            // supplies the types.
                            for (ConsumerOriginalCommentBean.OrgKeyword candidate : orgKeywords) {
                                if (matched.equals(candidate.getKeyword())) {
                                    keyword = candidate;
                                    break;
                                }
                            }
                            if (keyword != null) {
                                String keywordType = keyword.getKeywordType();
                                if (keywordType == null) {
                                    keywordType = "";
                                }
                                String distributionType = keyword.getDistributionType();
                                if (distributionType == null) {
                                    distributionType = "";
                                }
                                parts.add(new CommentKeyWords(matched, true, keywordType, distributionType));
                            }
                        }
                        lastEnd = end;
                    }
                    // Text after the last match becomes a final plain segment. If nothing matched,
                    // lastEnd is 0 and the whole non-empty text becomes one plain segment.
                    if (lastEnd < content.length()) {
                        parts.add(new CommentKeyWords(content.substring(lastEnd), false, "", ""));
                    }
                    list = parts;
                }
                bean.setLocalCommentKeywords(list);
            }
        }
        return baseListResponse;
    }
}
