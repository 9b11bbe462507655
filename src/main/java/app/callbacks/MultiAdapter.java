/*
 * One int, kind, selects behaviour for a database function, a bundle factory, an extractor factory
 * and a format event callback. Only apply and fromBundle read kind. The default branch of apply
 * turns a cursor of blob rows into a single byte array.
 */
package app.callbacks;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.h.ac_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.Map;

public final class MultiAdapter implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, androidx.arch.core.util.Function {
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                // Kind 0 returns the integrity check result as a boxed Boolean.
                return ((SupportSQLiteDatabase)o).isDatabaseIntegrityOk();
            case 7:
                // Kind 7 never returns. It wraps the incoming Throwable as the cause of a
                // SynchronizationException with a fixed timeout message.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) o);
            default:
                // Concatenates the blobs of all rows into one array
                Cursor cursor = (Cursor) o;
                ArrayList chunks = new ArrayList<>();
                int totalLength = 0;
                // The first pass collects each blob from column 0 and sums their lengths, so the
                // result can be allocated once at its exact size. Rows are read from the cursor's
                // current position onward.
                while (cursor.moveToNext()) {
                    byte[] chunk = cursor.getBlob(0);
                    chunks.add(chunk);
                    totalLength += chunk.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // The second pass copies the chunks in row order, moving offset on by each length.
                // Rows of 3 and 2 bytes give a 5-byte array with the second chunk at offset 3. An
                // empty cursor gives a zero-length array.
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] part = (byte[]) chunks.get(index);
                    System.arraycopy(part, 0, result, offset, part.length);
                    offset += part.length;
                }
                return result;
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 2, 3 and 5 have their own factories. Every other kind falls to the default.
        switch (kind) {
            case 2:
                return am.b(bundle);
            case 3:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 5:
                return ac_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }

    @Override
    public final void invoke(Object eventDispatcher, com.applovin.exoplayer2.l.m_2 format) {
        // Ignores kind and forwards the dispatcher and format to a static helper.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) eventDispatcher, format);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.j.a_2.d();
    }
}
