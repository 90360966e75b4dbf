/*
 * A one-argument Kotlin function object that, when called, navigates from the owner's outer
 * fragment to the recipes destination.
 */
package app.start.coroutines;

import android.os.Bundle;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.start.StartFragment;

public final class OpenRecipesAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public OpenRecipesAction(StartFragment.CompletedObserver owner) {
        super(1);
        this.owner = owner;
    }

    public final StartFragment.CompletedObserver owner;

    @Override
    public kotlin.Unit invoke(Boolean aBoolean) {
        // The flag is only unboxed and its value is ignored, so a null argument throws here.
        aBoolean.booleanValue();
        // Navigates with an empty argument bundle and no navigation options.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.owner.outer).navigate(R.id.action_toRecipes, new Bundle(), null);
        return kotlin.Unit.INSTANCE;
    }
}
