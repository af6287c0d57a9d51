/*
 * Holds one shared SignInState, created empty, whose public fields any caller may read or replace.
 */
package app.piano;

public abstract class SignInResponseHolder {
   public static final SignInState DEFAULT_STATE = new SignInState();
}
