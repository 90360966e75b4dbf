/*
 * A fragment that inflates the database setup layout and fills its title with the app name and a
 * version label.
 */
package app.start.coroutines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import com.taldarel.ejuicemasterdiy.R;

public final class SetupDatabaseFragment extends WhatsNewBaseFragment {

    @Override
    public void onResumed() {
        // Does nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_database, container,
                false);
        TextView tvAppNameAndVersion = view.findViewById(R.id.tvAppNameAndVersion);
        // With an app name X this yields "X v. 1046"; the version is a literal here, formatted
        // using the default locale.
        String str = String.format(Locale.getDefault(), "%s v. %s", requireContext().getString(R.string.app_name), "1046");
        tvAppNameAndVersion.setText(str);

        return view;
    }

    @Override
    public void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }
}
