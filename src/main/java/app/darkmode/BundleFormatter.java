/*
 * Builds a readable dump of a Bundle by appending one "key=value , " pair per call to a shared
 * SizeHolder string. It is a Kotlin one-argument lambda: invoke casts its argument to a String key
 * and hands it to appendEntry, which looks the key up in the captured bundle. Callers stream the
 * bundle's key set through it and read the accumulated text from the holder afterwards. Every kind
 * value takes the same path.
 */
package app.darkmode;

import android.os.Bundle;

import kotlin.jvm.internal.Lambda;
import app.support.SizeHolder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BundleFormatter extends Lambda
      implements Function1 {
    public final int kind;
    /**
     * Shared, mutable accumulator: each call replaces its value with a longer string, so the
     * caller must read it only after all keys have been passed in.
     */
    public final SizeHolder builder;
    public final Bundle bundle;

    public BundleFormatter(
            SizeHolder
                    builder,
            Bundle
                    bundle,int kind) {
        super(1);
        this.kind = kind;
        this.builder = builder;
        this.bundle = bundle;
    }

    /**
     * Rebuilds the holder's string as old text + key + "=" + value + " , ". For example, starting
     * from "getAppWidgetOptions = " with key appWidgetMinWidth mapped to 302, the holder becomes
     * "getAppWidgetOptions = appWidgetMinWidth=302 , ".
     */
    public final void appendEntry(String key) {
        Object value;
        switch (kind){
            case 0:
                SizeHolder
                        sb =
                        this.builder;
                StringBuilder
                        stringBuilder =
                        new StringBuilder();
                stringBuilder.append(sb.value);
                stringBuilder.append(key);
                stringBuilder.append("=");
                // A key missing from the bundle yields null, which StringBuilder appends as the
                // text "null" rather than failing.
                value = this.bundle.get(key);
                stringBuilder.append(value);
                stringBuilder.append(" , ");

                // Writing back to the holder is what makes the pair visible to the next call and
                // to the caller.
                sb.value = stringBuilder.toString();
                break;
            case 1:
                SizeHolder
                        sb2 =
                        this.builder;
                StringBuilder
                        stringBuilder2 =
                        new StringBuilder();
                stringBuilder2.append(sb2.value);
                stringBuilder2.append(key);
                stringBuilder2.append("=");
                value = this.bundle.get(key);
                stringBuilder2.append(value);
                stringBuilder2.append(" , ");

                sb2.value = stringBuilder2.toString();
                break;


            default:
                Object value2;
                SizeHolder
                        sizeHolder =
                        this.builder;
                StringBuilder
                        builder =
                        new StringBuilder();
                builder.append(sizeHolder.value);
                builder.append(key);
                builder.append("=");
                value2 = this.bundle.get(key);
                builder.append(value2);
                builder.append(" , ");

                sizeHolder.value = builder.toString();
                break;

        }

    }

    @Override
    public final Object invoke(Object obj) {
        Unit INSTANCE =
                Unit.INSTANCE;
        switch (kind){
            case 0:
                // The cast throws ClassCastException if the stream passes anything but a String
                // key.
                appendEntry((String) obj);
                break;
            case 1:
                appendEntry((String) obj);
                break;


            default:
                appendEntry((String) obj);
                break;

        }

        // Returning Unit satisfies the Function1 contract expected by Kotlin callers.
        return INSTANCE;
    }
}
