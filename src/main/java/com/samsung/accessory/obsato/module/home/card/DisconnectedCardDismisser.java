/*
 * Posted as a Runnable, it reads the core service's connection state when it runs and asks the
 * card's activity, as a CardActionListener, to dismiss the card only if that state is 2.
 */
package com.samsung.accessory.obsato.module.home.card;

import com.samsung.accessory.obsato.Application;

import card.holder.CardActionListener;

/**
 * Dismisses the "disconnected" card once the earbuds are connected again (app.push.DispatchRunnable's
 * kind 9).
 */
public final class DisconnectedCardDismisser implements Runnable {
    public final CardDisconnected cardDisconnected;

    public DisconnectedCardDismisser(CardDisconnected cardDisconnected) {
        this.cardDisconnected = cardDisconnected;
    }

    @Override
    public final void run() {
        CardDisconnected cardDisconnected = this.cardDisconnected;
        // getClass() throws NullPointerException here if no card was given, before the state is
        // read.
        cardDisconnected.getClass();
        if (Application.coreService.getConnectionState() == 2) {
            ((CardActionListener) cardDisconnected.activity).onCardDismiss();
        }
    }
}
