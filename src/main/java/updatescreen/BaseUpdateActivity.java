/*
 * Lays out a software update screen and passes its input to a presenter. onCreate adds the screen
 * to CommonUtil's update screens, sets the shared layout, makes its toolbar the action bar with up
 * navigation, and then hands each of the three view stubs to the subclass to inflate. The back key
 * and the up button go to the presenter from getController() when it is non-null; otherwise they
 * get the default handling. On destroy, the presenter is told first, and the screen then leaves
 * CommonUtil's list.
 */
package updatescreen;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.CommonUtil;

import log.FotaLog;

import screen.BackPressable;
import screen.ConfirmTarget;

import torritix.resources.IdRes;
import torritix.resources.LayoutRes;

/**
 * Base of the software update screens: a toolbar with up navigation over three parts (content,
 * details, bottom bar) that each screen fills from its view stub. The back key, the up button and
 * the screen's end go to the screen's presenter, when it has one.
 */
public abstract class BaseUpdateActivity extends AppCompatActivity implements ConfirmTarget, BackPressable {
    public abstract UpdateController getController();

    public abstract void inflateContent(ViewStub viewStub);

    public abstract void inflateDetails(ViewStub viewStub);

    public abstract void inflateBottomBar(ViewStub viewStub);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CommonUtil.addUpdateScreen(this);
        setContentView(LayoutRes.base_activity);
        // setupToolbar skips a null toolbar, so a layout without one gets no action bar, and the
        // null check below then skips the up arrow.
        setupToolbar((Toolbar) findViewById(IdRes.base_activity_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The stubs are looked up only after setContentView, because before it findViewById finds
        // nothing. They are inflated in order: content, details, bottom bar.
        inflateContent((ViewStub) findViewById(IdRes.viewstub_top_content));
        inflateDetails((ViewStub) findViewById(IdRes.viewstub_middle_content));
        inflateBottomBar((ViewStub) findViewById(IdRes.viewstub_bottom_content));
    }

    public final void setupToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UpdateController controller = getController();
        // Returning true consumes the back key, so the default back handling does not also run.
        // Other keys, or a screen whose getController() returns null, fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && controller != null) {
            FotaLog.info("back key");
            controller.onBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        UpdateController controller = getController();
        // android.R.id.home is the up button enabled in onCreate.
        if (menuItem.getItemId() == android.R.id.home && controller != null) {
            FotaLog.info("up pressed");
            controller.onUpPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroy() {
        // The presenter's onDestroy runs before the screen leaves CommonUtil's list and before the
        // activity's own teardown.
        UpdateController controller = getController();
        if (controller != null) {
            controller.onDestroy();
        }
        CommonUtil.removeUpdateScreen(this);
        super.onDestroy();
    }
}
