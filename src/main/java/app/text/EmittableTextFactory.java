package app.text;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class EmittableTextFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * One shared, stateless instance. Every invoke builds a new EmittableText, so results are
     * never shared between callers.
     */
    public static final EmittableTextFactory INSTANCE = new EmittableTextFactory();

    public EmittableTextFactory() {
        super(0, EmittableText.class, "<init>", "<init>()V", 0);
    }

    /**
     * Creates a new instance of EmittableText.
     * @return A new instance of EmittableText.
     */
    @Override
    public Object invoke() {
        return new EmittableText();
    }
}
