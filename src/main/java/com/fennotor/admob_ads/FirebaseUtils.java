/*
 * Tracks a user id and a Firebase Realtime Database reference built from it, writes a JSON string
 * through that reference, and listens on it to report back to the Cocos2d-x script side. setUser
 * must run before listenForPurchase, since userRef is null until then; saveData skips the write
 * while no id is set. Results reach the script through notifyScript, which queues a bridge call on
 * the GL thread.
 */
package com.fennotor.admob_ads;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FirebaseUtils {
    public static DatabaseReference userRef;
    public static String userId = "";

    public static void setUser(String _id){
        // Rebuilds the reference only when no id is set or the id changes; passing the same id
        // again keeps the existing userRef.
        if(userId.isEmpty()||!userId.equals(_id)){
            Log.i("---------buyGoods","init:"+_id);
            userId = _id;
            userRef = FirebaseDatabase.getInstance().a("users").a(userId);
        }
    }

    public static void saveData(final String dataJson){
        Log.i("--------setData ","dataJson : "+dataJson);
        // An empty id means no reference has been built, so the data is dropped.
        if(!userId.isEmpty()){
            userRef.a("dataJson").a((Object) dataJson);
        }
    }

    public static void listenForPurchase() {
        ValueEventListener eventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Sends cbIndex 10086 with the stored dataJson string only when both a() checks
                // are true; every other case sends 10087 with an empty string.
                if (dataSnapshot.a()) {
                    Log.i("--------buyGoods ","yes!!!!!!!!");
                    if(dataSnapshot.a("dataJson").a()){
                        notifyScript(10086,dataSnapshot.a("dataJson").getValue(String.class));
                    }else{
                        notifyScript(10087,"");
                    }
                }else{
                    notifyScript(10087,"");
                    Log.i("--------buyGoods ","NO!!!!!!!!");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.i("--------buyGoods ","onCancelled : "+error.b());
            }
        };
        // userRef is null until setUser runs, so this must follow it.
        userRef.a(eventListener);
    }

    public static void notifyScript(final int cbIndex,final String params) {
        // queueEvent runs the Runnable on the GL render thread, where the script bridge is called.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                Log.i("FirebaseUtils","nativeCallback : cbIndex = "+cbIndex+" ,params = "+params);
                // For example, cbIndex 10087 with params "" evaluates
                // cc.facebook.NotifyObserver(10087,"").
                Cocos2dxJavascriptJavaBridge.evalString("cc.facebook.NotifyObserver("+cbIndex+","+toScriptLiteral(params)+")");
            }
        });
    }

    /**
     * Turns params into a script argument. JSON objects, arrays, numbers, booleans and null pass
     * through as they are. Example: {"a":1} stays unchanged, while abc becomes "abc" and an empty
     * string becomes "".
     */
    private static String toScriptLiteral(String params) {
        if (params == null) {
            return "null";
        }
        if (params.isEmpty()) {
            return JSONObject.quote(params);
        }
        try {
            // A quoted JSON string parses to a String, which is not in the pass-through list, so
            // it is quoted again as a whole.
            Object value = new JSONTokener(params).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray
                    || value instanceof Number || value instanceof Boolean || value == JSONObject.NULL) {
                return value.toString();
            }
        } catch (JSONException e) {
            // Input that does not parse is logged and then falls through to being quoted.
            Log.i("FirebaseUtils", "params is not JSON: " + e.getMessage());
        }
        return JSONObject.quote(params);
    }
}
