package app.presentation;

import g.a.a0;
import g.a.a1;
import g.a.h0;
import g.a.p1;
import g.a.y;

import java.util.Iterator;

public class BasePresenter {
    public final a0 scope;

    public final g.a.q_2 job = new p1(null);

    public BasePresenter() {
        y defaultDispatcher = h0.a;
        // The scope's context includes this job, so cancelling children of the job stops
        // coroutines started in the scope.
        scope = m.a.r.a.a(g.a.a.n_2.b.plus(job));
    }

    // Cancels every child job started under this presenter's job.
    public final void cancelChildJobs() {
        // Only children are cancelled; the parent job stays active so the scope can still launch
        // new work.
        for (Iterator<a1> iterator = job.o().iterator(); iterator.hasNext();) {
            a1 child = iterator.next();
            child.F(null);
        }
    }

}
