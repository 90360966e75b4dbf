/*
 * A batch list fragment over ready batches. Its request code is fixed at construction and defaults
 * to 1001 through either constructor.
 */
package app.batch;

/**
 * Observes ready batches; request code defaults to 1001.
 */
public final class ReadyBatchesFragment extends ReadyBatchesFragmentBase {
    public final int requestCode;

    @Override
    public void onResumed() {
    }

    @Override
    public int getRequestCode() {
        return this.requestCode;
    }

    public ReadyBatchesFragment(int requestCode, int defaultsMask) {
        // Bit 0 of defaultsMask means the caller left requestCode out, so the default is used
        // instead.
        if ((defaultsMask & 1) != 0) {
            // ReadyBatchesFragment(5, 1) still gives 1001, because the mask bit wins over the
            // argument.
            requestCode = 1001;
        }

        this.requestCode = requestCode;
    }

    public ReadyBatchesFragment() {
        this.requestCode = 1001;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is both lifecycle owner and observer, so list updates arrive only while it
        // is started.
        this.getBatchesListViewModel().readyBatches.observe(this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
