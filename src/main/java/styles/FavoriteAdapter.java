/*
 * Draws each FavoriteEntry as a list_row with its icon and two-line text, reusing the rows the
 * list hands back.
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

import app.styles.FavoriteEntry;
import dcs.taxi.satelitalbeta.R;

/** The favourites list: one list_row per entry, with its icon and text. */
public class FavoriteAdapter extends ArrayAdapter<FavoriteEntry> {
    public FavoriteAdapter(Context context, List<FavoriteEntry> entries) {
        super(context, R.layout.list_row, entries);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // Inflates only when the list has no recycled row; attachToRoot is false because the list
        // attaches the row itself.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        }
        // The icon and text are both set every time, since a recycled row still shows the previous
        // entry's values.
        FavoriteEntry entry = getItem(position);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(entry.getIcon());
        ((TextView) row.findViewById(R.id.row_text)).setText(entry.getText());
        return row;
    }
}
