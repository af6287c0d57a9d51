/*
 * Declares no methods, so implementing it adds no obligations.
 */
package app.pager;

public interface PagerListener {
}
