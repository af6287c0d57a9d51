package button;

/**
 * The negative button of an update dialog.
 */
public abstract class NegativeButton extends ChoiceItem {
    protected NegativeButton(String label) {
        super(label, -2);
    }
}
