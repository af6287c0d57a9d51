package screen;

/**
 * An update screen a presenter drives; the presenter closes it when its work is done.
 */
public interface ConfirmTarget {
    void finish();
}
