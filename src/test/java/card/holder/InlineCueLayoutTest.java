/*
 * Inflates the inline cue layout under a Material Components theme and checks that
 * TextCueCardHolder binds its action and cancel texts and takes the inflated root itself as
 * inlineCueLayout.
 */
package card.holder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import app.resources2.Layout2;
import app.resources2.ViewIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InlineCueLayoutTest {
    @Test
    public void theCardHolderFindsItsViewsInTheLayoutByTheirNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight);
        // With attachToRoot false, inflate returns the layout's own root rather than the
        // FrameLayout, which is what lets assertSame expect view.
        View view = LayoutInflater.from(context).inflate(Layout2.layout_inline_cue, new FrameLayout(context), false);
        TextCueCardHolder holder = new TextCueCardHolder(view);
        assertNotNull(holder.actionText);
        assertNotNull(holder.cancelText);
        assertSame(view, holder.inlineCueLayout);
    }
}
