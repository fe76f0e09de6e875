/*
 * A labelled dropdown assembled from an inflated layout, with an optional free-text field for a
 * custom answer. init reads the XML attributes and installs internal listeners, and setArray then
 * fills the spinner. When hasNothing is set, a placeholder is put at index 0, and when hasOther is
 * set, an "other" entry is appended last. Choosing that last entry reveals the text field. Each
 * selection passes through the internal listener, which forwards it to the caller's listener,
 * toggles the text field, clears an error shown by setError and updates the description.
 * getSelectedItem turns the placeholder into null and the other entry into the typed text, and the
 * numeric getters parse its result.
 */
package com.syvara.WS.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.WS.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpinnerHW extends LinearLayout {
    private Spinner spinner;
    private TextView title1, errorText;
    private TextView description;
    private TextEditHW other;
    /**
     * These flags are set only from XML attributes in init. They decide what setArray adds and how
     * positions are read.
     */
    boolean hasOther = false, hasNothing = false;
    /**
     * This is the same list object passed to setArray, including the added extras, so its indices
     * match spinner positions.
     */
    private List<String> list;
    /**
     * Maps an item's text to its description. When null, selection leaves the description alone.
     */
    private HashMap<String, String> descriptions;

    /**
     * Both drawables are swapped in through setEditTextBackround, one for the normal state and one
     * for the error state.
     */
    private final int rectangle =  R.drawable.rectangle_not_round_stroke;
    private final int rectangle_error =  R.drawable.rectangle_not_round_red_stroke;

    public SpinnerHW(Context context) {
        super(context);
        init(null);
    }

    public SpinnerHW(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        // inflate attaches custom_spinner under this layout, which is why the findViewById calls
        // below can find its children.
        inflate(getContext(), R.layout.custom_spinner, this);
        description = findViewById(R.id.idDescription);
        errorText = findViewById(R.id.idErrorText);
        list = new ArrayList<>(); descriptions = null;
        title1 = findViewById(R.id.idTextView);
        spinner = findViewById(R.id.idSpinnerCustomView);
        final View buttonSpinner = findViewById(R.id.idSpinnerBtn);
        other = findViewById(R.id.idOther);

        String title = null, hint = null;
        boolean active = true;

        // Without attrs (code constructor), the defaults stay: active, no title, no hint, and
        // neither extra entry.
        if(attrs != null) {
            TypedArray as = this.getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.SpinnerHW,
                    0,
                    0
            );
            active = as.getBoolean(R.styleable.SpinnerHW_active, true);
            title = as.getString(R.styleable.SpinnerHW_title);
            hint = as.getString(R.styleable.SpinnerHW_otherHint);
            hasOther = as.getBoolean(R.styleable.SpinnerHW_hasOther, false);
            hasNothing = as.getBoolean(R.styleable.SpinnerHW_hasNothing, false);
            as.recycle();
        }
        other.setHint(hint);

        if(title != null) title1.setText(title);
        else title1.setVisibility(GONE);

        // The value is copied to a final local so the anonymous listener can capture it. When
        // inactive, tapping the button never opens the dropdown.
        final boolean activeFinal = active;
        buttonSpinner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activeFinal) spinner.performClick();
            }
        });

        // The internal listeners are installed once. Callers only replace the extra delegates
        // through the setters below, so the internal handling always runs.
        spinner.setOnItemSelectedListener(listener);
        other.setTextListener(textListener);
    }

    TextEditHW.TextListener extraTextListener;
    AdapterView.OnItemSelectedListener extraListener;

    public void setOnOtherTextListener(TextEditHW.TextListener l) { extraTextListener = l; }
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) { extraListener = l; }

    private TextEditHW.TextListener textListener = new TextEditHW.TextListener() {
        @Override
        public void onTextChange(String txt) {
            if(extraTextListener != null) extraTextListener.onTextChange(txt);
        }
    };

    private AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The caller's listener runs before the visibility and error updates below.
            if(extraListener != null) extraListener.onItemSelected(adapterView, view, i, l);
            if(hasOther) {
                // With hasOther, the last index is the other entry. For example, with [A, B,
                // Other], index 2 shows the text field and hides the description.
                description.setVisibility((list.size() - 1 == i)? GONE : VISIBLE);
                other.setVisibility((list.size() - 1 == i)? VISIBLE : GONE);
            }
            // With a placeholder, index 0 does not clear a shown error, so picking the placeholder keeps it.
            if((!hasNothing || i != 0) && errorText.getVisibility() == VISIBLE) {
                setEditTextBackround(rectangle);
                errorText.setVisibility(GONE);
                title1.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
            }
            // The description is looked up by item text. A missing key yields null, and
            // setDescription then hides it.
            if(descriptions != null) setDescription(descriptions.get(list.get(i)));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            if(extraListener != null) extraListener.onNothingSelected(adapterView);
        }
    };

    public void setArray(List<String> lst) { setArray(lst, null); }

    public void setArray(List<String> lst, HashMap<String, String> descriptions) {
        list = lst; this.descriptions = descriptions;
        // The extras are inserted into the caller's own list: the placeholder goes first and
        // "other" goes last.
        if(hasNothing) list.add(0, getContext().getString(R.string.nothing_selected));
        if(hasOther) list.add(getContext().getString(R.string.other));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(spinner.getContext(), R.layout.spinner_item, lst);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The padding is saved and restored around the background change because setting a background
     * resource can alter a view's padding.
     */
    private void setEditTextBackround(int id) {
        int paddingLeft = spinner.getPaddingLeft();
        int paddingTop = spinner.getPaddingTop();
        int paddingRight = spinner.getPaddingRight();
        int paddingBottom = spinner.getPaddingBottom();
        spinner.setBackgroundResource(id);
        spinner.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * While the other field is shown, the error goes to that field. Otherwise it styles the
     * spinner, and null clears the error state.
     */
    public void setError(String error) {
        if(other.getVisibility() == GONE) {
            if(error != null) {
                setEditTextBackround(rectangle_error);
                title1.setTextColor(getContext().getResources().getColor(R.color.red));
                errorText.setText(error);
                errorText.setVisibility(VISIBLE);
            }
            else {
                setEditTextBackround(rectangle);
                title1.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                errorText.setVisibility(GONE);
            }
        }
        else other.setError(error);
    }

    public void setDescription(String txt) {
        description.setVisibility((txt != null)? VISIBLE : GONE);
        description.setText(txt);
    }

    /**
     * A null value selects index 0 and hides the other field. Text not found in the list is
     * treated as a custom answer. For example, with [placeholder, A, B, Other], "C" selects index
     * 3 and puts "C" in the field.
     */
    public void setSelected(String txt) {
        if(txt == null) { spinner.setSelection(0); other.setVisibility(GONE); }
        else {
            int i = list.indexOf(txt);
            if(i >= 0) spinner.setSelection(i);
            else setOther(txt);
        }
    }

    public void setOther(String txt) {
        // Nothing changes without an other entry or with null or empty text.
        if(hasOther && txt != null && !txt.isEmpty()) { spinner.setSelection(list.size() - 1); other.setText(txt); }
    }

    /**
     * A null selection counts as "other" here.
     */
    public boolean isOtherSelected() { return spinner.getSelectedItem() == null || spinner.getSelectedItem().equals(getContext().getString(R.string.other)); }

    public boolean isNothingSelected() { return spinner.getSelectedItem() == null || spinner.getSelectedItem().equals(getContext().getString(R.string.nothing_selected)); }

    /**
     * Integer.parseInt throws NumberFormatException for null, so no selection also yields null.
     */
    public Integer getNumberSelected() {
        String s = getSelectedItem();
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return null; }
    }

    public Double getDecimalSelected() {
        String s = getSelectedItem();
        // This check is needed because Double.parseDouble throws NullPointerException for null,
        // which the catch below would not handle.
        if(s == null) return null;
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return null; }
    }

    /**
     * Checks run in order: no item gives null, the placeholder gives null, the other entry gives
     * the typed text (or null if empty), and anything else gives the item string.
     */
    public String getSelectedItem() {
        if(spinner.getSelectedItem() == null) return null;
        if(hasNothing && spinner.getSelectedItem().equals(getContext().getString(R.string.nothing_selected)))
            return null;
        else if(hasOther) {
            if(spinner.getSelectedItem().equals(getContext().getString(R.string.other))) {
                return (other.isEmpty())? null : other.getText();
            }
            else return (String) spinner.getSelectedItem();
        }
        return (String) spinner.getSelectedItem();
    }
}
