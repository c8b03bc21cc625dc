/*
 * Posted to CaptchaManager.mainHandler by CaptchaCreator after each captcha is queued. It shares
 * CaptchaManager's per-activity captcha lists and verifying flags with that class. A captcha is
 * shown only when the last activity's flag is not TRUE, so repeated posts show at most one captcha
 * until the flag is cleared elsewhere.
 */
package app.captcha;

import android.app.Activity;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;
import com.talravel.aidata.common.BaseApp;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

// Shows the next queued captcha of the current activity unless one is already being verified
public final class CaptchaShower implements java.lang.Runnable {
    final public static CaptchaShower INSTANCE = new CaptchaShower();

	@Override
	public final void run() {
        Activity activity = BaseApp.getInstance().getLastActivity();
        if (activity != null) {
            // A missing map entry counts as not verifying, since only Boolean.TRUE blocks showing.
            Object verifying = CaptchaManager.verifyingByActivity.get(activity);
            if (!Objects.equals(verifying, Boolean.TRUE)) {
                Collection pending = CaptchaManager.captchasByActivity.get(activity);
                boolean empty = true;
                // XOR with true negates the test, so empty stays true only for a null or empty
                // list.
                if ((pending == null || pending.isEmpty()) ^ true) {
                    empty = false;
                }
                if (!empty) {
                    List<TTCaptcha> captchas = CaptchaManager.captchasByActivity.get(activity);
                    if (captchas != null) {
                        if (!captchas.isEmpty()) {
                            TTCaptcha captcha = captchas.remove(0);
                            if (captcha != null) {
                                captcha.show();
                            }
                        } else {
                            throw new NoSuchElementException("List is empty.");
                        }
                    }
                    // Set even when the removed entry was null and nothing was shown. This method
                    // never clears the flag, so queued captchas wait until it is reset.
                    CaptchaManager.verifyingByActivity.put(activity, true);
                }
            }
        }
	}
}
