/*
 * Builds the first hearing-test page: a button labelled test_my_hearing and a body text taken from
 * the x result for depending_on_your_hearing. Clicks on the button go to an o3_2 built with 11 and
 * this fragment.
 */
package dallalin.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.o3_2;
import androidx.fragment.app.z_2;

import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;

import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public final class DallaLinStartFragment extends z_2 {
    public final DallaLinActivity activity;

    public DallaLinStartFragment(DallaLinActivity dallaLinActivity) {
        this.activity = dallaLinActivity;
    }

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view is returned unattached and the caller adds it to the
        // container.
        return layoutInflater.inflate(Layout2.fragment_hearing_test_start, viewGroup, false);
    }

    @Override
    public final void T(View view, Bundle bundle) {
        ((TextView) view.findViewById(ViewIds.text_auto_adjust_test_button)).setText(StringIds.test_my_hearing);
        ((FrameLayout) view.findViewById(ViewIds.layout_auto_adjust_test_button)).setOnClickListener(new o3_2(11, this));
        // The builder holds a single piece; setText takes it as a CharSequence.
        StringBuilder sb = new StringBuilder();
        sb.append(x(StringIds.depending_on_your_hearing));
        ((TextView) view.findViewById(ViewIds.text_auto_adjust_test_contents)).setText(sb);
    }
}
