/*
 * Declares an empty listener type that LottieSwitcherView only stores through its setter.
 */
package app.ui3;

public interface LottieStartListener {
}
