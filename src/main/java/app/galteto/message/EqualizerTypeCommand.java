/*
 * Sends the chosen equalizer type as a one-byte payload, and stores it in preferences as soon as
 * the command is built.
 */
package app.galteto.message;

import app.util2.AppUtils;

public final class EqualizerTypeCommand extends SppMessage {
   public final byte equalizerType;

   public EqualizerTypeCommand(byte equalizerType) {
      super((byte)-122);
      this.equalizerType = equalizerType;
      // The preference is written in the constructor, before the message is encoded or sent.
      AppUtils.putInt("preference_equalizer.equalizer_type", (int)equalizerType);
   }

   @Override
   public final byte[] buildPayload() {
      return new byte[]{(byte)this.equalizerType};
   }
}
