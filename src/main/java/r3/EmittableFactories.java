package r3;

import androidx.glance.Emittable;
import androidx.glance.EmittableImage;

import kotlin.jvm.functions.Function0;

/** Makes the widget tree node of a composable when the composer inserts it. */
public enum EmittableFactories implements Function0<Emittable> {
    IMAGE;

    @Override
    public Emittable invoke() {
        return new EmittableImage();
    }
}
