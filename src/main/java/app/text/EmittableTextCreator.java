package app.text;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class EmittableTextCreator extends FunctionReferenceImpl implements Function0 {
    /**
     * Behaves the same as EmittableTextFactory: one shared instance whose invoke returns a fresh
     * EmittableText each time.
     */
    public static final EmittableTextCreator INSTANCE = new EmittableTextCreator();

    public EmittableTextCreator() {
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
