/*
 * Plain base class; its constructor takes a name and ignores it.
 */
package app.album;

public class PickerBase extends Object {
    public PickerBase(String name) {
    }
}
