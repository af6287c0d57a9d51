/*
 * Reads one flag from a received frame: true only when the byte at index 4 is exactly 1, so 0, 2
 * or any other value gives false.
 */
package app.galteto.message;

public final class BooleanStatus extends SppMessage {
   public final boolean flag;

   public BooleanStatus(byte[] payload) {
      super(payload);
      boolean value;
      if (payload[4] == 1) {
         value = true;
      } else {
         value = false;
      }

      this.flag = value;
   }
}
