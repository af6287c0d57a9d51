package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the switch bar of the maker's AndroidX fork: a bar holding a SwitchCompat that
 * tells its listeners (B) each change of the switch.
 */
public class SeslSwitchBar extends LinearLayout {
    public final List<e4_2> B = new ArrayList<>();
    private final SwitchCompat switchView;

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new SwitchCompat(context);
        addView(switchView);
        switchView.setOnCheckedChangeListener((button, checked) -> {
            for (e4_2 listener : new ArrayList<>(B)) {
                listener.a(checked);
            }
        });
        setOnClickListener(v -> switchView.toggle());
    }

    /** Adds a listener; one already added is not added again. */
    public void a(e4_2 listener) {
        if (!B.contains(listener)) {
            B.add(listener);
        }
    }

    /** Whether the switch is on. */
    public boolean b() {
        return switchView.isChecked();
    }

    public boolean isChecked() {
        return b();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /** Sets the switch without telling the listeners. */
    public void setCheckedInternal(boolean checked) {
        List<e4_2> listeners = new ArrayList<>(B);
        B.clear();
        switchView.setChecked(checked);
        B.addAll(listeners);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchView.setEnabled(enabled);
    }
}
