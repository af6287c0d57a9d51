/*
 * Mutable record of a sign-in attempt: the entry-point and domain responses, token info, and a
 * result code that starts at RESULT_NONE (0).
 */
package app.piano;

import browser.CustomTabBrowser;

import com.sybebex.app.signin.sasdk.response.DomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;

public final class SignInState {
   public static final int RESULT_NONE = 0;
   public EntryPointResponseData entryPointResponse;
   public DomainResponseData domainResponse;
   public CustomTabBrowser tokenInfo;
   public int resultCode;
}
