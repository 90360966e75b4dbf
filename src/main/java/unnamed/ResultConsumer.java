/*
 * Reacts to an RxJava Integer emission on behalf of a NudgeManager, with kind choosing one of four
 * UI actions: an error toast, one of two delayed tutorial dialogs, or a premium-deactivated
 * dialog. The emitted Integer is cast in each case but never used, so only the emission itself
 * matters. Every kind reads the manager's context for text or display, so owner must be a
 * NudgeManager whose context is usable.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import app.ui.NudgeManager;
import app.ui.TutorialDialogTask;
import app.ui.dialog.OkOnlyDialogFragmentArgs;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.dialog.OkOnlyDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer<T> implements io.reactivex.functions.Consumer<Integer> {
    /**
     * 0 to 3; any other value falls out of the switch to throw null, a NullPointerException.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Integer obj) {
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) obj;
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(((NudgeManager) this.owner).context, "Rx Error", 1).show();
                return;
            }

            case 1: {
                Integer num = (Integer) obj;
                NudgeManager manager = (NudgeManager) (this.owner);
                String string = manager.context.getString(R.string.tutorial);
                // Throws if getString returned null, naming the expression in the message.
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.tutorial)");
                // Posted on the manager's handler with a 500 ms delay; kinds 1 and 2 differ only
                // in the HTML page named.
                manager.handler.postDelayed(new TutorialDialogTask(manager, string, "tutorial/cleared.html"), 500);
                return;
            }
            case 2: {
                Integer num = (Integer) obj;
                NudgeManager manager = (NudgeManager) (this.owner);
                String string = manager.context.getString(R.string.tutorial);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.tutorial)");
                manager.handler.postDelayed(new TutorialDialogTask((NudgeManager) (this.owner), string, "tutorial/steeptime.html"), 500);
                return;
            }
            case 3: {
                Integer num = (Integer) obj;
                String string2 = ((NudgeManager) this.owner).context.getString(R.string.premium_deactivated_title);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026remium_deactivated_title)");
                String string3 = ((NudgeManager) this.owner).context.getString(R.string.premium_deactivated_message);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri\u2026mium_deactivated_message)");
                // The title and message are copied into a Bundle under the keys "title" and
                // "message", which OkOnlyDialogFragment receives through setArguments before it is
                // shown.
                OkOnlyDialogFragmentArgs args = new OkOnlyDialogFragmentArgs(string2, string3);
                Bundle args2 = new Bundle();
                args2.putString("title", args.title);
                args2.putString("message", args.message);
                OkOnlyDialogFragment okDialog = new OkOnlyDialogFragment();
                okDialog.setArguments(args2);
                NudgeManager.showFragment((NudgeManager) this.owner, okDialog, "premiumCancelled");
                return;
            }
        }
        throw null;
    }

    public ResultConsumer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
