package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment under the short name the code uses, with its lifecycle hooks under the short names the
 * subclasses override: H onCreate, I onCreateView, J onDestroyView, N onPause, O the permission
 * result, P onResume, S onStop, T onViewCreated. d0 is the hooks' super-call flag.
 */
public abstract class z_2 extends Fragment {
    public boolean d0;

    public void H(Bundle savedInstanceState) {
        d0 = true;
    }

    public View I(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void J() {
        d0 = true;
    }

    public void N() {
        d0 = true;
    }

    public void O(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void P() {
        d0 = true;
    }

    public void S() {
        d0 = true;
    }

    public void T(View view, Bundle savedInstanceState) {
    }

    /** The host activity; throws if not attached. */
    public final FragmentActivity W() {
        return requireActivity();
    }

    /** The context; throws if not attached. */
    public final Context X() {
        return requireContext();
    }

    public final Resources w() {
        return getResources();
    }

    public final String x(int resId) {
        return getString(resId);
    }

    public final String y(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        H(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return I(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        T(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        P();
    }

    @Override
    public void onPause() {
        super.onPause();
        N();
    }

    @Override
    public void onStop() {
        super.onStop();
        S();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        J();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        O(requestCode, permissions, grantResults);
    }
}
