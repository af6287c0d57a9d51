package button;

/**
 * The positive button of an update dialog.
 */
public abstract class PositiveButton extends ChoiceItem {
    protected PositiveButton(String label) {
        super(label, -1);
    }
}
