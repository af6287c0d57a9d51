/*
 * Empty subclass of z_2 that adds no members of its own.
 */
package app.setup;

import androidx.fragment.app.z_2;

public class SetupFragment extends z_2 {
}
