/*
 * Composable lambda that draws a widget view's slider state. invoke passes its composer to render,
 * which chooses by the captured child index. An index of 0 calls the owner's showMessage and any
 * other value calls showDisconnected. Each call gets the captured index, fraction and mask, and
 * the captured change flags with bit 0 set, run through updateChangedFlags.
 */
package app.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class WidgetSliderContent extends Lambda implements Function2 {
	/**
	 * Set once in the constructor; it selects which owner method is called.
	 */
	public final int $childIndex;

	public final WidgetView owner;
	public final int changed;
	public final float fraction;
	public final int index;
	public final int mask;

	public WidgetSliderContent(WidgetView owner, int index, float fraction, int changed, int mask, int childIndex) {
		super(2);
		this.$childIndex = childIndex;
		this.owner = owner;
		this.index = index;
		this.fraction = fraction;
		this.changed = changed;
		this.mask = mask;
	}

	public final void render(Composer $composer, int index) {
		var childIndex = this.$childIndex;
		var changed = this.changed;

		switch(childIndex) {
			case 0:
				((WidgetView)this.owner).showMessage(this.index, this.fraction, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.mask);
				return;
			default:
				((WidgetView)this.owner).showDisconnected(this.index, this.fraction, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.mask);
		}
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		Unit unit = Unit.INSTANCE;
		var childIndex = this.$childIndex;
		Object object = unit;
		// Both branches render the same way and return Unit; the child index matters only inside
		// render.
		switch(childIndex) {
			case 0:
				render((Composer)composer, ((Number)changed).intValue());
				object = unit;
				break;
			default:
				render((Composer)composer, ((Number)changed).intValue());
				object = Unit.INSTANCE;
		}

		return object;
	}
}
