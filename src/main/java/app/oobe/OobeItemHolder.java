/*
 * Binds one checkbox row of the setup screen. The constructor shows the row, sets the initial
 * check, routes row taps through ButtonClickRouter with the given command, attaches the checkbox
 * listener, loads the title string and wires an optional details view. refresh then styles the
 * title's last parenthesised part and picks the background from the checked state. The background
 * only reflects the checked state as of the last refresh call, so a state change needs a later
 * refresh to show.
 */
package app.oobe;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.o3_2;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.Style;
import app.resources2.ViewIds;

import app.setup.ButtonClickRouter;

import app.selloff.DeviceUtils;

import app.ui3.DebouncedClickListener;

import compat.PreviewFlags;

import colors.ContextColorUtil;

public final class OobeItemHolder {
    public final View itemView;
    public Context context;
    public String title;
    public TextView titleView;
    public CheckBox checkBox;

    /**
     * Starts the row unchecked.
     */
    public OobeItemHolder(
            View itemView,
            int title,
            o3_2 command,
            CompoundButton.OnCheckedChangeListener listener,
            DebouncedClickListener constructor) {
        this(itemView, title, false, command, listener, constructor);
    }

    public OobeItemHolder(
            View itemView,
            int title,
            boolean initialState,
            o3_2 command,
            CompoundButton.OnCheckedChangeListener listener,
            DebouncedClickListener constructor) {
        this.itemView = itemView;
        itemView.setVisibility(View.VISIBLE);

        // The row layout must contain a CheckBox with this id, or the checkbox calls that follow
        // fail.
        checkBox = (CheckBox) itemView.findViewById(ViewIds.checkbox);
        checkBox.setChecked(initialState);

        itemView.findViewById(ViewIds.layout_checkbox_item)
                .setOnClickListener(new ButtonClickRouter(this, 1, command));
        checkBox.setOnCheckedChangeListener(listener);

        titleView = (TextView) itemView.findViewById(ViewIds.text_title);
        // The title view's context is kept for refresh, which needs it to resolve colours when
        // styling the title.
        context = titleView.getContext();
        this.title = context.getString(title);
        DeviceUtils.checkDeviceType();

        View details = itemView.findViewById(ViewIds.layout_details);
        // Rows without a details view get no details handler, and the constructor carries on.
        if (details != null) {
            details.setOnClickListener(new androidx.appcompat.widget.d_2(this, 2, constructor));
        }

        refresh();
    }

    /**
     * Styles the last '(' through the last ')' inclusive. For "Location (optional)" that is the "
     * (optional)" part minus the space. The last ')' must come after the last '(' for the span
     * range to be valid.
     */
    public static SpannableStringBuilder styleSubtext(Context context, String original) {
        int optionalIndex = original.lastIndexOf('(');
        int closeBracketIndex = original.lastIndexOf(')');
        SpannableStringBuilder result = new SpannableStringBuilder(original);

        if (optionalIndex != -1 && closeBracketIndex != -1) {
            Object lock = PreviewFlags.lock;
            // Keeps the colour's RGB and replaces its alpha: (int)(0.55f * 255) = 140, so the text
            // draws at about 55% opacity.
            int color =
                    ContextColorUtil.getColor(context, ColorIds.oobe_subtext_optional) & 16777215
                            | ((int) (0.55f * 255) << 24);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            StyleSpan boldSpan = new StyleSpan(Style.FontRegular);
            result.setSpan(boldSpan, optionalIndex, closeBracketIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.setSpan(colorSpan, optionalIndex, closeBracketIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public final boolean isChecked() {
        return checkBox.isChecked();
    }

    public final void refresh() {
        SpannableStringBuilder styledTitle = styleSubtext(context, title);
        titleView.setText((CharSequence) styledTitle);
        DeviceUtils.checkDeviceType();
        // A checked row gets the selected background, and an unchecked row gets the plain one.
        int backgroundId = checkBox.isChecked() ? DrawableIds.bg_oobe_selected : DrawableIds.bg_oobe;
        itemView.setBackgroundResource(backgroundId);
    }
}
