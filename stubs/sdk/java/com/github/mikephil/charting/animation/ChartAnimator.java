// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.animation;

/** The app starts no animation; charts and renderers only pass this along. */
public class ChartAnimator {
}
