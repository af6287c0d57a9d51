package v2;

/**
 * One named table slot of the device management store, filled by FotaStore.initialize.
 */
public final class DbSlot {
    public String name;
}
