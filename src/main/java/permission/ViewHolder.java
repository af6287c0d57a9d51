/*
 * Plain holder for one text view and one image view, whose fields are assigned by the code that
 * uses it.
 */
package permission;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public TextView textView;
    public ImageView imageView;

}
