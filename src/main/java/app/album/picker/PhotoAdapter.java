/*
 * RecyclerView adapter for a grid of the current album's photos, with a camera cell in front when
 * hasCameraSlot() is true. Binding a photo cell attaches listeners. Thumbnail taps go to
 * PreviewClickListener and icon taps go to SelectClickListener, which asks updateSelection whether
 * to toggle and then edits selectedPaths. updateSelection also keeps the picker fragment's next
 * button, selected-photo strip and maximum count in step. getItemCount, getItemViewType,
 * onBindViewHolder and the preview all apply the same one-cell camera offset.
 */
package app.album.picker;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import b.w.t;

import com.talravel.album.R;

import a.f.a.i_2;
import a.f.a.j_2;

import app.album.fragment.PickerFragment;
import app.album.listener.PickerListener;
import app.album.listener.SelectionListener;
import app.album.model.Album;
import app.album.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends SelectableAdapter {
    /**
     * Pixel width of one grid cell, which is the screen width divided by columnCount; it is also
     * the square size requested for each thumbnail.
     */
    public int columnWidth;
    /**
     * updateSelection casts this to PickerFragment.SelectionHandler; while it is null, every
     * toggle is allowed and no button changes.
     */
    public SelectionListener selectionListener = null;
    public PickerListener pickerListener = null;
    /**
     * ForwardingClickListener reads this at click time, so it may be assigned after the camera
     * cell is created.
     */
    public View.OnClickListener cameraClickListener = null;
    public boolean showCamera = true;
    public boolean previewEnabled = true;
    public int columnCount = 3;
    public List<String> originalPaths = new ArrayList<>();
    public final Context context;

    public PhotoAdapter(Context context, j_2 requestManager, List<Album> albums, ArrayList<String> originalPaths, int columnCount) {
        super();

        this.albums = albums;
        this.context = context;
        // The first call sets the width for the default of three columns; the second overwrites
        // columnCount and columnWidth with the argument.
        updateColumnWidth(context, this.columnCount);
        updateColumnWidth(context, columnCount);

        // A fresh list, so toggling never changes the caller's originalPaths list; with null
        // originalPaths the selection starts empty.
        ArrayList<String> paths = new ArrayList<>();
        selectedPaths = paths;
        if (originalPaths != null) {
            paths.addAll(originalPaths);
            this.originalPaths.addAll(originalPaths);
        }
    }

    @Override
    public List<Image> getCurrentPhotos() {
        return super.getCurrentPhotos();
    }

    /**
     * SelectClickListener calls this before it changes selectedPaths. A true result allows the
     * toggle and false refuses it; the next button and the selected strip are updated along the
     * way.
     */
    public boolean updateSelection(int position, Image photo) {
        SelectionListener listener = selectionListener;
        if (listener != null) {
            // Count after the toggle: one less if the photo is already selected, one more
            // otherwise. With 4 selected, a new photo gives 5 and a selected one gives 3.
            int curItemSize = selectedPaths.size() + (selectedPaths.contains(photo.path) ? -1 : 1);
            PickerFragment.SelectionHandler handler = (PickerFragment.SelectionHandler) listener;
            handler.pickerFragment.nextButton.setEnabled(curItemSize > 0);
            PickerFragment pf = handler.pickerFragment;
            SelectedPhotoAdapter selectedAdapter = pf.selectedPhotoAdapter;
            selectedAdapter.selectedPaths = pf.photoAdapter.selectedPaths;
            selectedAdapter.notifyDataSetChanged();
            PickerFragment fragment = handler.pickerFragment;
            int maxCount = fragment.maxCount;
            if (maxCount <= 1) {
                // single selection: a new photo replaces the previous one
                List<String> selected = fragment.photoAdapter.selectedPaths;
                // Clearing the list when a different photo is tapped means the caller's add leaves
                // only this photo selected; the refresh removes the old mark.
                if (!selected.contains(photo.path)) {
                    selected.clear();
                    handler.pickerFragment.photoAdapter.notifyDataSetChanged();
                }
                if (curItemSize > 0) {
                    PickerFragment current = handler.pickerFragment;
                    if (current.maxCount > 1) {
                        current.nextButton.setText("下一步（" + curItemSize + "）");
                        return true;
                    }
                }
                handler.pickerFragment.nextButton.setText("下一步");
            } else {
                // With maxCount 9 and 9 selected, tapping an unselected photo gives 10. A toast
                // appears, the label shows the maximum, and false stops the add; tapping a
                // selected photo gives 8 and is allowed.
                if (curItemSize > maxCount) {
                    // current selected count is over max count
                    Toast.makeText(fragment.u(), handler.pickerFragment.c0(R.string.__picker_over_max_count_tips_20), 1).show();
                    if (curItemSize > 0) {
                        PickerFragment current = handler.pickerFragment;
                        if (current.maxCount > 1) {
                            current.nextButton.setText(a.d.a.a.a_2.e("下一步（").append(handler.pickerFragment.maxCount)
                                    .append("）").toString());
                            return false;
                        }
                    }
                    handler.pickerFragment.nextButton.setText("下一步");
                    return false;
                }
                if (curItemSize > 0 && maxCount > 1) {
                    fragment.nextButton.setText("下一步（" + curItemSize + "）");
                } else {
                    fragment.nextButton.setText("下一步");
                }
            }
        }
        return true;
    }

    /**
     * Returns a copy of the selected photo paths.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>(selectedPaths.size());

        for (String path : selectedPaths) {
            paths.add(path);
        }

        return paths;
    }

    /**
     * Integer division drops any remainder, so 1080 pixels over 4 columns gives 270. A columnCount
     * of zero throws ArithmeticException.
     */
    public final void updateColumnWidth(Context context, int columnCount) {
        this.columnCount = columnCount;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        this.columnWidth = displayMetrics.widthPixels / columnCount;
    }

    /**
     * A camera cell appears only when showCamera is on and the album at index 0 is shown.
     */
    public boolean hasCameraSlot() {
        boolean flag = showCamera && currentAlbumIndex == 0;
        return flag;
    }

    @Override
    public int getItemCount() {
        int size;
        // With no albums there are no photos, yet the camera cell can still be counted, giving 1.
        if (albums.size() == 0) {
            size = 0;
        } else {
            size = super.getCurrentPhotos().size();
        }

        int count = hasCameraSlot() ? size + 1 : size;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 100 marks the camera cell at position 0 and 101 marks every photo; both view-holder
        // methods test for these values.
        boolean flag = hasCameraSlot() && position == 0;
        return flag ? 100 : 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder vh = (PhotoViewHolder) holder;
        View cameraSlot = vh.itemView.findViewById(R.id.llCamera);
        // Holders are recycled, so the camera slot is hidden on each bind and shown again only in
        // the camera branch. Its clicks are passed on to the thumbnail's listener.
        cameraSlot.setVisibility(View.GONE);
        cameraSlot.setOnClickListener(new ThumbClickForwarder(vh));
        if (getItemViewType(position) == 101) {
            List<Image> photos = super.getCurrentPhotos();
            // The photo index is the position minus one when the camera occupies position 0, so
            // position 5 maps to photo 4.
            Image item = hasCameraSlot() ? photos.get(position - 1) : photos.get(position);
            if (t.p(vh.thumbnail.getContext())) {
                j_2 requestManager = a.f.a.b_2.e(this.context);
                a.f.a.s.a_2 thumbRequest = requestManager.k().B(new File(item.path));
                int size = columnWidth;
                ((i_2) thumbRequest.g(size, size)).z(vh.thumbnail);
            }
            if (this.selectedPaths.contains(item.path)) {
                a.f.a.b_2.e(this.context).m(R.mipmap.icon_options).z(vh.selectedIcon);
            } else {
                a.f.a.b_2.e(this.context).m(R.mipmap.icon_unselected).z(vh.selectedIcon);
            }
            // photo preview
            vh.thumbnail.setOnClickListener(new PreviewClickListener(this, vh));
            //photo select
            vh.selectedIcon.setOnClickListener(new SelectClickListener(this, vh, item));
        } else {
            // The thumbnail keeps the ForwardingClickListener set at creation, because
            // RecyclerView reuses type-100 holders only for type 100.
            cameraSlot.setVisibility(View.VISIBLE);
            vh.thumbnail.setImageDrawable(b.h.b.a_2.c(context, R.drawable.__picker_shape_l_4d_to_r_21));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.__picker_item_photo, parent, false);
        PhotoViewHolder vh = new PhotoViewHolder(rootView);
        if (viewType == 100) {
            vh.selectedIcon.setVisibility(View.GONE);
            vh.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
            vh.thumbnail.setOnClickListener(new ForwardingClickListener(this));
        }
        return vh;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled((PhotoViewHolder) holder);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView selectedIcon;

        public PhotoViewHolder(View v) {
            super(v);

            thumbnail = (ImageView) v.findViewById(R.id.iv_photo);

            selectedIcon = (ImageView) v.findViewById(R.id.iv_selected);

        }
    }
}
