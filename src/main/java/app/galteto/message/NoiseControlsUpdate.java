/*
 * Reads two payload bytes, the noise-control value and the wearing state, from a received frame.
 */
package app.galteto.message;

import logging.AppLog;
import debug.DebugLog;

import java.nio.ByteBuffer;

public final class NoiseControlsUpdate extends SppMessage {
   public int noiseControlsUpdate;
   public int wearingState;

   public NoiseControlsUpdate(byte[] payload) {
      super(payload);

      // If a byte cannot be read, the exception is logged and any field not yet read stays 0, so
      // the constructor does not throw from this block.
      try {
         ByteBuffer buffer = this.getPayloadBuffer();
         this.noiseControlsUpdate = buffer.get();
         this.wearingState = buffer.get();
         AppLog.info("Piano_MsgNoiseControlsUpdate", "MsgNoiseControlsUpdate() : noiseControlsUpdate=" + com.bumptech.glide.d_2.Y((byte)this.noiseControlsUpdate) + ", wearingState=" + com.bumptech.glide.d_2.Y((byte)this.wearingState));
      } catch (Throwable error) {
         DebugLog.logWarning("MsgNoiseControlsUpdate() : Exception : ", error, "Piano_MsgNoiseControlsUpdate");
      }

   }
}
