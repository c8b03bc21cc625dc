// Stand-in for the Pandora in-app debug tool (tech.linjiang.pandora): not the real library; only
// the members this app calls. It opens nothing: the debug panel is not part of this build.
package tech.linjiang.pandora;

public final class Pandora {

    private static final Pandora INSTANCE = new Pandora();

    private Pandora() {
    }

    public static Pandora get() {
        return INSTANCE;
    }

    public void open() {
    }
}
