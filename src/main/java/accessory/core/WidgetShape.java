package accessory.core;

/**
 * The FOTA transfer manager as the FOTA manager holds it (FotaTransferManagerModel is the one
 * kind there is).
 */
public interface WidgetShape {
}
