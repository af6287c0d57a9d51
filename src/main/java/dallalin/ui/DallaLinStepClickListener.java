/*
 * Routes clicks on the first test step to DallaLinStepFragment: previous, next to the second step,
 * and the two answer options.
 */
package dallalin.ui;

import android.view.View;

public final class DallaLinStepClickListener implements View.OnClickListener {
    // 0: previous, 1: next, 2: option 1, other: option 2
    public final int action;
    public final DallaLinStepFragment fragment;

    public DallaLinStepClickListener(DallaLinStepFragment dallaLinStepFragment, int i) {
        this.action = i;
        this.fragment = dallaLinStepFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DallaLinStepFragment dallaLinStepFragment = this.fragment;
        switch (i) {
            case 0:
                dallaLinStepFragment.onPrevClicked();
                break;
            case 1:
                // Index 3 of the hearing-test adapter list is the step 1 fragment, whose P picks
                // its tracks from currentTestIndex.
                dallaLinStepFragment.activity.selectPage(3);
                break;
            case 2:
                // Option 1 on step 0 selects it, sets the index to 3 and plays track 3.
                dallaLinStepFragment.selectAnswerAndNext();
                break;
            default:
                dallaLinStepFragment.advanceStep();
                break;
        }
    }
}
