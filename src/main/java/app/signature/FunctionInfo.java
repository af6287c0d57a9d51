package app.signature;

import java.util.List;

/**
 * The type infos of a function: its return value and each parameter, in order.
 */
public final class FunctionInfo {
    public final TypeInfo returnInfo;
    public final List<?> parameterInfos;

    public FunctionInfo(TypeInfo returnInfo, List<?> parameterInfos) {
        this.returnInfo = returnInfo;
        this.parameterInfos = parameterInfos;
    }
}
