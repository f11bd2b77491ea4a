/*
 * Runs one hold-to-talk recognition in a dialog. setInput stores the recognizer setup in a static
 * field, and onViewCreated copies it and starts the recognizer with this fragment's listener
 * attached. The listener's events update one text view with the finished utterances followed by
 * the current partial one. A finger lift or a user cancel ends the dialog, whether the lift lands
 * on the dialog or is forwarded through processExternalMotionEvent: it cancels the recognizer,
 * dismisses the dialog and reports the text once to the caller. setInput must therefore be called
 * before the dialog's view is created.
 */
package com.baidu.voicerecognition.android.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

/**
 * Stand-in, in the app's tree, for the speech SDK's hold-to-talk dialog (not served): it shows
 * and hands back what the recognizer (MyRecognizer's stand-in) hears.
 *
 * Hold-to-talk voice dialog. It starts listening when shown and stays up while the finger is
 * down; the touch gesture may be forwarded from the view that opened it through
 * {@link #processExternalMotionEvent}. Lifting the finger ends it: the recognised text goes to
 * {@link OnVoiceRecognitionListener#onConfirm}, or {@link OnVoiceRecognitionListener#onCancel} is
 * called when nothing was recognised.
 */
public class RecordVoiceDialogFragment extends DialogFragment {

    /**
     * The caller's callbacks, run at most once per dialog instance, after dismissal has been
     * requested.
     */
    public interface OnVoiceRecognitionListener {
        void onConfirm(String text);

        void onToWord(String text);

        void onCancel();
    }

    /**
     * Shared by every instance and read once in onViewCreated, so the last setInput call before
     * the view is created decides which recognizer a dialog uses.
     */
    private static DigitalDialogInput input;

    /**
     * This dialog's own copy of the input, so a later setInput does not change a dialog that is
     * already running.
     */
    private DigitalDialogInput myInput;
    private OnVoiceRecognitionListener onVoiceRecognitionListener;
    private TextView tvContent;
    /**
     * Finished utterances joined in order with no separator; cleared on start and on user cancel.
     */
    private final StringBuilder recognizedText = new StringBuilder();
    /**
     * Text of the utterance still being heard; each partial result replaces it, and it is dropped
     * once that utterance's final result arrives, so it is never counted twice.
     */
    private String partialText = "";
    /**
     * Set by the first endRecognition; later lifts, cancels or repeat calls then do nothing, so
     * the recognizer is cancelled and the caller told only once per instance.
     */
    private boolean ended;

    private final IRecogListener recogListener = new IRecogListener() {
        @Override
        public void onAsrReady() {
            show("请开始说话...");
        }

        @Override
        public void onAsrPartialResult(String[] results) {
            if (results != null && results.length > 0) {
                partialText = results[0];
                // Shows the finished text followed by the current partial, e.g. finished "12" and
                // partial "34" show "1234".
                show(recognizedText + partialText);
            }
        }

        @Override
        public void onAsrFinalResult(String[] results) {
            // The final result takes the partial's place, so the partial is cleared before the
            // final is appended.
            partialText = "";
            // Missing or whitespace-only finals leave the collected text unchanged.
            if (results != null && results.length > 0 && !results[0].trim().isEmpty()) {
                recognizedText.append(results[0]);
            }
            show(recognizedText.toString());
        }

        @Override
        public void onAsrFinishError(int errorType, int errorCode, String message) {
            // An error only shows its message; the dialog stays up until the finger lifts.
            show(message);
        }

        @Override
        public void onAsrExit() {
        }
    };

    public static void setInput(DigitalDialogInput digitalDialogInput) {
        input = digitalDialogInput;
    }

    public static RecordVoiceDialogFragment newInstance() {
        return new RecordVoiceDialogFragment();
    }

    public void setOnVoiceRecognitionListener(OnVoiceRecognitionListener listener) {
        this.onVoiceRecognitionListener = listener;
    }

    /**
     * Builds the layout in code, a live text and a fixed hint, with 24dp padding converted by the
     * screen density (density 2 gives 48px).
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        tvContent = new TextView(requireContext());
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setTextColor(Color.BLACK);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setText("请开始说话...");
        root.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tvHint = new TextView(requireContext());
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvHint.setTextColor(Color.GRAY);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setPadding(0, pad / 2, 0, 0);
        tvHint.setText("松开结束");
        root.addView(tvHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Touches on the dialog itself go to the same handler as forwarded ones; returning true
        // consumes ACTION_DOWN so the later move and up events reach this view.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                processExternalMotionEvent(event);
                return true;
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the input here, after the view exists, gives show a text view to write to as
        // soon as the recognizer reports.
        myInput = input;
        startRecognition();
    }

    /**
     * Clears the text, then attaches the listener to the chain when one is given, or else directly
     * as the recognizer's event listener, before starting with the input's parameters.
     */
    private void startRecognition() {
        recognizedText.setLength(0);
        partialText = "";
        MyRecognizer recognizer = myInput == null ? null : myInput.getMyRecognizer();
        // With no recognizer nothing starts; the message stays, and a later lift still ends the
        // dialog and reports onCancel because the text is empty.
        if (recognizer == null) {
            show(MyRecognizer.NOT_AVAILABLE);
            return;
        }
        if (myInput.getListener() != null) {
            myInput.getListener().addListener(recogListener);
        } else {
            recognizer.setEventListener(recogListener);
        }
        recognizer.start(myInput.getStartParams());
    }

    /** Handles a touch of the gesture that opened the dialog; lifting the finger ends it. */
    public void processExternalMotionEvent(MotionEvent event) {
        // The masked action makes only the last finger's lift or a cancelled gesture end the
        // dialog; down, move and secondary-pointer lifts are ignored.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endRecognition();
        }
    }

    private void endRecognition() {
        if (ended) {
            return;
        }
        ended = true;
        MyRecognizer recognizer = myInput == null ? null : myInput.getMyRecognizer();
        if (recognizer != null) {
            recognizer.cancel();
        }
        // Speech not yet finalised is kept through the partial text, e.g. finished "12" with
        // partial "3" reports "123".
        String text = recognizedText.toString() + partialText;
        // Allowing state loss lets the dialog end even after the host has saved its state.
        dismissAllowingStateLoss();
        if (onVoiceRecognitionListener != null) {
            // Whitespace-only text counts as nothing recognised.
            if (text.trim().isEmpty()) {
                onVoiceRecognitionListener.onCancel();
            } else {
                onVoiceRecognitionListener.onConfirm(text);
            }
        }
    }

    /**
     * tvContent is null before the view exists and after onDestroyView, so recognizer events
     * arriving then are dropped.
     */
    private void show(String text) {
        if (tvContent != null) {
            tvContent.setText(text);
        }
    }

    /**
     * A user cancel (back key or outside tap) discards all text first, so endRecognition reports
     * onCancel rather than onConfirm.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        recognizedText.setLength(0);
        partialText = "";
        endRecognition();
    }

    @Override
    public void onDestroyView() {
        // Detaching from the chain stops the recognizer's later events from reaching this
        // fragment.
        if (myInput != null && myInput.getListener() != null) {
            myInput.getListener().removeListener(recogListener);
        }
        tvContent = null;
        super.onDestroyView();
    }
}
