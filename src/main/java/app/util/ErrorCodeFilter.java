package app.util;

import app.ui.activity.ErrorDescribable;

import f.j.c.h_2;

/**
 * Every input is returned unchanged, whether or not it carries an error code.
 */
public final class ErrorCodeFilter implements d.a.p.b_2 {
    public static final ErrorCodeFilter INSTANCE = new ErrorCodeFilter();

    @Override
    public final Object a(Object response) {
        if (!(response instanceof ErrorDescribable)) {
            return response;
        } else {
            if (h_2.a(((ErrorDescribable) response).getErrorCode(), "UP1")) {
                // Error code UP1 is matched but left unhandled.
            }
            return response;
        }
    }
}
