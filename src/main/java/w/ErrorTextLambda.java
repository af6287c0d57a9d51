package w;

import androidx.compose.runtime.Composer;
import androidx.glance.text.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of a widget's error box: the message after "Err: ". */
public final class ErrorTextLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    private final String message;

    public ErrorTextLambda(int kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 14: modifier, style and line limit left at their defaults.
            TextKt.Text("Err: " + this.message, null, null, 0, composer, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
