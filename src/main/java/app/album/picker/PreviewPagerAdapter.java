/*
 * Pager adapter holding the preview paths, with one image page per path. j inflates a page, loads
 * its image and makes a tap go back in the hosting activity. b removes a page view, e returns the
 * path count, and k matches a page to its returned view.
 */
package app.album.picker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.w.t;

import com.talravel.album.R;

import a.f.a.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends b.z.a.a_2 {
    public List<String> paths = new ArrayList<>();
    public final j_2 requestManager;

    public PreviewPagerAdapter(j_2 requestManager, List<String> paths) {
        this.paths = paths;
        this.requestManager = requestManager;
    }

    @Override
    public Object j(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.__picker_picker_item_pager, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pager);

        String path = paths.get(position);
        // Paths starting with "http", which covers https, are parsed as URIs; anything else is
        // treated as a local file path.
        Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));

        if (t.p(context)) {
            requestManager.k().B(uri)
                    .D(0.1f)
                    .z(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press is skipped when the context is not an Activity or is already
                // finishing.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        ((Activity) context).onBackPressed();
                    }
                }
            }
        });

        // The page is added to the container here and the same view is returned, because k
        // compares the view with this returned object.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public int e() {
        return paths.size();
    }

    @Override
    public boolean k(View view, Object object) {
        return view == object;
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int f(Object object) {
        return -2;
    }
}
