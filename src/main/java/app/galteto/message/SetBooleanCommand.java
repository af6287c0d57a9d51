/*
 * Holds one boolean either way. Parsing a received frame gives commandId 0 and the flag from the
 * byte at index 4; building an outgoing command (id 111) gives commandId 1.
 */
package app.galteto.message;

import common.CommonUtil;

import com.samsung.accessory.obsato.Application;

public final class SetBooleanCommand extends SppMessage {
   public final int commandId;
   public final boolean enabled;

   public SetBooleanCommand(byte[] payload) {
      super(payload);
      this.commandId = 0;
      boolean value;
      if (payload[4] == 1) {
         value = true;
      } else {
         value = false;
      }

      this.enabled = value;
   }

   /**
    * Building this command immediately updates shared state: the core service's setting and the
    * status value are both written before the message is sent.
    */
   public SetBooleanCommand(boolean enabled) {
      super((byte)111);
      this.commandId = 1;
      Application.coreService.settings.noiseControlsWithOneEarbud = enabled;
      this.enabled = enabled;
      int statusValue;
      if (enabled) {
         statusValue = 1;
      } else {
         statusValue = 0;
      }

      // The status is written as 1 or 0 to mirror enabled.
      CommonUtil.setStatusInt2(statusValue, "SET0005");
   }

   @Override
   public final byte[] buildPayload() {
      int id = this.commandId;
      // Only commands built with the boolean constructor have commandId 1. A parsed message
      // returns null here and has no payload of its own.
      if (id != 1) {
         return null;
      } else {
         return new byte[]{this.enabled ? (byte)1 : (byte)0};
      }
   }
}
