/*
 * Maps each response to a Flowable through RxJavaPlugins assembly hooks. A BaseResponse or
 * BaseListResponse that is not successful while its WAF check state is 1 becomes an error
 * Flowable. Every other non-null response is re-emitted as a single item.
 */
package app.captcha;

import app.ui.activity.WafStateProvider;

import com.talravel.aidata.common.frame.base.BaseListResponse;
import com.talravel.aidata.common.frame.base.BaseResponse;

import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.operators.flowable.FlowableError;
import io.reactivex.internal.operators.flowable.FlowableJust;

public final class CaptchaResultMapper implements Function {
	final public static CaptchaResultMapper INSTANCE = new CaptchaResultMapper();

	@Override
	public final Object apply(Object response) {
		Flowable result;

		if (response instanceof BaseResponse || response instanceof BaseListResponse) {
			Boolean success = response instanceof BaseResponse ? ((BaseResponse) response).getSuccess() :
					(response instanceof BaseListResponse ? ((BaseListResponse) response).getSuccess() : Boolean.FALSE);
			WafStateProvider wafStateProvider = response instanceof WafStateProvider ? (WafStateProvider) response : null;
			// Responses that don't implement WafStateProvider get state 0, so they can never
			// become the error below. For example, a BaseResponse with success false or null and
			// state 0 passes through unchanged.
			int wafCheckState = wafStateProvider == null ? 0 : wafStateProvider.getWafCheckState();
			// A request that still fails after the slider check was passed becomes an error
			if (!Objects.equals(success, Boolean.TRUE)
					&& wafCheckState == 1) {
				Exception e = new Exception("滑块验证成功后，再次请求接口失败");
                // The error is not thrown here; justCallable supplies it to each subscriber when
                // it subscribes.
                result = RxJavaPlugins.onAssembly(new FlowableError(Functions.justCallable(e)));
			} else {
				int bufferSize = Flowable.bufferSize();
                // A null response throws NullPointerException with "item is null" before anything
                // is emitted.
                Objects.requireNonNull(response, "item is null");
                // The response is emitted once, then the stream completes.
                FlowableJust just = new FlowableJust(response);
                result = RxJavaPlugins.onAssembly(just);
			}
		} else {
			// Any other type passes through the same way. A null response also lands here because
			// instanceof is false for null, and then requireNonNull throws.
			int bufferSize = Flowable.bufferSize();
            Objects.requireNonNull(response, "item is null");
            FlowableJust just = new FlowableJust(response);
            result = RxJavaPlugins.onAssembly(just);
		}
		return result;
	}
}
