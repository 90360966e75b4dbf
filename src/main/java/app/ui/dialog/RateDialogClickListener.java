/*
 * Handles clicks for the rate prompt, with the stored code choosing the action. Code 0 only
 * dismisses the prompt. Code 1 also opens this app's store listing in the store app. In both cases
 * target must be the RatePromptDialogFragment that owns the views.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Locale;

public final class RateDialogClickListener implements View.OnClickListener
{
    public final int which;
    public final Object target;

    public RateDialogClickListener(int which, Object target)
    {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (which)
        {
            case 0:
                ((RatePromptDialogFragment)target).dismiss();
                break;
            case 1:
                ((RatePromptDialogFragment)target).dismiss();

                final Activity activity = ((RatePromptDialogFragment)target).requireActivity();
                try
                {
                    // The intent is restricted to the store app package; if that app is absent,
                    // startActivity throws ActivityNotFoundException, which is caught, and the
                    // click only dismisses.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Locale.US keeps the formatted text independent of the device locale; the
                    // app's own package name fills the placeholder.
                    String url = String.format(Locale.US, "https://play.google.com/store/apps/details?id=%s",
                            activity.getPackageName());
                    intent.setData(Uri.parse(url));
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // No Play Store app available to open the listing
                }
                break;
            default:
                throw null;
        }
    }
}
