/*
 * Lazily builds a full-screen exit dialog over the application's current activity and toggles it.
 * The first toggleVisibility call only inflates and attaches the view, hidden. Each later call
 * switches between GONE and VISIBLE based on isVisible, which must stay in step with the view's
 * real visibility. The buttons quit the application, hide the dialog, or open a developer page
 * through AdHelper.openUrl.
 */
package com.fennotor.admob_ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.manta.beatdancing.free.R;

import org.cocos2dx.javascript.MyApplication;

public class ExitView {
    private static View exitView;
    private static String TAG = "----ExitView";
    private static boolean isVisible;

    public static void initExitView(){
        Log.i(TAG,"init" );
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // The view is inflated from, and added to, whatever activity MyApplication reports at
        // first use; later toggles keep using that same view.
        exitView = LayoutInflater.from(MyApplication.getInstance().getActivity()).inflate(R.layout.exitview, null );
        MyApplication.getInstance().getActivity().addContentView( exitView, params );
        // Returning true consumes every touch on the visible overlay, so taps do not reach the
        // screen beneath it.
        exitView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        Button buttonOK = exitView.findViewById(R.id.exit_yes_button );//OK按钮
        Button buttonCancel = exitView.findViewById(R.id.exit_cancel_button);
        Button buttonOtherGame = exitView.findViewById(R.id.more_game_button);
        ImageView imageButtonOtherGame = exitView.findViewById(R.id.imagebtu);
        buttonOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i(TAG,"quit" );
                MyApplication.getInstance().exit();

                isVisible = true;
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i(TAG,"cancel" );
                // Toggling from the shown state hides the view, and toggleVisibility itself
                // already sets isVisible to false.
                toggleVisibility();
                isVisible = false;
            }
        });
        buttonOtherGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the button and the image open the same page through openUrl, which ignores
                // failure to find a handler.
                AdHelper.openUrl("https://play.google.com/store/apps/dev?id=1234567890123456789");
            }
        });
        imageButtonOtherGame.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                AdHelper.openUrl("https://play.google.com/store/apps/dev?id=1234567890123456789");
            }
        });

        isVisible = false;
        // Starts hidden, so the next toggle shows it.
        exitView.setVisibility(View.GONE);
    }


    public static void toggleVisibility(){
        if(exitView != null){
            if(isVisible){
                exitView.setVisibility( View.GONE);
                isVisible = false;
            }else{
                exitView.setVisibility( View.VISIBLE);
                isVisible = true;
            }
        }else{
            // With no view yet, this call only builds it, and the dialog stays hidden.
            initExitView();
        }

    }


}
