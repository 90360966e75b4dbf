/*
 * A batch list fragment over steeping batches. Its request code is fixed at construction and
 * defaults to 1002 through either constructor.
 */
package app.batch;

/**
 * Observes steeping batches; request code defaults to 1002.
 */
public final class SteepingBatchesFragment extends SteepingBatchesFragmentBase {
    public final int requestCode;

    @Override
    public void onResumed() {
    }

    @Override
    public int getRequestCode() {
        return this.requestCode;
    }

    public SteepingBatchesFragment(int requestCode, int defaultsMask) {
        // Bit 0 of defaultsMask means requestCode was omitted, so 1002 replaces it.
        if ((defaultsMask & 1) != 0) {
            // SteepingBatchesFragment(5, 1) still gives 1002, because the mask bit wins over the
            // argument.
            requestCode = 1002;
        }

        this.requestCode = requestCode;
    }

    public SteepingBatchesFragment() {
        this.requestCode = 1002;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is both lifecycle owner and observer, so list updates arrive only while it
        // is started.
        this.getBatchesListViewModel().steepingBatches.observe(this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
