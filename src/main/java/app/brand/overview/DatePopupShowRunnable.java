/*
 * Shows the fragment's date popup, anchored to the overflow title view.
 * OverviewScrollClickListener posts this 100 ms after its click.
 */
package app.brand.overview;

public final class DatePopupShowRunnable implements Runnable {
    public final BrandOverViewFragment fragment;

    public DatePopupShowRunnable(BrandOverViewFragment brandOverViewFragment) {
        this.fragment = brandOverViewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrandOverViewFragment fragment = this.fragment;
        fragment.mOverViewDatePopupManager.show(fragment.getMClOverflowTitleView());
    }
}
