/*
 * A compound stepper that inflates an EditText between a decrease and an increase button and keeps
 * an int quantity in step with both. Button clicks change quantity and write it into the text, and
 * a TextWatcher parses typed text back into quantity. Both paths set the buttons by the same rule:
 * decrease only above 1, increase only while (quantity + 1) * ratioValue stays within maxValue and
 * quantity is below limitValue. A registered OnQuantityChangeListener is told of each change, and
 * setValue replaces the three limits and rechecks the increase button.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;

public class QuantityModificationView extends LinearLayout implements View.OnClickListener
{
    private EditText etQuantity;
    private Button   btnIncrease;
    private Button   btnDecrease;

    /**
     * Starts at 1, the lowest value the buttons allow, which is why the constructor disables
     * decrease.
     */
    private int quantity   = 1;
    /**
     * With these defaults (max 100, ratio 1, limit 999), increase turns off once quantity reaches
     * 100, since (100 + 1) * 1 > 100.
     */
    private int maxValue   = 100;
    private int ratioValue = 1;
    private int limitValue = 999;

    public QuantityModificationView(Context context)
    {
        this(context, null);
    }

    public QuantityModificationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_view_quantity, this);
        etQuantity = findViewById(R.id.edtQuantity);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        setBtnDecreaseDisable();
        etQuantity.addTextChangedListener(textWatcher);

        etQuantity.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    // The 100 ms delay runs the selection after the focus change has been handled,
                    // leaving the cursor after the last digit.
                    etQuantity.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            etQuantity.setSelection(etQuantity.getText().toString().length());
                        }
                    }, 100);
                }
            }
        });
    }

    private void setBtnDecreaseDisable()
    {
        btnDecrease.setEnabled(false);
        btnDecrease.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_decrease_disable));
    }

    private void setBtnDecreaseEnable()
    {
        btnDecrease.setEnabled(true);
        btnDecrease.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_decrease));
    }

    private void setBtnIncreaseDisable()
    {
        btnIncrease.setEnabled(false);
        btnIncrease.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_increase_disable));
    }

    private void setBtnIncreaseEnable()
    {
        btnIncrease.setEnabled(true);
        btnIncrease.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_increase));
    }

    public int getQuantityValue()
    {
        // Reads the text rather than the quantity field, so empty text gives 0 here while the
        // watcher treats empty text as 1.
        if (TextUtils.isEmpty(etQuantity.getText().toString()))
            return 0;
        return Integer.parseInt(etQuantity.getText().toString());
    }




    /**
     * ----- Listener -----
     */
    TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

            // The watcher is attached in the constructor, so typed text updates quantity; the
            // listener is notified only while one is set.
            {
                // Empty text sets quantity to 1 without rewriting the text, so decrease turns off
                // while the field is blank.
                if (TextUtils.isEmpty(s.toString()))
                    quantity = 1;
                else
                {
                    // Integer.parseInt throws NumberFormatException for text that is not an int,
                    // such as more digits than an int can hold.
                    quantity = Integer.parseInt(s.toString());
                    if (quantity == 0)
                    {
                        // Rewriting to "1" re-enters this watcher with "1", which sets both
                        // buttons and notifies the listener, so returning here avoids a second
                        // pass for the 0.
                        etQuantity.setText("1");
                        return;
                    }
                }

                if (quantity == 1)
                    setBtnDecreaseDisable();
                else
                    setBtnDecreaseEnable();

                // Example with maxValue 100 and ratioValue 10: at 9, (9 + 1) * 10 = 100 is not
                // over the limit, so increase stays on; at 10, 110 > 100 turns it off, so 10 is
                // the last value the button reaches.
                if (((quantity + 1) * ratioValue) > maxValue || quantity >= limitValue)
                    setBtnIncreaseDisable();
                else
                    setBtnIncreaseEnable();

                if (mListener != null)
                    mListener.onQuantityChange(etQuantity, quantity);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.btnDecrease:
                if (quantity > 1)
                {
                    quantity -= 1;
                    // While the watcher is attached, setText runs it, which recomputes both
                    // buttons and notifies the listener with the EditText as view; the listener
                    // call at the end of this method then fires again with this view.
                    etQuantity.setText(quantity + "");
                    // (quantity - 1) > 0 is the same as quantity > 1, so stepping down to 1
                    // disables decrease.
                    if ((quantity - 1) > 0)
                        setBtnDecreaseEnable();
                    else
                        setBtnDecreaseDisable();

                    setBtnIncreaseEnable();

                }
                break;
            case R.id.btnIncrease:
                quantity++;
                etQuantity.setText(quantity + "");


                if (((quantity + 1) * ratioValue) > maxValue || quantity >= limitValue)
                    setBtnIncreaseDisable();
                else
                    setBtnIncreaseEnable();

                setBtnDecreaseEnable();
                break;

        }

        etQuantity.clearFocus();

        if (mListener != null)
            mListener.onQuantityChange(this, quantity);
    }

    public void removeQuantityChangeListener()
    {
        mListener = null;
        // Removing the watcher also stops typed text from updating quantity or the buttons until a
        // listener is set again.
        etQuantity.removeTextChangedListener(textWatcher);
    }

    private OnQuantityChangeListener mListener;

    public interface OnQuantityChangeListener
    {
        void onQuantityChange(View view, int quantity);
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener mListener)
    {
        this.mListener = mListener;
        // Removing before adding keeps the watcher registered once, even when this is called
        // repeatedly.
        etQuantity.removeTextChangedListener(textWatcher);
        etQuantity.addTextChangedListener(textWatcher);
    }


    /**
     * ---- 外部使用 -----
     */
    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
        etQuantity.setText(quantity + "");

        // Values of 1 or less, including 0 and negatives, are written as given and disable
        // decrease.
        if (this.quantity <= 1)
            setBtnDecreaseDisable();
        else
            setBtnDecreaseEnable();

        setBtnIncreaseEnable();
    }

    public void setValue(int maxValue, int ratioValue, int limitValue)
    {
        this.maxValue = maxValue;
        this.ratioValue = ratioValue;
        this.limitValue = limitValue;


        // Uses the current quantity, so calling this after setQuantity gives the increase button
        // its limit-based state; the decrease button is left as it was.
        if ((quantity + 1) * ratioValue > maxValue || quantity >= limitValue)
            setBtnIncreaseDisable();
        else
            setBtnIncreaseEnable();
    }
}
