package screen;

/**
 * A screen that goes back as the back key does.
 */
public interface BackPressable {
    void onBackPressed();
}
