/*
 * Each test inflates a card layout under the theme set in setUp, passes the inflated view to its
 * holder's constructor, and checks one field the holder bound from it.
 */
package card.holder;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import app.resources2.Layout2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's card layouts hold every view, of the class, that their holders look up. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardLayoutsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Material Components widgets refuse to inflate under a theme that is not a Material
        // Components theme, so the application theme is set before any layout is inflated.
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight);
    }

    private View inflate(int layout) {
        // The FrameLayout parent supplies the root's layout parameters, while false keeps the root
        // unattached to it.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    @Test
    public void theMenuCardsBindTheirRows() {
        assertNotNull(new FeaturesMenuViewHolder(inflate(Layout2.card_menu_features)).iconAdvancedFeatures);
        assertNotNull(new AccessibilityCardHolder(inflate(Layout2.card_accessibility)).iconView);
        assertNotNull(new EarbudsMenuViewHolder(inflate(Layout2.card_menu_earbuds)).badgeNotification);
        assertNotNull(new OtherAppsViewHolder(inflate(Layout2.card_menu_other_apps)).dividerDiagnostics);
    }
}
