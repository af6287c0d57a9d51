package button;

/**
 * A button of an update dialog: its label, which button it is (-1 positive, -2 negative, -3
 * neutral, as DialogInterface numbers them) and what a tap does.
 */
public abstract class ChoiceItem {
    public final String label;
    public final int which;

    protected ChoiceItem(String label, int which) {
        this.label = label;
        this.which = which;
    }

    public abstract void execute();
}
