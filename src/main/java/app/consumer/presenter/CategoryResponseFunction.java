/*
 * A map step over a category list response. It takes the first category, stores its cat2tId as the
 * presenter's category id and "cat1tName-cat2tName" as its keyword, and passes the response on
 * unchanged. With no first category it throws, and in an RxJava stream the exception becomes an
 * error signal.
 */
package app.consumer.presenter;

import com.talravel.aidata.common.frame.base.BaseListResponse;
import com.talravel.aihuo.mvp.home.model.bean.ConsumerCategoryBean;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

/**
 * Stores the first returned category's id and display name on the presenter.
 */
public final class CategoryResponseFunction implements Function<BaseListResponse<ConsumerCategoryBean>, BaseListResponse<ConsumerCategoryBean>> {
    public final ConsumerPresenter presenter;

    public CategoryResponseFunction(ConsumerPresenter consumerPresenter) {
        this.presenter = consumerPresenter;
    }

    @Override
    public final BaseListResponse<ConsumerCategoryBean> apply(BaseListResponse<ConsumerCategoryBean> baseListResponse) throws Exception {
        ConsumerPresenter presenter = this.presenter;
        ArrayList<ConsumerCategoryBean> result = baseListResponse.getResult();
        ConsumerCategoryBean bean;
        // A null list and an empty list both leave bean null, and either case reaches the throw
        // below.
        if (result == null) {
            bean = null;
        } else {
            bean = CollectionsKt.firstOrNull(result);
        }
        if (bean == null) {
            // The exception carries a fixed message string.
            throw new Exception("\u672a\u83b7\u53d6\u5230\u76f8\u5e94\u884c\u4e1a/\u54c1\u7c7b");
        }
        String cat2tId = bean.getCat2tId();
        // A missing id is stored as an empty string, so categoryId is never set to null here.
        if (cat2tId == null) {
            cat2tId = "";
        }
        presenter.setCategoryId(cat2tId);
        // Example: the names "A" and "B" give "A-B". A null name is joined as the text "null".
        presenter.setKeyword(bean.getCat1tName() + "-" + bean.getCat2tName());
        return baseListResponse;
    }
}
