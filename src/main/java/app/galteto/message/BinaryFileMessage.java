/*
 * Wraps a received frame and reads past its first payload byte without storing it.
 */
package app.galteto.message;

import kotlin.jvm.internal.Intrinsics;

public final class BinaryFileMessage extends SppMessage {

   public BinaryFileMessage(byte[] data) {
      super(data);
      this.getPayloadBuffer().get();
   }

   @Override
   public final byte[] buildPayload() {
      Intrinsics.throwUninitializedPropertyAccessException("mBinaryFile");
      throw null;
   }
}
