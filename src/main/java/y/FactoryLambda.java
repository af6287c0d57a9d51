package y;

import kotlin.jvm.functions.Function0;

/** The node factory handed to the composer's createNode: it calls the wrapped factory. */
public final class FactoryLambda implements Function0<Object> {
    private final Function0 factory;
    public final int kind;

    public FactoryLambda(Function0 factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.factory.invoke();
    }
}
