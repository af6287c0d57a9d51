/*
 * Boolean setting item: read its value, apply a change, register a refresh task.
 */
package app.control;

import refresh.ItemRefreshTask;

public interface Controller {
    Boolean getData();

    void doAction(int i, Boolean bool);

    void setOnUIUpdate(ItemRefreshTask controller);
}
