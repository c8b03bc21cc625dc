/*
 * Toggles a photo's selection when its icon is tapped. updateSelection first decides whether the
 * change is allowed; then the path is added or removed and only that row is redrawn.
 */
package app.album.picker;

import android.view.View;

import app.album.model.Image;

public class SelectClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;
    public final Image photo;

    public SelectClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder, Image photo) {
        this.adapter = adapter;
        this.holder = holder;
        this.photo = photo;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The position is read at click time because the bound position can change after binding.
        int position = holder.getAdapterPosition();
        if (adapter.updateSelection(position, photo)) {
            if (adapter.selectedPaths.contains(photo.path)) {
                adapter.selectedPaths.remove(photo.path);
            } else {
                adapter.selectedPaths.add(photo.path);
            }
            adapter.notifyItemChanged(position);
        }
    }
}
