/*
 * Contract with a single no-argument, no-result refresh() method for implementers to supply.
 */
package app.obsato.handlers;

public abstract interface Refreshable
{
    public void refresh();
}
