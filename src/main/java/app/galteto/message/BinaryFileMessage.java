package app.galteto.message;

import app.util.CommonUtils;

public final class BinaryFileMessage extends SppMessage {

   /**
    * One payload byte is read and discarded. An empty payload throws.
    */
   public BinaryFileMessage(byte[] data) {
      super(data);
      this.getPayloadBuffer().get();
   }

   @Override
   public final byte[] buildPayload() {
      CommonUtils.throwUninitializedProperty("mBinaryFile");
      throw null;
   }
}
