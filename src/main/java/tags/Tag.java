/*
 * Holds one tag's text and a selection flag that starts false; TagView flips the flag and styles
 * the view from it.
 */
package tags;

/** One tag of a TagView: its text and whether it is selected. */
public class Tag {
    private final String text;
    private boolean selected;

    public Tag(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
