/*
 * Cancels the system notification tied to a batch, using the application context given at
 * construction and the batch's id as the notification id, with no tag.
 */
package app.notification;

import android.content.Context;

import com.taldarel.ejuicemasterdiy.db.entities.EJuiceBatch;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCanceller {
    // Removes the notification that was posted for the given batch.
    public final void cancelBatchNotification(EJuiceBatch eJuiceBatch) {
        Intrinsics.checkNotNullParameter(eJuiceBatch, "batch");
        // The long id is narrowed to int, which keeps only its low 32 bits: an id of 42 stays 42.
        int id = (int) eJuiceBatch.getId();
        NotificationManagerCompat.from(this.appContext).cancel(null, id);
    }

    public NotificationCanceller(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
    }

    public final Context appContext;

}
