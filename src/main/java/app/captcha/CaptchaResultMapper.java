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
	public final Object apply(Object request) {
		CaptchaManager manager = CaptchaManager.INSTANCE;
		Flowable result;

		// Responses of any other type pass through unchanged as a single item.
		if (request instanceof BaseResponse || request instanceof BaseListResponse) {
			// A null success value counts as failure because only Boolean.TRUE matches.
			Boolean success = request instanceof BaseResponse ? ((BaseResponse) request).getSuccess() :
					(request instanceof BaseListResponse ? ((BaseListResponse) request).getSuccess() : Boolean.FALSE);
			WafStateProvider wafStateProvider = request instanceof WafStateProvider ? (WafStateProvider) request : null;
			// Responses without WafStateProvider get state 0, so they are never turned into an
			// error.
			int wafCheckState = wafStateProvider == null ? 0 : wafStateProvider.getWafCheckState();
			// A request that still fails after the slider check was passed becomes an error
			if (!Objects.equals(success, Boolean.TRUE)
					&& wafCheckState == 1) {
				Exception e = new Exception("滑块验证成功后，再次请求接口失败");
                int bufferSize = Flowable.bufferSize();
                result = RxJavaPlugins.onAssembly(new FlowableError(Functions.justCallable(e)));
			} else {
				int bufferSize = Flowable.bufferSize();
                // A null request throws NullPointerException with "item is null" before anything
                // is emitted.
                Objects.requireNonNull(request, "item is null");
                // The request is emitted once, then the stream completes.
                FlowableJust just = new FlowableJust(request);
                result = RxJavaPlugins.onAssembly(just);
			}
		} else {
			int bufferSize = Flowable.bufferSize();
            Objects.requireNonNull(request, "item is null");
            FlowableJust just = new FlowableJust(request);
            result = RxJavaPlugins.onAssembly(just);
		}
		return result;
	}
}
