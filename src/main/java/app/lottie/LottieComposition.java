/*
 * Holds a loaded animation's frame range and rate, layers, markers and asset maps. Each warning is
 * passed to a.c.a.b0.c_2.b and kept in set b.
 */
package app.lottie;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

  public float m;
  public float k;
  public float l;
  public final s a_4;
  /**
   * A HashSet, so a repeated warning is kept only once.
   */
  public final HashSet<String> b;

  public boolean n;

  public b.e.i_2<a.c.a.y.d_2> g;
  public Map<String, List<a.c.a.y.l.e_2>> c;
  public Map<String, a.c.a.y.c_2> e;
  public List<a.c.a.y.h_2> f;
  public Map<String, k_2> d;
  public List<a.c.a.y.l.e_2> i;

  public b.e.e_2<a.c.a.y.l.e_2> h;
  public Rect j;
  public int o;

  public LottieComposition() {
    a_4 = new s();
    b = new HashSet<>();
    o = 0;
  }

  public void a(String warning) {
    a.c.a.b0.c_2.b(warning);
    b.add(warning);
  }

  public float b() {
    // Duration in milliseconds is the frame span divided by m, truncated to a whole number; for
    // example, k=0, l=90, m=30 gives 90/30*1000 = 3000.
    return (long) ((c() / m) * 1000);
  }

  public float c() {
    return l - k;
  }

  // Matches names case-insensitively, also when they end with a stray carriage return
  public a.c.a.y.h_2 d(String marker) {
    // Scans f in list order and returns the first match, or null when none matches.
    for (int i = 0; i < f.size(); i++) {
      a.c.a.y.h_2 m = f.get(i);
      if (m.a.equalsIgnoreCase(marker) || (m.a.endsWith("\r") &&
              m.a.substring(0, m.a.length() - 1).equalsIgnoreCase(marker))) {
        return m;
      }
    }
    return null;
  }

  public a.c.a.y.l.e_2 e(long id) {
    return h.g(id, null);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (a.c.a.y.l.e_2 layer : i) {
      sb.append(layer.a("\t"));
    }
    return sb.toString();
  }
}
