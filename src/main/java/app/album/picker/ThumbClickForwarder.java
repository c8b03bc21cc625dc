/*
 * Passes clicks on a cell's camera slot to the same holder's thumbnail, which runs whatever
 * listener the thumbnail has.
 */
package app.album.picker;

import android.view.View;

public final class ThumbClickForwarder implements View.OnClickListener {
    public final PhotoAdapter.PhotoViewHolder holder;

    @Override
    public final void onClick(final View it) {
        this.holder.thumbnail.performClick();
    }

    public ThumbClickForwarder(PhotoAdapter.PhotoViewHolder holder) {
        this.holder = holder;
    }
}
