// Stand-in for the Aliyun WAF app-protection SDK (TigerTally): not the real library; only the
// members this app calls. No native code, no device data, no network.
package com.aliyun.TigerTally;

import android.app.Activity;
import android.content.Context;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signing, WAF-block check and slider captcha.
 * <ul>
 * <li>{@link #vmpSign} gives the lower-case hex SHA-256 of the bytes (64 characters).</li>
 * <li>{@link #vmpHash} gives the lower-case hex SHA-256 of the method name, a ':' and the bytes.</li>
 * <li>{@link #cptCheck} reports 1 (blocked, captcha needed) when the response's cookies carry
 * {@code waf_block=1}, else 0.</li>
 * </ul>
 */
public final class TigerTallyAPI {

    public enum CollectType { DEFAULT, NOT_GRANTED }

    public enum RequestType { GET, POST }

    private TigerTallyAPI() {
    }

    /** Nothing to set up without the native part; returns 0 (success). */
    public static int init(Context context, String appKey, CollectType type) {
        return 0;
    }

    /** Nothing in the stand-in reads the account. */
    public static void setAccount(String account) {
    }

    public static String vmpSign(int type, byte[] data) {
        return sha256Hex(data);
    }

    public static String vmpHash(RequestType type, byte[] data) {
        byte[] prefix = (type.name() + ":").getBytes(Charset.forName("UTF-8"));
        byte[] all = new byte[prefix.length + data.length];
        System.arraycopy(prefix, 0, all, 0, prefix.length);
        System.arraycopy(data, 0, all, prefix.length, data.length);
        return sha256Hex(all);
    }

    /**
     * @param cookies the response's Set-Cookie values, each followed by ';'
     * @param body    the response body
     * @return 1 when one of the cookie parts is exactly {@code waf_block=1}, else 0
     */
    public static int cptCheck(String cookies, String body) {
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                if (part.trim().equals("waf_block=1")) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /** Creates the slider captcha on the activity; it shows on {@link TTCaptcha#show()}. */
    public static TTCaptcha cptCreate(Activity activity, TTCaptcha.TTOption option, TTCaptcha.TTListener listener) {
        return new TTCaptcha(activity, option, listener);
    }

    private static String sha256Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
