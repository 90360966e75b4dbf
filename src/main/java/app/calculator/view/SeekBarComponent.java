/*
 * A ConstraintLayout that inflates a shared seek bar layout into itself in onFinishInflate and
 * forwards each progress change to the subclass's onValueChanged as a float. The setters for
 * title, tip, value text, maximum and value all go through inflatedView, so they work only after
 * onFinishInflate has run; before that they throw. Reads of the seek bar through findCachedView
 * are cached by id. setValue detaches the listener while it sets progress, so only changes not
 * made through setValue reach onValueChanged.
 */
package app.calculator.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldarel.ejuicemasterdiy.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * A base class for Calculator input UI components
 */
public abstract class SeekBarComponent extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Maps view ids to the views found for them; it is created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Set in onFinishInflate. Because the layout is inflated with attachToRoot true, inflate
     * returns the root, so this holds this layout itself.
     */
    public View inflatedView;

    public SeekBarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Neither super nor the children are called, so no saved state is put back after recreation;
     * the seek bar keeps the progress that setValue last gave it.
     */
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // empty
    }

    public final float getCurrentValue() {
        SeekBar seekBar = (SeekBar) findCachedView(R.id.seekBar);
        Intrinsics.checkNotNullExpressionValue(seekBar, "seekBar");
        // Progress is an int, so the value is always whole; a progress of 37 gives 37.0f.
        return (float) seekBar.getProgress();
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A null result is stored too but reads back as null, so a view that is missing is
        // searched for again on every call.
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Called with the current progress after each change made while the listener is attached,
     * whether by touch or by code other than setValue.
     */
    public abstract void onValueChanged(float value);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this layout makes the seek bar and text views children of this component,
        // which is what lets findCachedView find them with findViewById.
        View view = inflater.inflate(R.layout.view_calculator_component_seekbar, this, true);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         …nent_seekbar, this, true)");
        this.inflatedView = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        ((SeekBar) view.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this);
        setClipToPadding(false);
        setClipChildren(false);
        setBackgroundResource(R.drawable.primary_element_bg);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // fromUser is not checked, so a progress change made by code outside setValue also reaches
        // onValueChanged.
        onValueChanged(getCurrentValue());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void setEnabled(boolean enabled) {
        SeekBar seekBar = (SeekBar) findCachedView(R.id.seekBar);
        Intrinsics.checkNotNullExpressionValue(seekBar, "seekBar");
        // super.setEnabled is not called, so only the seek bar changes; this layout's own enabled
        // state stays as it was.
        seekBar.setEnabled(enabled);
    }

    public final void setSeekBarMax(int max) {
        View view = this.inflatedView;
        if (view != null) {
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
            Intrinsics.checkNotNullExpressionValue(seekBar, "view.seekBar");
            // Progress then runs from 0 to max; with 100, getCurrentValue returns values from 0.0f
            // to 100.0f.
            seekBar.setMax(max);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final void setTip(String tip) {
        Intrinsics.checkNotNullParameter(tip, "tip");
        View view = this.inflatedView;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tvTip);
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvTip");
            textView.setText(tip);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        View view = this.inflatedView;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvTitle");
            textView.setText(title);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    /**
     * The listener is removed before setProgress and put back after it, so setting a value from
     * code does not call onValueChanged; without this, every programmatic update would be reported
     * as a change.
     */
    public void setValue(int value) {
        View view = this.inflatedView;
        if (view != null) {
            ((SeekBar) view.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(null);
            View view2 = this.inflatedView;
            if (view2 != null) {
                SeekBar seekBar = (SeekBar) view2.findViewById(R.id.seekBar);
                Intrinsics.checkNotNullExpressionValue(seekBar, "view.seekBar");
                // SeekBar clamps progress to its range, so with a max of 50, setValue(80) leaves
                // progress at 50.
                seekBar.setProgress(value);
                View view3 = this.inflatedView;
                if (view3 != null) {
                    ((SeekBar) view3.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    public final void setValueDescription(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        View view = this.inflatedView;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tvValue);
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvValue");
            textView.setText(text);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
