/*
 * Click listener that does nothing. Callers can share the single static instance rather than
 * allocate one per view.
 */
package app.brand.overview;

import android.view.View;

/**
 * Consumes clicks without doing anything.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
