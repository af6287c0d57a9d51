package app.selloff;

/**
 * One report of a device's serial numbers to the sell-out server. send answers 0 when the server
 * took the report, 2 when it was refused or could not be sent, and 3 when the server asks for a
 * later retry.
 */
public interface SellOutRequest
{
    int send();
}
