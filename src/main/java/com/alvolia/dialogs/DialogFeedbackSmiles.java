/*
 * Collects a rating from 1 to 5 through a seek bar and reports it, with a status string, to an
 * ISmile listener when a button is tapped. Dragging the bar only records the progress value. The
 * label, face image, rating and check flag are recomputed when the touch ends. The update button
 * reports "feedback" for ratings 1 to 3 and "Success" for 4 and 5, while cancel always reports
 * "Success". setiSmile has to be called before either button is tapped.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvolia.R;
import com.alvolia.interfaces.ISmile;

public class DialogFeedbackSmiles extends Dialog{

    private Context context;
    private View view = null;

    /**
     * btn_love is used only as a text label for the chosen mood; no listener is attached to it
     * here.
     */
    private TextView btn_cancel,btn_love,btn_update;

    private ISmile iSmile;
    private ImageView image_item;
    SeekBar simpleSeekBar;
    int progressChangedValue = 0;
    /**
     * Becomes true when the bar is released at a rating of 3 or lower, and false at 4 or 5; it
     * selects the "feedback" status on update.
     */
    private boolean check = false;
    private int rating = 0;


    public DialogFeedbackSmiles(Context context) {
        super(context);
        this.context = context;
        setCancelable(true);
        setContentView(R.layout.dialog_feedback);
        view = getWindow().getDecorView();
        view.setBackgroundResource(android.R.color.transparent);

        btn_cancel = findViewById(R.id.btn_cancel);
        btn_love = findViewById(R.id.btn_love);
        btn_update = findViewById(R.id.btn_update);
        image_item = findViewById(R.id.image_item);

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Low ratings are reported as "feedback" and high ones as "Success", each with the
                // current rating.
                if(check){
                    iSmile.feedbackSmile("feedback", rating);
                }else {
                    iSmile.feedbackSmile("Success", rating);
                }
                dismiss();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel still sends the current rating, which is 4 unless the bar was moved.
                iSmile.feedbackSmile("Success", rating);
                dismiss();

            }
        });

        simpleSeekBar=findViewById(R.id.simpleSeekBar); // initiate the Seek bar

        // The starting state matches the 60 to 79 band: progress 75, rating 4, label "Like it" and
        // check false. Tapping update without moving the bar therefore reports "Success" with 4.
        simpleSeekBar.setProgress(75);

        rating = 4;
        progressChangedValue = 75;

        btn_love.setText("Like it");


        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only stored here; the band mapping waits until onStopTrackingTouch.
                progressChangedValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bands are 0-19, 20-39, 40-59, 60-79 and 80-104. For example, releasing at 45
                // gives "Good", the third image, rating 3 and check true. A value of 105 or more
                // matches no band and leaves the previous state unchanged.
                if(progressChangedValue < 20){
                    btn_love.setText("Terrible");
                    image_item.setImageResource(R.mipmap.first);

                    check = true;
                    rating = 1;
                }
                // The single & evaluates both comparisons, which here gives the same result as &&.
                if(progressChangedValue >= 20 & progressChangedValue < 40){
                    image_item.setImageResource(R.mipmap.second);
                    btn_love.setText("Bad");

                    check = true;
                    rating = 2;
                }
                if(progressChangedValue >= 40 & progressChangedValue < 60){
                    image_item.setImageResource(R.mipmap.third);
                    btn_love.setText("Good");

                    check = true;
                    rating = 3;
                }
                if(progressChangedValue >= 60 & progressChangedValue < 80){
                    image_item.setImageResource(R.mipmap.fourth);
                    btn_love.setText("Like it");

                    check = false;
                    rating = 4;
                }
                if(progressChangedValue >= 80 & progressChangedValue < 105){
                    image_item.setImageResource(R.mipmap.fifth);
                    btn_love.setText("Love it");

                    check = false;
                    rating = 5;
                }

            }
        });
    }

    /**
     * The listener stored here is called by both buttons without a null check.
     */
    public void setiSmile(ISmile iSmile) {
        this.iSmile = iSmile;
    }
}
