/*
 * Before each broadcast reaches WidgetHost, this receiver sets the shared log prefix c_2.i to the
 * package name in square brackets, after passing it through StringUtil.replaceChars. ContentLambda
 * and PreviewLambda start their log lines with that prefix.
 */
package app.glance.template;

import android.content.Context;
import android.content.Intent;

import app.glance.session.WidgetHost;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtil;

public abstract class LoggingWidgetReceiver extends WidgetHost {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        StringBuilder sb = new StringBuilder("[");
        String str = packageName;
        sb.append(StringUtil.replaceChars('.', str, str));
        sb.append("]");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullParameter(sb2, "<set-?>");
        // This is set before super.onReceive so that any logging done while the broadcast is
        // handled already carries the new prefix.
        com.bumptech.glide.c_2.i = sb2;
        super.onReceive(context, intent);
    }
}
