package consent;

import piano.SendLmsHelper;

/**
 * Sends a parent's consent for a child account once the parent has confirmed it: the request
 * goes through the account service that SendLmsHelper binds to.
 */
public final class ConsentHelper {
    public static final ConsentHelper instance = new ConsentHelper();

    private final SendLmsHelper sender = new SendLmsHelper();

    private ConsentHelper() {
    }

    public void sendConsent() {
        this.sender.sendConsentAgreement();
    }
}
