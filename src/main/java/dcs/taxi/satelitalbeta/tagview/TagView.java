/*
 * A LinearLayout of tappable TextViews, one for each string given to setTagList, each carrying a
 * Tag as its view tag. A tap toggles that Tag and records it in selectedTags, within the
 * maxSelectedTags limit. style draws each view from its Tag's state and the two colours, and the
 * colour setters restyle every child at once. setTagList must run first, since it creates the
 * views.
 */
package dcs.taxi.satelitalbeta.tagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import tags.Tag;

/**
 * Selectable tags in a row (or column, per android:orientation), one TextView each. A selected tag
 * shows the colours swapped; past the maximum, a tap only shows the limit message.
 */
public class TagView extends LinearLayout {
    /**
     * Holds the same Tag objects as the views' tags, in the order they were selected, so removing
     * by identity finds them.
     */
    private final List<Tag> selectedTags = new ArrayList<>();
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.LTGRAY;
    /**
     * No limit until setMaxSelectedTags is called. Lowering the limit later keeps tags already
     * chosen but blocks new choices until enough are deselected.
     */
    private int maxSelectedTags = Integer.MAX_VALUE;
    private String limitMessage = "";

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagList(String[] texts) {
        removeAllViews();
        selectedTags.clear();
        // 8 dp converted to pixels: at density 2.0, pad is 16, giving 16 px side padding, 8 px top
        // and bottom padding and 8 px margins.
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        // A null array builds no tags.
        for (String text : texts == null ? new String[0] : texts) {
            TextView view = new TextView(getContext());
            view.setText(text);
            // A fresh Tag starts unselected, and the earlier clear drops every old selection, so a
            // new list always starts with nothing selected.
            view.setTag(new Tag(text));
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setOnClickListener(this::toggle);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            addView(view, params);
        }
        restyle();
    }

    public void setTagTextColor(int color) {
        textColor = color;
        restyle();
    }

    public void setTagBackgroundColor(int color) {
        backgroundColor = color;
        restyle();
    }

    public void setMaxSelectedTags(int max) {
        maxSelectedTags = max;
    }

    public void setMaximumTagLimitMessage(String message) {
        limitMessage = message;
    }

    /** The selected tags, in the order they were selected. */
    public List<Tag> getSelectedTags() {
        // Returns a copy, so changes made by the caller don't alter the view's own list.
        return new ArrayList<>(selectedTags);
    }

    private void toggle(View view) {
        Tag tag = (Tag) view.getTag();
        if (tag.isSelected()) {
            selectedTags.remove(tag);
        } else if (selectedTags.size() >= maxSelectedTags) {
            Toast.makeText(getContext(), limitMessage, Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedTags.add(tag);
        }
        // Flipped after the list has been updated, so selectedTags and each Tag's flag always
        // agree.
        tag.setSelected(!tag.isSelected());
        style((TextView) view);
    }

    private void restyle() {
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    private void style(TextView view) {
        boolean selected = ((Tag) view.getTag()).isSelected();
        // OR with 0xFF000000 forces full opacity: a background colour of 0x00CCCCCC gives text
        // colour 0xFFCCCCCC, which stays visible on the swapped background.
        view.setTextColor(selected ? backgroundColor | 0xFF000000 : textColor);
        view.setBackgroundColor(selected ? textColor : backgroundColor);
    }
}
