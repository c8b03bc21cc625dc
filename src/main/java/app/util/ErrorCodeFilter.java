/*
 * Mapping step that ResponseTransformer applies first; it returns every response as given,
 * whatever its type or error code.
 */
package app.util;

import app.ui.activity.ErrorDescribable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeFilter implements Function {
    public static final ErrorCodeFilter INSTANCE = new ErrorCodeFilter();

    @Override
    public final Object apply(Object response) {
        // Responses that are not ErrorDescribable, including null, are returned at once.
        if (!(response instanceof ErrorDescribable)) {
            return response;
        } else {
            if (Intrinsics.areEqual(((ErrorDescribable) response).getErrorCode(), "UP1")) {
                // Error code UP1 is matched but left unhandled.
            }
            return response;
        }
    }
}
