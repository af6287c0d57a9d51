package updatescreen;

/**
 * What an update screen asks of its presenter: fill the screen, and handle the back key, the up
 * button, leaving the screen and its end.
 */
public interface UpdateController {
    void start();

    void onBackKey();

    void onUpPressed();

    void finishWithScheduleCheck();

    void onDestroy();
}
