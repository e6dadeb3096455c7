/*
 * Wraps a dialog's two standard buttons, looked up through the fragment's findView by the platform
 * ids button1 and button2. The show methods give each button its label and background, enable it
 * and make it visible; resetButtonLabels later relabels only the buttons that are still visible,
 * so it should follow the show calls.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;
import android.widget.Button;

import com.vallalia.lvtu.fragment.BaseFragment;

public class DialogButtons {
    private Button positiveButton;
    private Button negativeButton;

    public DialogButtons(BaseFragment f, View dialog) {
        // The cast needs both ids to resolve to Button views, or a ClassCastException is thrown
        // here.
        positiveButton = (Button) f.findView(dialog, android.R.id.button1);
        negativeButton = (Button) f.findView(dialog, android.R.id.button2);
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    public void showPositiveButton() {
        positiveButton.setText(2131493020);
        positiveButton.setEnabled(true);
        positiveButton.setBackgroundResource(2130837638);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void showNegativeButton() {
        negativeButton.setText(2131493025);
        negativeButton.setEnabled(true);
        negativeButton.setBackgroundResource(2130837638);
        negativeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both visible buttons get the same label; a hidden or gone button keeps its text.
     */
    public void resetButtonLabels() {
        if (positiveButton.getVisibility() == View.VISIBLE) {
            positiveButton.setText(2131492965);
        }
        if (negativeButton.getVisibility() == View.VISIBLE) {
            negativeButton.setText(2131492965);
        }
    }
}
