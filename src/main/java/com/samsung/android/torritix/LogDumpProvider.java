/*
 * Content provider whose only active behaviour is on dump. Each dump request starts a new
 * LogDumpThread given this provider, then lets the base dump write to the supplied writer. The
 * data methods all return 0 or null.
 */
package com.samsung.android.torritix;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import logdump.LogDumpThread;

public final class LogDumpProvider extends ContentProvider {
    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // The thread is started and not joined, so the base dump proceeds without waiting for it,
        // and repeated dumps each start their own thread.
        new LogDumpThread(this).start();
        super.dump(fileDescriptor, printWriter, strArr);
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
