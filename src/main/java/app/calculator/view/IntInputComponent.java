/*
 * Base view for a labelled whole-number input, built the same way as the decimal component.
 * onFinishInflate inflates the shared layout into this view, attaches a text watcher whose handler
 * reports intOrZero of the field, and adds a focus listener that rewrites the field when focus
 * leaves it. Subclasses receive values through onValueChanged. setValue writes the plain decimal
 * string with the watcher detached, so programmatic updates are not reported back as edits. The
 * title, unit, hint and tip setters use the inflated view, so inflation must have happened first.
 */
package app.calculator.view;

import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldarel.ejuicemasterdiy.R;

import app.development.AppUtilsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class IntInputComponent extends ConstraintLayout {
    /**
     * One instance shared by onFinishInflate and setValue, which must remove and re-add this exact
     * object.
     */
    public final TextChangeWatcher textWatcher = new TextChangeWatcher(new IntTextHandler());
    public View view;
    public HashMap viewCache;

    public abstract void onValueChanged(int value);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is true, so view holds this component and its children become searchable.
        View inflated = LayoutInflater.from(this.getContext()).inflate(R.layout.view_calculator_component_text, this, true);
        this.view = inflated;
        EditText valueText = (EditText) inflated.findViewById(R.id.etValue);
        // whole numbers only
        valueText.setInputType(2);
        ((EditText) this.view.findViewById(R.id.etValue)).setRawInputType(2);
        ((EditText) this.view.findViewById(R.id.etValue)).addTextChangedListener(this.textWatcher);
        ((EditText) this.view.findViewById(R.id.etValue)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // On losing focus, an empty value resets to zero, any other is rewritten.
            @Override
            public final void onFocusChange(View focused, boolean hasFocus) {
                if (!hasFocus) {
                    EditText current = (EditText) IntInputComponent.this.view.findViewById(R.id.etValue);
                    if (current.getText().length() != 0) {
                        Editable text = ((EditText) IntInputComponent.this.view.findViewById(R.id.etValue)).getText();
                        if (!StringsKt.isBlank(text)) {
                            IntInputComponent component = IntInputComponent.this;
                            EditText entered = (EditText) component.view.findViewById(R.id.etValue);
                            // Non-blank text is rewritten through setValue from intOrZero, and
                            // onValueChanged is not called on this path.
                            component.setValue(AppUtilsKt.intOrZero(entered));
                            return;
                        }
                    }
                    // Empty or blank text sets the field to 0 and also reports 0 to the subclass.
                    IntInputComponent.this.setValue(0);
                    IntInputComponent.this.onValueChanged(0);
                }
            }
        });
        // Lets children draw beyond this view's padding and bounds, and the help icon is hidden.
        this.setClipToPadding(false);
        this.setClipChildren(false);
        this.setBackgroundResource(R.drawable.primary_element_bg);
        ImageView helpIcon = (ImageView) this.view.findViewById(R.id.ivHelp);
        helpIcon.setVisibility(View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is not called, so only the value field's enabled state changes.
        EditText valueText = (EditText) this.findCachedView(R.id.etValue);
        valueText.setEnabled(enabled);
    }

    /**
     * Builds the id map on first use and looks a view up only when it is missing from the map; a
     * null result is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View cached = (View) viewCache.get(id);
        if (cached == null) {
            cached = this.findViewById(id);
            viewCache.put(id, cached);
        }

        return cached;
    }

    public IntInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setHint(String hint) {
        EditText valueText = (EditText) this.view.findViewById(R.id.etValue);
        valueText.setHint((CharSequence) hint);
    }

    // Child state is not restored.
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    }

    public final void setTip(String tip) {
        TextView tipText = (TextView) this.view.findViewById(R.id.tvTip);
        tipText.setText((CharSequence) tip);
    }

    public final void setTitle(String title) {
        TextView titleText = (TextView) this.view.findViewById(R.id.tvTitle);
        titleText.setText((CharSequence) title);
    }

    public final void setUoM(String uom) {
        TextView uomText = (TextView) this.view.findViewById(R.id.tvUom);
        uomText.setText((CharSequence) uom);
    }

    /**
     * Writes String.valueOf(value), so 42 gives "42" and -7 gives "-7", with no decimal places.
     */
    public void setValue(int value) {
        EditText valueText = (EditText) this.view.findViewById(R.id.etValue);
        // the text is only replaced while the user is not editing it
        if (!valueText.isFocused()) {
            ((EditText) this.view.findViewById(R.id.etValue)).removeTextChangedListener(this.textWatcher);
            ((EditText) this.view.findViewById(R.id.etValue)).setText((CharSequence) String.valueOf(value));
            ((EditText) this.view.findViewById(R.id.etValue)).addTextChangedListener(this.textWatcher);
        }
    }

    // Reads the typed number and reports it as the new value.
    final class IntTextHandler implements Function1<String, Unit> {
        @Override
        public Unit invoke(String text) {
            IntInputComponent component = IntInputComponent.this;
            // Reads the field itself rather than the passed text, so the value comes from
            // intOrZero on the current content.
            EditText valueText = (EditText) component.findCachedView(R.id.etValue);
            component.onValueChanged(AppUtilsKt.intOrZero(valueText));
            return Unit.INSTANCE;
        }
    }
}
