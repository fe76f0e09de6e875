/*
 * A form field that inflates a layout holding a title, an input box, an error line and an eye
 * icon, and configures them from XML attributes in init, which both constructors call after
 * setting active to true. setError turns the box border and the title red and shows the message.
 * Typing into the box, or clicking it, hides the message again and restores the plain border. Each
 * text change is passed on as a string to an optional TextListener. The inner views are found once
 * in init, so every other method depends on init having run.
 */
package com.syvara.WS.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvara.WS.R;

public class TextEditHW extends LinearLayout {

    private TextView title;
    private EditText editText;
    private boolean active;
    private TextView errorText;
    private final int rectangle = R.drawable.rectangle_not_round_stroke;
    private final int rectangle_error = R.drawable.rectangle_not_round_red_stroke;
    /**
     * Password visibility state for the eye icon; true means characters are masked, which matches
     * the transformation set in init.
     */
    private boolean isHide = true;
    private TextListener textListener;

    public TextEditHW(Context context) {
        super(context);
        active = true;
        init(null);
    }

    public TextEditHW(Context context, AttributeSet attrs) {
        super(context, attrs);
        active = true;
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.custom_edit_text, this);
        editText = (EditText) findViewById(R.id.idEditText);
        errorText = (TextView) findViewById(R.id.idErrorText);
        title = (TextView) findViewById(R.id.idTextView);

        String titleString = null, hintText = null;
        // A value of -1 marks "not set"; with no attributes, maxLine stays -1, so the box falls
        // into the single-line branch below.
        int maxLine = -1, textColorInt = -1;
        boolean isNumber = false, isPassword = false, isDecimal = false, hasTextColor = false;

        if (attrs != null) {
            // attributes are read by their index in the TextEditHW styleable
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TextEditHW, 0, 0);
            textColorInt = attributes.getColor(8, -1);
            hasTextColor = attributes.hasValue(8);
            isNumber = attributes.getBoolean(3, false);
            isDecimal = attributes.getBoolean(2, false);
            attributes.getBoolean(6, false);
            active = attributes.getBoolean(0, true);
            titleString = attributes.getString(7);
            maxLine = attributes.getInt(5, -1);
            isPassword = attributes.getBoolean(4, false);
            hintText = attributes.getString(1);
            attributes.recycle();
        }

        if (hasTextColor) {
            title.setTextColor(textColorInt);
        }

        if (titleString != null) {
            title.setText(titleString);
        } else title.setVisibility(GONE);

        editText.setHint(hintText);

        // Only values above 1 give a multi-line box; -1, 0 and 1 all produce a single line.
        if (maxLine > 1) {
            editText.setLines(maxLine);
            editText.setSingleLine(false);
        } else {
            editText.setSingleLine(true);
            editText.setMaxLines(1);
        }

        // Called after the attributes are read, so an XML value of false for the active flag
        // leaves the box unfocusable from the start.
        setActive(active);

        // These three settings overwrite each other in order, so the last true flag wins; for
        // example, with both the number and password flags set, the box ends up as masked text.
        if (isNumber) editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (isDecimal) editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        if (isPassword) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(new PasswordTransformationMethod());
            ImageView passwordToggle = (ImageView) findViewById(R.id.idTxtIcon);
            passwordToggle.setVisibility(VISIBLE);
            passwordToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click unmasks the text and shows the "off" icon; the next click
                    // masks it again, alternating from then on.
                    if (isHide) {
                        editText.setTransformationMethod(null);
                        passwordToggle.setImageResource(R.drawable.baseline_visibility_off_black_48dp);
                    } else {
                        editText.setTransformationMethod(new PasswordTransformationMethod());
                        passwordToggle.setImageResource(R.drawable.baseline_visibility_black_48dp);
                    }
                    isHide = !isHide;
                }
            });
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is cleared only when it is visible, so ordinary typing does not reset
                // the title colour each time. Programmatic setText calls also pass through here
                // and clear a shown error.
                if (errorText.getVisibility() == VISIBLE) {
                    setEditTextBackround(R.drawable.rectangle_not_round_stroke);
                    errorText.setVisibility(GONE);
                    title.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                }
                if (textListener != null) textListener.onTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public boolean getFocus() {
        return editText.requestFocus();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public boolean isEmpty() {
        return getText().isEmpty();
    }

    public void setTextListener(TextListener listener) {
        textListener = listener;
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setError(int id) {
        setError(getContext().getString(id));
    }

    /**
     * A null message clears the error, colouring the title with colorPrimary rather than the
     * colorPrimaryDark used when typing clears it.
     */
    public void setError(String error) {
        if (error == null) {
            setEditTextBackround(R.drawable.rectangle_not_round_stroke);
            title.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            errorText.setVisibility(GONE);
        } else {
            setEditTextBackround(R.drawable.rectangle_not_round_red_stroke);
            title.setTextColor(getContext().getResources().getColor(R.color.red));
            errorText.setText(error);
            errorText.setVisibility(VISIBLE);
        }
    }

    public void setError(CharSequence error) {
        setEditTextBackround(R.drawable.rectangle_not_round_red_stroke);
        title.setTextColor(getContext().getResources().getColor(R.color.red));
        errorText.setText(error);
        errorText.setVisibility(VISIBLE);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * While inactive, the box cannot take focus, so getFocus returns false and the keyboard cannot
     * open through focus.
     */
    public void setActive(boolean active) {
        this.editText.setFocusable(active);
        this.editText.setFocusableInTouchMode(active);
        this.active = active;
    }

    // keeps the padding, which setBackgroundResource would reset
    private void setEditTextBackround(int id) {
        int dpL = editText.getPaddingLeft();
        int dpT = editText.getPaddingTop();
        int dpR = editText.getPaddingRight();
        int dpB = editText.getPaddingBottom();
        this.editText.setBackgroundResource(id);
        this.editText.setPadding(dpL, dpT, dpR, dpB);
    }

    /**
     * The listener goes on the inner box rather than on this layout, and each click first clears
     * any shown error before calling it.
     */
    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditTextBackround(rectangle);
                errorText.setVisibility(GONE);
                title.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                onClickListener.onClick(v);
            }
        });
    }

    public String getText() {
        return this.editText.getText().toString();
    }

    /**
     * Empty text gives 0, and "12" gives 12. Integer.parseInt throws NumberFormatException for
     * text such as "1.5" or a value beyond the int range.
     */
    public int getNumber() {
        return editText.getText().toString().isEmpty() ? 0 : Integer.parseInt(editText.getText().toString());
    }

    public void setText(String text) {
        // A null argument leaves the current text unchanged instead of clearing it.
        if (text != null) this.editText.setText(text);
    }

    public interface TextListener {
        void onTextChange(String s);
    }

}
