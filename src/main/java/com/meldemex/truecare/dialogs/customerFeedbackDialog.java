/*
 * Shows a three-choice feedback picker dialog (Very Good, Good, Poor) and marks the current choice
 * by swapping image resources. The constructor stores the starting choice and three identifiers,
 * and onCreate inflates the layout, looks up the views, applies one typeface to every text view
 * and wires the click handlers. Each face image writes its constant into mSelectedFeedback and
 * then calls feedbackSelection, which redraws all three images from that one shared field. Views
 * exist only after onCreate, so feedbackSelection must not run before the dialog is created.
 */
package com.meldemex.truecare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldemex.truecare.R;
import com.meldemex.truecare.util.fontManager;

public class customerFeedbackDialog extends Dialog {

    /**
     * The choice labels; feedbackSelection matches them case-insensitively, so a stored "very
     * good" still selects the first image.
     */
    public static final String VERY_GOOD = "Very Good";
    public static final String GOOD = "Good";
    public static final String POOR = "Poor";

    public Activity activity;
    public TextView txt_cancel, txt_good, txt_poor, txt_submit, txt_title, txt_very_good;
    public ImageView img_good, img_poor, img_very_good;
    public LinearLayout ly_good, ly_poor, ly_very_good;

    /**
     * The single selection state shared by the click handlers and feedbackSelection; null or empty
     * means nothing is highlighted.
     */
    public String mSelectedFeedback = "";

    /**
     * Kept as public fields so the creator of the dialog can read them back alongside the choice.
     */
    public String feedback_id, cmpType, cmpNo;

    /**
     * fb sets the starting selection; it may be null or empty, which feedbackSelection treats as
     * no choice.
     */
    public customerFeedbackDialog(Activity activity, String feedback_id, String fb, String cmpType, String cmpNo) {
        super(activity);
        this.activity = activity;

        this.feedback_id = feedback_id;
        this.mSelectedFeedback = fb;
        this.cmpType = cmpType;
        this.cmpNo = cmpNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, otherwise
        // setContentView's window setup rejects the request at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customer_feedback_dialog);

        ly_poor = (LinearLayout) findViewById(R.id.ly_poor);
        ly_good = (LinearLayout) findViewById(R.id.ly_good);
        ly_very_good = (LinearLayout) findViewById(R.id.ly_very_good);

        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_poor = (TextView) findViewById(R.id.txt_poor);
        txt_good = (TextView) findViewById(R.id.txt_good);
        txt_very_good = (TextView) findViewById(R.id.txt_very_good);
        txt_cancel = (TextView) findViewById(R.id.txt_cancel);
        txt_submit = (TextView) findViewById(R.id.txt_submit);

        img_very_good = (ImageView) findViewById(R.id.img_very_good);
        img_good = (ImageView) findViewById(R.id.img_good);
        img_poor = (ImageView) findViewById(R.id.img_poor);


        // The same typeface is fetched for each text view; all six share it.
        txt_title.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_poor.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_good.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_very_good.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_cancel.setTypeface(fontManager.getTypeFaceComforttaRegular());
        txt_submit.setTypeface(fontManager.getTypeFaceComforttaRegular());


        // Each image handler sets the field first and then redraws, so the redraw always sees the
        // new value.
        img_very_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectedFeedback = customerFeedbackDialog.VERY_GOOD;
                feedbackSelection();
            }
        });

        img_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectedFeedback = customerFeedbackDialog.GOOD;
                feedbackSelection();
            }
        });


        img_poor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectedFeedback = customerFeedbackDialog.POOR;
                feedbackSelection();
            }
        });


        // Cancel only dismisses; the selection field keeps whatever was last tapped.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Draws the starting selection passed to the constructor; without this call the images
        // stay at their layout defaults until the first tap.
        feedbackSelection();
    }

    /**
     * Sets the chosen image to its selected drawable and the other two to their unselected
     * drawables, so exactly one looks active.
     */
    private void feedbackSelection() {

        // An unrecognised string passes this check but matches no branch, leaving all three images
        // unchanged.
        if (mSelectedFeedback != null && mSelectedFeedback.length() > 0) {
            if (mSelectedFeedback.equalsIgnoreCase(customerFeedbackDialog.VERY_GOOD)) {
                img_very_good.setImageResource(R.drawable.very_good_feedback);
                img_good.setImageResource(R.drawable.good_feedback_unselected);
                img_poor.setImageResource(R.drawable.poor_feedback_unselected);
            } else if (mSelectedFeedback.equalsIgnoreCase(customerFeedbackDialog.GOOD)) {
                img_good.setImageResource(R.drawable.good_feedback);
                img_very_good.setImageResource(R.drawable.very_good_feedback_unselected);
                img_poor.setImageResource(R.drawable.poor_feedback_unselected);
            } else if (mSelectedFeedback.equalsIgnoreCase(customerFeedbackDialog.POOR)) {
                img_poor.setImageResource(R.drawable.poor_feedback);
                img_good.setImageResource(R.drawable.good_feedback_unselected);
                img_very_good.setImageResource(R.drawable.very_good_feedback_unselected);
            }
        }
    }

}
