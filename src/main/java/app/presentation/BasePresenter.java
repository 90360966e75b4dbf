/*
 * Gives presenters a coroutine scope bound to the main dispatcher and to one parent job.
 * Coroutines launched in that scope become children of the job and can be cancelled together.
 */
package app.presentation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Iterator;

public class BasePresenter {
    public final CoroutineScope scope;

    public final kotlinx.coroutines.CompletableJob job = new JobImpl(null);

    public BasePresenter() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher.plus(job));
    }

    // Cancels every child job started under this presenter's job.
    public final void cancelAll() {
        // Only the children are cancelled, not the job itself, so the scope stays usable for later
        // launches after cancelAll.
        for (Iterator<Job> iterator = job.getChildren().iterator(); iterator.hasNext();) {
            Job child = iterator.next();
            child.cancel(null);
        }
    }

}
