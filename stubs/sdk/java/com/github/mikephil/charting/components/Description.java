// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not the real library; only the members this app calls.
package com.github.mikephil.charting.components;

/** Never drawn here: the app only turns it off. */
public class Description extends ComponentBase {
}
