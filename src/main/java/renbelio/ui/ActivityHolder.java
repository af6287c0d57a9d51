package renbelio.ui;

/**
 * The touch-and-hold screen as its option lists see it: the option chosen in the left or the right
 * list is handed to it by id.
 */
public interface ActivityHolder {
    void onLeftOptionSelected(int option);

    void onRightOptionSelected(int option);
}
