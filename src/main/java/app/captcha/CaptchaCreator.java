/*
 * Builds a Flowable source that, on each subscription, creates a captcha for the app's last
 * activity and queues it in CaptchaManager.captchasByActivity. It then posts CaptchaShower to
 * CaptchaManager.mainHandler. The emitter and payload are wrapped in a DeferredCaptchaCallback,
 * which is handed to the captcha's CaptchaListener. Any setup exception is printed and reported
 * through that callback's onFail.
 */
package app.captcha;

import android.app.Activity;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.aliyun.TigerTally.captcha.api.TTCaptcha;
import com.talravel.aidata.common.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class CaptchaCreator implements FlowableOnSubscribe {

    public final Flowable upStream;
    public final Object payload;

    public CaptchaCreator(Flowable upStream, Object payload) {
        this.upStream = upStream;
        this.payload = payload;
    }

    // Creates a captcha for the current activity and queues it to be shown on the main thread
    @Override
    public final void subscribe(FlowableEmitter emitter) {
        // Created before the try so that the catch block can fail the same subscriber.
        DeferredCaptchaCallback callback = new DeferredCaptchaCallback(emitter, payload);
        try {
            TTCaptcha.TTOption option = new TTCaptcha.TTOption();
            option.cancelable = false;
            Activity activity = BaseApp.getInstance().getLastActivity();
            // A missing activity throws into the catch below, so the subscriber gets onFail
            // instead of the app crashing.
            if (activity == null) {
                throw new NullPointerException("Activity\u4e3anull");
            }
            TTCaptcha captcha = TigerTallyAPI.cptCreate(activity, option, new CaptchaListener(callback, activity));
            Map<Activity, List<TTCaptcha>> captchasByActivity = CaptchaManager.captchasByActivity;
            List<TTCaptcha> captchas = captchasByActivity.get(activity);
            // The first captcha for an activity creates its list, and later ones are appended, so
            // CaptchaShower's remove(0) takes them in creation order.
            if (captchas == null) {
                captchas = new ArrayList<>();
                captchasByActivity.put(activity, captchas);
            }
            captchas.add(captcha);
            CaptchaManager.mainHandler.post(CaptchaShower.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail();
        }
    }
}
