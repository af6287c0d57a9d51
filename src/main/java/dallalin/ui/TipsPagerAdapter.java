/*
 * Feeds a ViewPager2 from a list of fragment instances that each constructor builds up front. One
 * constructor puts the four hearing-test pages at positions 0 to 3: start, the page with the
 * restart button and sound radios, step 0 and step 1. The other fills the list with tips pages,
 * and the mix depends on a device check and two stored preferences. createFragment returns the
 * stored instance at a position, and getItemCount reports the list size.
 */
package dallalin.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAddWidgetFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsCustomizedListeningInDifferentApps;
import com.samsung.accessory.obsato.module.tipsmanual.TipsHealthyUseFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsHowToWearFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsPairingFragment;
import com.samsung.accessory.obsato.module.tipsmanual.TipsQuickControlForYourEarbuds;
import com.samsung.accessory.obsato.module.tipsmanual.TipsUseTouchpadFragment;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class TipsPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Raw ArrayList of Fragment objects; createFragment casts each element back to Fragment.
     */
    public final ArrayList fragments;

    // 0: hearing test pages, 1: tips pages
    public final int mode;

    /**
     * A DallaLinActivity argument selects this constructor, since Java picks the most specific
     * overload; any other FragmentActivity gets the tips list.
     */
    public TipsPagerAdapter(DallaLinActivity dallaLinActivity) {
        super(dallaLinActivity);
        this.fragments = new ArrayList();
        this.mode = 0;
        this.fragments.add(new DallaLinStartFragment(dallaLinActivity));
        this.fragments.add(new DallaLinAgainFragment(dallaLinActivity));
        this.fragments.add(new DallaLinStepFragment(dallaLinActivity, 0));
        this.fragments.add(new DallaLinStepFragment(dallaLinActivity, 1));
    }

    public TipsPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragments = new ArrayList();
        this.mode = 1;
        // With new tips enabled and either preference true, nine pages start with healthy use and
        // then quick control; with new tips but neither preference true, nine pages put
        // how-to-wear second. Both preferences are read from the manager store with a default of
        // false. Each list ends with new instances of its first two page types.
        if (DeviceUtils.isNewTipsEnabled()) {
            if (AppUtils.getBooleanPref("preference_tip_new_quick_control_for_earbuds", "manager", false) || AppUtils.getBooleanPref("preference_tip_new_customized_listening_different_app", "manager", false)) {
                this.fragments.add(new TipsHealthyUseFragment());
                this.fragments.add(new TipsQuickControlForYourEarbuds());
                this.fragments.add(new TipsCustomizedListeningInDifferentApps());
                this.fragments.add(new TipsHowToWearFragment());
                this.fragments.add(new TipsUseTouchpadFragment());
                this.fragments.add(new TipsAddWidgetFragment());
                this.fragments.add(new TipsPairingFragment());
                this.fragments.add(new TipsHealthyUseFragment());
                this.fragments.add(new TipsQuickControlForYourEarbuds());
                return;
            }
            this.fragments.add(new TipsHealthyUseFragment());
            this.fragments.add(new TipsHowToWearFragment());
            this.fragments.add(new TipsQuickControlForYourEarbuds());
            this.fragments.add(new TipsCustomizedListeningInDifferentApps());
            this.fragments.add(new TipsUseTouchpadFragment());
            this.fragments.add(new TipsAddWidgetFragment());
            this.fragments.add(new TipsPairingFragment());
            this.fragments.add(new TipsHealthyUseFragment());
            this.fragments.add(new TipsHowToWearFragment());
            return;
        }
        // Without new tips the list has seven pages and leaves out the quick control and
        // customized listening pages.
        this.fragments.add(new TipsHealthyUseFragment());
        this.fragments.add(new TipsHowToWearFragment());
        this.fragments.add(new TipsUseTouchpadFragment());
        this.fragments.add(new TipsAddWidgetFragment());
        this.fragments.add(new TipsPairingFragment());
        this.fragments.add(new TipsHealthyUseFragment());
        this.fragments.add(new TipsHowToWearFragment());
    }

    /** The page at that position. */
    @Override
    public final Fragment createFragment(int position) {
        // The same stored instance comes back for a given position; an index outside 0 to size
        // minus 1 makes ArrayList.get throw IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.fragments;
        // Both modes report the list size, which is 4 for the test pages and 7 or 9 for tips.
        switch (this.mode) {
            case 0:
                return arrayList.size();
            default:
                return arrayList.size();
        }
    }
}
