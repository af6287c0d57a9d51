package e7;

/**
 * Object ids of the device management store's files: 258 is the downloaded update package, 261
 * the file of the server nonces.
 */
public interface DmConstants {
    int OBJECT_UPDATE_PACKAGE = 258;
    int OBJECT_NONCE = 261;
}
