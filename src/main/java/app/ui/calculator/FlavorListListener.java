/*
 * Rebuilds the calculator screen's flavor rows from a list of flavors each time it is invoked. The
 * flavor section is shown or hidden depending on whether the list is empty, and the row container
 * is cleared. Then, for each flavor, it creates a FlavorView, inflates a row into it and fills in
 * the name, brand, suggested steeping and a two-decimal percentage. Input, focus and close
 * handlers are wired to the row, and they share one new FlavorListener from the owner fragment.
 * Nothing happens while the fragment has no view.
 */
package app.ui.calculator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calculator.view.FlavorView;
import app.calculator.view.FocusResetListener;
import app.calculator.view.PercentInputHandler;
import app.calculator.view.SlideOutClickListener;
import app.calculator.view.TextChangeWatcher;
import app.development.AppUtilsKt;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.model.FlavorModel;
import com.taldarel.ejuicemasterdiy.view.calculator.CalculatorFragment;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlavorListListener extends Lambda<kotlin.Unit> implements Function1<List<? extends FlavorModel.Flavor>, kotlin.Unit> {
    public final CalculatorFragment owner;

    public FlavorListListener(CalculatorFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(List<? extends FlavorModel.Flavor> obj) {
        List<FlavorModel.Flavor> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "flavors");
        // getView is used rather than requireView, so a call that arrives while no view exists is
        // ignored instead of throwing.
        View view = this.owner.getView();
        if (view != null) {
            if (list.isEmpty()) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.clFlavorConcentrates);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "clFlavorConcentrates");
                // 8 is View.GONE, so an empty list removes the section from the layout. The 0
                // below is View.VISIBLE.
                linearLayout.setVisibility(8);
            } else {
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.clFlavorConcentrates);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "clFlavorConcentrates");
                linearLayout2.setVisibility(0);
            }
            ((LinearLayout) view.findViewById(R.id.llFlavors)).removeAllViews();
            for (FlavorModel.Flavor flavor : list) {
                FlavorView flavorView = new FlavorView(this.owner.requireActivity());
                // One listener is created per row and shared by the row view, its percentage
                // watcher and its close button, so all three report to the same fragment-side
                // handler.
                CalculatorFragment.FlavorListener flavorListener = this.owner.new FlavorListener();
                Intrinsics.checkNotNullParameter(flavor, "flavor");
                Intrinsics.checkNotNullParameter(flavorListener, "listener");
                flavorView.listener = flavorListener;
                // Inflating with attachToRoot set to true returns the root, so inflate is
                // flavorView itself and the lookups below search the new row.
                View inflate = LayoutInflater.from(flavorView.getContext()).inflate(R.layout.view_calculator_flavor_row, flavorView, true);
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                TextView textView = (TextView) inflate.findViewById(R.id.tvName);
                Intrinsics.checkNotNullExpressionValue(textView, "view.tvName");
                textView.setText(flavor.getName());
                TextView textView2 = (TextView) inflate.findViewById(R.id.tvBrand);
                Intrinsics.checkNotNullExpressionValue(textView2, "view.tvBrand");
                AppUtilsKt.setTextOrHide(textView2, flavor.getBrand());
                Integer steeping = flavor.getSteeping();
                if (steeping != null) {
                    int intValue = steeping.intValue();
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tvSteeping);
                    Intrinsics.checkNotNullExpressionValue(textView3, "view.tvSteeping");
                    // The word is singular only for 1: a value of 1 reads "Suggested steeping: 1
                    // day", and 7 reads "Suggested steeping: 7 days".
                    textView3.setText("Suggested steeping: " + intValue + ' ' + (intValue == 1 ? "day" : "days"));
                }
                TextView textView4 = (TextView) inflate.findViewById(R.id.tvSteeping);
                Intrinsics.checkNotNullExpressionValue(textView4, "view.tvSteeping");
                // Visibility is set on every row, and the steeping line is hidden when the flavor
                // has no steeping value.
                textView4.setVisibility(flavor.getSteeping() != null ? 0 : 8);
                EditText editText = (EditText) inflate.findViewById(R.id.etValue);
                // The pattern 0.00 gives exactly two decimals, so 12.5 shows as 12.50 and 3 shows
                // as 3.00.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                float completePercentage = flavor.completePercentage();
                String format = decimalFormat.format(Float.valueOf(completePercentage));
                Intrinsics.checkNotNullExpressionValue(format, "df.format(value)");
                editText.setText(format);
                ((EditText) inflate.findViewById(R.id.etValue)).addTextChangedListener(new TextChangeWatcher(new PercentInputHandler(flavor, flavorListener)));
                ((EditText) inflate.findViewById(R.id.etValue)).setOnFocusChangeListener(new FocusResetListener(flavorView));
                ((ImageView) inflate.findViewById(R.id.ivClose)).setOnClickListener(new SlideOutClickListener(inflate, flavorListener, flavor));
                ((LinearLayout) view.findViewById(R.id.llFlavors)).addView(flavorView);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
