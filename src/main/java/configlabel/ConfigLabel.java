package configlabel;

/**
 * The label of a kind of earbuds plugin, shown as the update screens' title.
 */
public interface ConfigLabel {
    int getLabelResId();
}
