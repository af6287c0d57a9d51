/*
 * Two-argument Kotlin lambda that Compose calls with a Composer and a change mask to draw widget
 * content. invoke unboxes its arguments and hands them to render. render chooses by the captured
 * child index: 0 draws the owner's template content, and any other value draws its preview
 * content. Both calls use the same captured context, settings and receiver class.
 */
package app.widget;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widget.update.WidgetSettings;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class WidgetPreviewContent extends Lambda implements Function2 {
	/**
	 * Fixed at construction; it alone decides which owner method render calls.
	 */
	public final int $childIndex;

	public final WidgetContent2 owner;
	public final int flags;
	public final Context context;
	public final WidgetSettings widgetType;
	public final Class receiverClass;

	public WidgetPreviewContent(WidgetContent2 owner, Context context, WidgetSettings widgetType, Class receiverClass, int flags, int index) {
		// Arity 2 matches Function2: the composer and the change mask.
		super(2);
		this.$childIndex = index;

		this.owner = owner;
		this.context = context;
		this.widgetType = widgetType;
		this.receiverClass = receiverClass;
		this.flags = flags;
	}

	public final void render(Composer $composer, int index) {
		var childIndex = this.$childIndex;
		var flags = this.flags;

		// Both branches set bit 0 of the captured flags before updateChangedFlags adjusts them, so
		// the two owner calls get identical flag handling.
		switch(childIndex) {
			case 0:
				((WidgetContent2)this.owner).templateContent(context, widgetType, receiverClass, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return;
			default:
				((WidgetContent2)this.owner).previewContent(context, widgetType, receiverClass, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
		}
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		Unit unit = Unit.INSTANCE;
		Object object = unit;
		var childIndex = this.$childIndex;

		switch(childIndex) {
			case 0:
				render((Composer)composer, ((Number)changed).intValue());
				object = unit;
				return object;
			default:
				this.render((Composer)composer, ((Number)changed).intValue());
				object = unit;
				return object;
		}
	}
}
