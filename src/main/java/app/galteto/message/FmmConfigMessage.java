/*
 * Carries a configuration either way. A received frame gives a one-byte response and an empty
 * builder; an outgoing message (id -84) encodes the bytes of the PayloadBuilder it was given.
 */
package app.galteto.message;

import logging.AppLog;
import piano.PayloadBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class FmmConfigMessage extends SppMessage {
   public int response;
   public PayloadBuilder configData;

   public FmmConfigMessage(byte[] data) {
      super(data);
      // The default of 1 is overwritten at once by the first payload byte.
      this.response = 1;
      this.response = this.getPayloadBuffer().get();
      AppLog.info("Piano_MsgSetFmmConfig", "MSG_ID_SET_FMM_CONFIG: response:  " + this.response);
      this.configData = new PayloadBuilder(0);
   }

   /**
    * configData is stored as given and is not copied. Anything written to the builder before
    * encoding is included in the payload.
    */
   public FmmConfigMessage(PayloadBuilder configData) {
      super((byte)-84, false);
      this.response = 1;
      this.configData = configData;
   }

   @Override
   public final byte[] buildPayload() {
      PayloadBuilder builder = this.configData;
      // Both constructors assign configData, so this is null only when null was passed in.
      if (builder != null) {
         return builder.toByteArray();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("fmmConfigData");
         throw null;
      }
   }
}
