/*
 * Implementations report their notification id and whether they are enabled; the interface also
 * holds static pool and dispatcher constants that are built once.
 */
package app.notify;

import b6.DispatcherFactory;
import kotlinx.coroutines.scheduling.a_2;

public interface NotificationSource {

    DispatcherFactory primaryPool = new DispatcherFactory(6);
    a_2 primaryDispatcher = new a_2(6);
    DispatcherFactory secondaryPool = new DispatcherFactory(7);
    a_2 secondaryDispatcher = new a_2(7);

    NotificationId getNotificationId();
    boolean isEnabled();
}
