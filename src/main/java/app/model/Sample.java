/*
 * Mutable holder for a text, a timestamp, a label and a checked flag; the constructor turns null
 * text into an empty string.
 */
package app.model;

public final class Sample
{
    public String label;
    public String text;
    public boolean checked;
    public long timestamp;

    public Sample(String text, long timestamp)
    {
        label = "";
        this.text = text == null ? "" : text;
        this.timestamp = timestamp;
        checked = false;
    }
}
