/*
 * Result of a token request: access token, birthday and success flag.
 */
package account.token;

public final class TokenData {
    public String AT;
    public String BirthDay;
    public boolean Result;
}
