/*
 * Adapts a no-argument Kotlin function to a click listener; each click invokes the stored action
 * and ignores the clicked view.
 */
package app.calculator.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }

    public ActionClickListener(Function0 action) {
        this.action = action;
    }
}
