/*
 * Base view for a labelled decimal input. After inflation it adds the shared text-component
 * layout, wires a text watcher and a focus listener onto its value field, and leaves
 * onValueChanged to subclasses. Typed text goes through FloatTextHandler, which parses it with the
 * default locale and reports the number. Leaving the field rewrites it as 0.00-formatted text
 * through setValue, which detaches the watcher while it writes so programmatic updates are not
 * reported back as edits. The title, unit, hint and tip setters write straight into the inflated
 * child views, so onFinishInflate must have run first.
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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class FloatInputComponent extends ConstraintLayout {
    /**
     * Built once per component and shared by onFinishInflate and setValue, which remove and re-add
     * this same instance.
     */
    public final TextChangeWatcher textWatcher = new TextChangeWatcher(new FloatTextHandler());
    public View view;
    public HashMap viewCache;

    public abstract void onValueChanged(float value);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with attachToRoot true, so the returned view is this component itself and later
        // findViewById calls search its children.
        View inflated = LayoutInflater.from(this.getContext()).inflate(R.layout.view_calculator_component_text, this, true);
        this.view = inflated;
        EditText valueText = (EditText) inflated.findViewById(R.id.etValue);
        // number with decimal point
        valueText.setInputType(8194);
        ((EditText) this.view.findViewById(R.id.etValue)).setRawInputType(8194);
        ((EditText) this.view.findViewById(R.id.etValue)).addTextChangedListener(this.textWatcher);
        ((EditText) this.view.findViewById(R.id.etValue)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // On losing focus, an empty value resets to zero, any other is reformatted.
            @Override
            public final void onFocusChange(View focused, boolean hasFocus) {
                if (!hasFocus) {
                    EditText current = (EditText) FloatInputComponent.this.view.findViewById(R.id.etValue);
                    float fallback = 0.0F;
                    if (current.getText().length() != 0) {
                        Editable text = ((EditText) FloatInputComponent.this.view.findViewById(R.id.etValue)).getText();
                        if (!StringsKt.isBlank(text)) {
                            FloatInputComponent component = FloatInputComponent.this;
                            EditText entered = (EditText) component.view.findViewById(R.id.etValue);
                            String enteredText = entered.getText().toString();
                            Number number = null;
                            try {
                                // Parses with the default locale's separators and reads as much
                                // leading number as it can; for example "2.5" in an English locale
                                // gives 2.5, which setValue shows as 2.50.
                                number = NumberFormat.getInstance().parse(enteredText);
                            } catch (Exception e) {
                                // unparsable input counts as zero
                            }
                            // Non-blank text is only reformatted here and onValueChanged is not
                            // called, unlike the empty case; text that fails to parse becomes
                            // 0.00.
                            component.setValue(number != null ? number.floatValue() : fallback);
                            return;
                        }
                    }
                    // Empty or whitespace-only text both resets the field to 0.00 and reports zero
                    // to the subclass.
                    FloatInputComponent.this.setValue(0.0F);
                    FloatInputComponent.this.onValueChanged(0.0F);
                }
            }
        });
        // Lets children draw outside this view's padding and bounds.
        this.setClipToPadding(false);
        this.setClipChildren(false);
        this.setBackgroundResource(R.drawable.primary_element_bg);
        ImageView helpIcon = (ImageView) this.view.findViewById(R.id.ivHelp);
        helpIcon.setVisibility(View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the value field changes; super is not called, so this container's own enabled flag
        // is left untouched.
        EditText valueText = (EditText) this.findCachedView(R.id.etValue);
        valueText.setEnabled(enabled);
    }

    /**
     * Same lazy id cache as in FlavorView: created on the first call and filled on each miss, and
     * a null lookup is retried on the next call.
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

    public FloatInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setHint(String hint) {
        EditText valueText = (EditText) this.view.findViewById(R.id.etValue);
        valueText.setHint((CharSequence) hint);
    }

    /**
     * Formats with two fixed decimals in the default locale, so 3 becomes 3.00 and 1.456 becomes
     * 1.46 under DecimalFormat's half-even rounding.
     */
    public void setValue(float value) {
        EditText valueText = (EditText) this.view.findViewById(R.id.etValue);
        // the text is only replaced while the user is not editing it
        if (!valueText.isFocused()) {
            ((EditText) this.view.findViewById(R.id.etValue)).removeTextChangedListener(this.textWatcher);
            EditText target = (EditText) this.view.findViewById(R.id.etValue);
            DecimalFormat format = new DecimalFormat("0.00");
            String formatted = format.format(value);
            target.setText((CharSequence) formatted);
            ((EditText) this.view.findViewById(R.id.etValue)).addTextChangedListener(this.textWatcher);
        }
    }

    /**
     * Widens the int to float, so 5 is shown as 5.00.
     */
    public final void setValue(int value) {
        setValue((float) value);
    }

    public final void setShowTip(boolean show) {
        TextView tip = (TextView) this.findCachedView(R.id.tvTip);
        tip.setVisibility(show ? View.VISIBLE : View.GONE);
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

    // Parses typed text and reports it as the new value.
    final class FloatTextHandler implements Function1<String, Unit> {
        @Override
        public Unit invoke(String text) {
            FloatInputComponent component = FloatInputComponent.this;
            Number number = null;
            try {
                number = NumberFormat.getInstance().parse(text);
            } catch (Exception e) {
                // unparsable input counts as zero
            }
            // Text that is empty or has no leading number makes parse throw, which leaves number
            // null, so 0 is reported.
            component.onValueChanged(number != null ? number.floatValue() : 0.0F);
            return Unit.INSTANCE;
        }
    }
}
