/*
 * Holds one LiveData channel per way the choice dialog can end, and it lives as long as the
 * activity. ChoiceDialogFragment writes to these channels and the screens that opened it observe
 * them. Each event carries a Parameters with the request code and bundle.
 */
package com.taldarel.ejuicemasterdiy.view.dialog;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.icons.SingleEvent;

/**
 * Activity-scoped answers of the choice dialog: one channel per button (red, blue) and one for
 * closing it. Each answer carries the request code the dialog was opened with, so every screen
 * observing the shared model only reacts to its own dialog.
 */
public final class ChoiceDialogViewModel extends ViewModel {
    /**
     * Each channel keeps its last value, so an observer registered later, for example after its
     * view is re-created, is handed that last answer again.
     */
    public final MutableLiveData<SingleEvent<Parameters>> redEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Parameters>> blueEvent = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<Parameters>> closeEvent = new MutableLiveData<>();

    public ChoiceDialogViewModel() {
        super();
    }

    /** The request code and the extra bundle the dialog was opened with. */
    public static final class Parameters {
        /**
         * The code the opener passed in the dialog arguments. Screens compare it with their own
         * codes to pick out their dialog.
         */
        public final int requestId;
        public final Bundle additionalArgs;

        public Parameters(int requestId, Bundle additionalArgs) {
            this.requestId = requestId;
            this.additionalArgs = additionalArgs;
        }

        public final int getRequestId() {
            return this.requestId;
        }

        public final Bundle getAdditionalArgs() {
            return this.additionalArgs;
        }
    }
}
