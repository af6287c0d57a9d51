package fotajob;

import fota.agent.PackageHash;

/**
 * Job id of the registration service: the package hash plus two, as the other register enqueues use.
 */
public enum FotaJobConfig {
    INSTANCE;

    public final int registerJobId = PackageHash.INSTANCE.hashPlusTwo;
}
