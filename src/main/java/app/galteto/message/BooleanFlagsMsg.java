/*
 * Builds an outgoing message carrying six boolean flags. The constructor stores the flags and also
 * records them as two status strings, so creating an instance has side effects even if it is never
 * sent; buildPayload later turns the stored flags into wire bytes.
 */
package app.galteto.message;

import common.CommonUtil;
import piano.PayloadBuilder;

public final class BooleanFlagsMsg extends SppMessage {
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;

    public BooleanFlagsMsg(boolean flag0, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        super((byte) 121);
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        // The first three flags and the last three are summarized separately, each under its own
        // status key.
        CommonUtil.setStatusString2("2324", CommonUtil.describeFlags(flag0, flag1, flag2));
        CommonUtil.setStatusString2("2327", CommonUtil.describeFlags(flag3, flag4, flag5));
    }

    @Override
    public final byte[] buildPayload() {
        PayloadBuilder builder = new PayloadBuilder(0);
        // Each flag becomes 1 or 0 in field order, so flags true,false,true,false,false,true give
        // the bytes 1,0,1,0,0,1.
        builder.appendByte(this.flag0 ? (byte) 1 : (byte) 0);
        builder.appendByte(this.flag1 ? (byte) 1 : (byte) 0);
        builder.appendByte(this.flag2 ? (byte) 1 : (byte) 0);
        builder.appendByte(this.flag3 ? (byte) 1 : (byte) 0);
        builder.appendByte(this.flag4 ? (byte) 1 : (byte) 0);
        builder.appendByte(this.flag5 ? (byte) 1 : (byte) 0);
        return builder.build();
    }
}
