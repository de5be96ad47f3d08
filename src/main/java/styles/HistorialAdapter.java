/*
 * Draws each HistorialEntry as a list_row with its icon and its date-and-address text, reusing
 * rows the list passes back.
 */
package styles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.styles.HistorialEntry;
import dcs.taxi.satelitalbeta.R;

/** The history list: one list_row per entry, with its icon and text. */
public class HistorialAdapter extends ArrayAdapter<HistorialEntry> {
    public HistorialAdapter(Context context, List<HistorialEntry> entries) {
        super(context, R.layout.list_row, entries);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A new row is inflated only when none is recycled; passing false leaves attaching the row
        // to the list.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        }
        // Both views are refilled on every call, because a reused row still holds whichever entry
        // it showed last.
        HistorialEntry entry = getItem(position);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(entry.getIcon());
        ((TextView) row.findViewById(R.id.row_text)).setText(entry.getText());
        return row;
    }
}
