/*
 * Serves as an abstract checked exception with no members of its own.
 */
package app.ui2;

public abstract class ServiceException extends Exception
{
}
