/*
 * A batch list fragment over all batches. Its request code is fixed at construction and defaults
 * to 1000 through either constructor.
 */
package app.batch;

/**
 * Observes all batches; request code defaults to 1000.
 */
public final class AllBatchesFragment extends AllBatchesFragmentBase {

    @Override
    public void onResumed() {
    }

    @Override
    public int getRequestCode() {
        return this.requestCode;
    }

    public AllBatchesFragment(int requestCode, int defaultsMask) {
        // Bit 0 of defaultsMask means requestCode was omitted, so 1000 replaces it.
        if ((defaultsMask & 1) != 0) {
            requestCode = 1000;
        }

        this.requestCode = requestCode;
    }

    public AllBatchesFragment() {
        this.requestCode = 1000;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is both lifecycle owner and observer, so list updates arrive only while it
        // is started.
        this.getBatchesListViewModel().allBatches.observe(this, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final int requestCode;
}
