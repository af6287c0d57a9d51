/*
 * Callback pair a card uses to report that it was dismissed or that its action was taken.
 */
package card.holder;

public interface CardActionListener {
    void onCardDismiss();

    void onCardAction();
}
