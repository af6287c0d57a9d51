/*
 * Builds an outgoing message of flags, one byte per flag. A leading flag comes first, then the
 * list in order.
 */
package app.galteto.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public final class BooleanListMessage extends SppMessage {
   public final ArrayList flags;
   public final boolean leadingFlag;

   public BooleanListMessage(boolean leading, ArrayList flags) {
      super((byte)100);
      // The caller's list is copied here, so changing it after construction does not change what
      // gets encoded.
      this.flags = new ArrayList();
      this.leadingFlag = leading;
      this.flags.addAll((Collection)flags);
   }

   @Override
   public final byte[] buildPayload() {
      // The values are gathered as 0/1 ints and then narrowed to bytes. For example, leading true
      // with flags [false, true] gives {1, 0, 1}.
      Collection values = (Collection)(new LinkedList());
      values.add(this.leadingFlag ? 1 : 0);
      int count = this.flags.size();

      for(int index = 0; index < count; ++index) {
         values.add(((Boolean)this.flags.get(index)).booleanValue() ? 1 : 0);
      }

      byte[] payload = new byte[values.size()];
      int position = 0;
      Iterator iterator = values.iterator();

      while(iterator.hasNext()) {
         payload[position++] = ((Number)iterator.next()).byteValue();
      }

      return payload;
   }
}
