/*
 * Collects feedback text and reports on its submission. Clicks on the submit button go to
 * FeedbackSubmitClickListener. FeedbackEvent states toggle the loading indicator, clear the text
 * box on 103 before showing the message, and show the message on 105.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import belnetix.base.model.FeedbackEvent;
import belnetix.base.ui.CLBBaseActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import com.belnetix.R;

public class FeedbackActivity extends CLBBaseActivity {
    EditText feedbackText;
    private Button submitButton;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_feedback, null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initTitle(true, getResources().getString(R.string.uc_feedback));
        getNavigationBar().showBackView(new FeedbackBackClickListener(this));
        setLoadingDismissListener(new FeedbackDismissListener(this));
        this.feedbackText = (EditText) findViewById(R.id.feedbackEdit);
        this.submitButton = (Button) findViewById(R.id.submit);
        this.submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(FeedbackEvent feedbackEvent) {
        switch (feedbackEvent.state) {
            case 101:
                showLoading();
                return;
            case 102:
                hideLoading();
                return;
            case 103:
                // Passing null empties the field, because TextView treats null text as empty.
                this.feedbackText.setText(null);
                // also shows the result message
            case 105:
                showMessage(feedbackEvent.message.getText(getResources()));
                return;
            default:
                return;
        }
    }
}
