/*
 * Click listener that does nothing; the shared stateless INSTANCE can be set on any view.
 */
package app.category.subcategory.listener;

import android.view.View;


public final class TipsNoopClick implements View.OnClickListener {
    
    public static final TipsNoopClick INSTANCE = new TipsNoopClick();
    
    @Override
    public final void onClick(View v) {
    }
}
