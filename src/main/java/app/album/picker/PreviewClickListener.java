/*
 * Handles a tap on a grid thumbnail when the adapter has a picker listener. It opens a pager over
 * the current album's photos at the tapped one; with preview disabled, it forwards the tap to the
 * selection icon instead. The pager fragment is stored on the hosting PhotoPickerActivity and
 * added to its container view through a fragment transaction.
 */
package app.album.picker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.talravel.album.R;
import com.talravel.album.photo.PhotoPickerActivity;
import com.talravel.album.photo.fragment.ImagePagerFragment;

import app.album.fragment.PickerFragment;
import app.album.listener.PickerListener;
import app.album.model.Image;

import java.util.ArrayList;

public class PreviewClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    public PreviewClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (adapter.pickerListener != null) {
            // The position is read at click time so it stays right after items move. With the
            // camera cell it is shifted down by one, so position 3 opens photo 2.
            int position = holder.getAdapterPosition();
            if (adapter.previewEnabled) {
                // photo preview
                PickerListener listener = adapter.pickerListener;
                boolean hasCameraSlot = adapter.hasCameraSlot();
                PickerFragment.Listener previewListener = (PickerFragment.Listener) listener;
                if (hasCameraSlot) {
                    position--;
                }
                PhotoAdapter photoAdapter = previewListener.pickerFragment.photoAdapter;
                // Paths of all current photos, in list order, so the shifted position points at
                // the tapped one.
                ArrayList<String> paths = new ArrayList<>(photoAdapter.getCurrentPhotos().size());
                for (Image photo : photoAdapter.getCurrentPhotos()) {
                    paths.add(photo.path);
                }
                ImagePagerFragment fragment = new ImagePagerFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArray("PATHS", paths.toArray(new String[paths.size()]));
                bundle.putInt("ARG_CURRENT_ITEM", position);
                fragment.X0(bundle);
                PhotoPickerActivity activity = (PhotoPickerActivity) previewListener.pickerFragment.u();
                activity.imagePagerFragment = fragment;
                // Show the pager fragment and add the transaction to the back stack.
                FragmentManager manager = activity.getSupportFragmentManager();
                b.m.a.a_2 transaction = new b.m.a.a_2(manager);
                int containerId = R.id.container;
                ImagePagerFragment pagerFragment = activity.imagePagerFragment;
                if (containerId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                transaction.g(containerId, pagerFragment, null, 2);
                // When transaction.h is false this throws IllegalStateException, so none of the
                // following steps run.
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = null;
                transaction.d();
            } else {
                // performClick runs the icon's SelectClickListener, toggling the photo as if its
                // icon were tapped.
                holder.selectedIcon.performClick();
            }
        }
    }
}
