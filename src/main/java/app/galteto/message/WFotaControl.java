/*
 * Parses and re-encodes a control message: one control-id byte followed by one 16-bit value, whose
 * meaning is chosen by that id.
 */
package app.galteto.message;

import debug.DebugLog;
import piano.PayloadBuilder;

import java.nio.ByteBuffer;

public final class WFotaControl extends SppMessage {
   public final int ControlID;
   public int rightBattlevel;
   public int valueLeft;

   public WFotaControl(byte[] payload) {
      super(payload);
      ByteBuffer buffer = this.getPayloadBuffer();
      int controlId = buffer.get();
      this.ControlID = controlId;
      if (controlId == 0) {
         // For id 0 the value is capped at 650, so 700 becomes 650. Values at or below 650,
         // including negative ones, are kept.
         short value = buffer.getShort();
         this.valueLeft = value;
         this.valueLeft = value > 650 ? 650 : value;
      } else if (controlId == 1) {
         this.rightBattlevel = buffer.getShort();
      } else {
         // For any other id no value is read, and both value fields stay 0.
         DebugLog.logError("ControlID is : ", controlId, "Piano_MsgWFotaControl");
      }

   }

   /**
    * Encodes the parsed control id and its value in the same layout the constructor reads. For an
    * unknown id only the id byte is written.
    */
   @Override
   public final byte[] buildPayload() {
      PayloadBuilder builder = new PayloadBuilder(0);
      int controlId = this.ControlID;
      // The id is narrowed back to a byte, which round-trips because it was read from a single
      // byte.
      builder.writeByte((byte)controlId);
      if (controlId == 0) {
         builder.writeShort((short)this.valueLeft);
      } else if (controlId == 1) {
         builder.writeShort((short)this.rightBattlevel);
      } else {
         DebugLog.logError("ControlID is : ", controlId, "Piano_MsgWFotaControl");
      }

      return builder.toByteArray();
   }
}
