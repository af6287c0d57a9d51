package app.resources;

import com.google.android.material.R;

/**
 * View and tag ids of the Material library that the code uses, as the merged resources give them.
 */
public abstract class MaterialIds {
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
}
