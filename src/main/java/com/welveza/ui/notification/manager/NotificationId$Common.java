/*
 * Empty subclass of NotificationBase that adds no members of its own.
 */
package com.welveza.ui.notification.manager;

import notify.NotificationBase;

public class NotificationId$Common extends NotificationBase {
}
