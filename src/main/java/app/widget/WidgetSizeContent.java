/*
 * Composable lambda that draws a widget scaled to its current size. Unless Compose allows the
 * group to be skipped, it reads the layout id, packed size and widget size kind from the Ref
 * holders. It picks a base width and height for that kind and derives a scale ratio from the
 * actual height. It then logs these values and passes them to the owner's renderSized. The holders
 * are read on each call, not copied at construction, so every run sees their latest contents.
 */
package app.widget;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unit.DpUtils;
import kotlin.jvm.internal.Ref;
import logging.AppLog;
import widget.update.WidgetSettings;
import widget.update.WidgetSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.glance.template.WidgetUtils;
import app.widget.WidgetContent;
import kotlin.jvm.internal.Lambda;

public final class WidgetSizeContent extends Lambda implements Function2 {
	public final WidgetContent owner;
	public final Ref.LongRef sizeState;
	public final Context context;
	public final WidgetSettings widgetId;
	public final Class receiverClass;
	public final Ref.IntRef widgetLayout;
	public final Ref.ObjectRef sizeHolder;
	public final int flags;

	public WidgetSizeContent(WidgetContent owner, Ref.IntRef widgetLayout, Context context, WidgetSettings widgetId, Class receiverClass, Ref.LongRef sizeState, Ref.ObjectRef sizeHolder, int flags) {
		super(2);
		this.owner = owner;
		this.widgetLayout = widgetLayout;
		this.context = context;
		this.widgetId = widgetId;
		this.receiverClass = receiverClass;
		this.sizeState = sizeState;
		this.sizeHolder = sizeHolder;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		Composer $composer = (Composer) composer;
		ComposerImpl composerImpl;
		// When the masked change bits equal 2 and the composer reports skipping, nothing is drawn
		// and the whole group is skipped.
		if ((((Number) changed).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			int layoutId = widgetLayout.element;
			// Theme lightness is worked out again from the context and widget settings on every
			// render.
			boolean lightTheme = WidgetUtils.isLightTheme(this.context, widgetId);
			long size = sizeState.element;
			WidgetSize widgetType = (WidgetSize) this.sizeHolder.element;
			float width = DpUtils.width(size);
			float height = DpUtils.getDpSize(this.sizeState.element);

			// Base size of the widget type; a zero width means no scaling.
			float baseWidth = 503.0F;
			float baseHeight = 94.0F;
			// Cases are WidgetSize ordinals. A case that sets only one dimension keeps the 503 x
			// 94 default for the other, so ordinal 8 gives 242 x 94, and ordinal 12 keeps both
			// defaults.
			switch(widgetType.ordinal()) {
				case 1:
				case 13:
				case 19:
					baseWidth = 160.0F;
					baseHeight = 103.0F;
					break;
				case 2:
				case 20:
					baseWidth = 160.0F;
					baseHeight = 215.0F;
					break;
				case 3:
				case 14:
					baseWidth = 244.0F;
					baseHeight = 103.0F;
					break;
				case 4:
				case 21:
					baseWidth = 244.0F;
					baseHeight = 215.0F;
					break;
				case 5:
				case 15:
					baseWidth = 328.0F;
					baseHeight = 103.0F;
					break;
				case 6:
					baseWidth = 328.0F;
					baseHeight = 215.0F;
					break;
				case 7:
				case 16:
				case 22:
					baseWidth = 242.0F;
					baseHeight = 43.0F;
					break;
				case 8:
				case 23:
					baseWidth = 242.0F;
					break;
				case 9:
				case 17:
					baseWidth = 372.0F;
					baseHeight = 43.0F;
					break;
				case 10:
					baseWidth = 372.0F;
					break;
				case 11:
				case 18:
					baseHeight = 43.0F;
					break;
				case 12:
					break;
				case 25:
					// Ordinals 25 to 28 use the taller base height only on API level 34 or lower
					// when flags is 1; for example, ordinal 25 gives 136 x 103 there and 136 x 62
					// otherwise.
					baseHeight = Build.VERSION.SDK_INT <= 34 && this.flags == 1 ? 103.0F : 62.0F;
					baseWidth = 136.0F;
					break;
				case 26:
					baseHeight = Build.VERSION.SDK_INT <= 34 && this.flags == 1 ? 103.0F : 62.0F;
					baseWidth = 302.0F;
					break;
				case 27:
					baseHeight = Build.VERSION.SDK_INT <= 34 && this.flags == 1 ? 215.0F : 156.0F;
					baseWidth = 136.0F;
					break;
				case 28:
					baseHeight = Build.VERSION.SDK_INT <= 34 && this.flags == 1 ? 215.0F : 156.0F;
					baseWidth = 302.0F;
					break;
				default:
					// Unlisted ordinals zero both bases, which forces the ratio to 1 below.
					baseWidth = 0.0F;
					baseHeight = 0.0F;
					break;
			}

			// Scale by the height relative to the base height, kept within [0.7, 1.2].
			float ratio = baseWidth > 0.0F ? Math.max(Math.min(height / baseHeight, 1.2F), 0.7F) : 1.0F;

			// Ratio example with base height 103: height 150 gives 1.456, clamped to 1.2, and
			// height 50 gives 0.485, clamped to 0.7. The message built here records kind, width,
			// height and ratio under a fixed log tag.
			StringBuilder sb = new StringBuilder();
			sb.append("widgetType : ");
			sb.append(widgetType);
			sb.append(", width : ");
			sb.append(width);
			sb.append(", height : ");
			sb.append(height);
			sb.append(", mRatio : ");
			sb.append(ratio);
			AppLog.log("Piano_WidgetSizeManager", sb.toString());
			// The layout id, theme choice, packed size and ratio are passed on; the trailing
			// integers are constants, the same on every call.
			this.owner.renderSized(1, layoutId, this.context, widgetId, lightTheme, this.receiverClass, false, size, ratio, $composer, 1839616, 0);
		}
		// Unit is returned on both the skip and the draw path.
		return Unit.INSTANCE;
	}
}
