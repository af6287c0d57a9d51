/*
 * Reads one inverted flag, true only when the byte at index 4 is 0. The no-argument constructor
 * builds an outgoing message with id 80 whose flag stays false.
 */
package app.galteto.message;

public final class SimpleFlagMessage extends SppMessage {
   public boolean flag;

   public SimpleFlagMessage(byte[] payload) {
      super(payload);
      boolean value;
      if (payload[4] == 0) {
         value = true;
      } else {
         value = false;
      }

      this.flag = value;
   }

   public SimpleFlagMessage() {
      super((byte)80);
   }
}
