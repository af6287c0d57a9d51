/*
 * A singleton Function0 that returns a new l0_2 on each invoke; the super call names that class's
 * no-argument constructor as the referenced function.
 */
package app.ui.compose;

import app.support.h_2;

import app.glance.session.l0_2;

public final class ComposeFactoryReference extends h_2 implements kotlin.jvm.functions.Function0 {
    public static final ComposeFactoryReference INSTANCE = new ComposeFactoryReference();

    public ComposeFactoryReference() {
        super(0, l0_2.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new l0_2();
    }
}
