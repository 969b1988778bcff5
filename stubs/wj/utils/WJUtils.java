// Stand-in for the game's native side: logs each message sent to it.
package wj.utils;

import android.util.Log;

public class WJUtils {
    public static void sendMessageToCpp(int id, int arg, String content) {
        Log.i("WJUtils", id + "," + arg + "," + content);
    }
}
