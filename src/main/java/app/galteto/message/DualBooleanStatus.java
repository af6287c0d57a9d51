/*
 * Reads a required flag at index 4 and an optional flag at index 5 of a received frame; each is
 * true only when its byte equals 1.
 */
package app.galteto.message;

public final class DualBooleanStatus extends SppMessage {
   public final boolean firstFlag;
   public boolean secondFlag;
   public boolean hasSecondFlag;

   public DualBooleanStatus(byte[] payload) {
      super(payload);
      boolean first;
      if (payload[4] == 1) {
         first = true;
      } else {
         first = false;
      }

      this.firstFlag = first;

      boolean second;
      // A frame that ends before index 5 throws here. The exception is caught, hasSecondFlag stays
      // false and secondFlag keeps its default of false.
      try {
         if (payload[5] == 1) {
            second = true;
         } else {
            second = false;
         }

         this.secondFlag = second;
         this.hasSecondFlag = true;
      } catch (Exception error) {
         this.hasSecondFlag = false;
      }

   }
}
