// Stand-in for B4A's keywords (Common): the ones that this project's code calls.
package anywheresoftware.b4a.keywords;

import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    private static final Random random = new Random();

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        return findSub(component, sub) != null;
    }

    /**
     * The sub runs here even if its module is paused, whereas B4A's CallSub does not call into a
     * paused module.
     */
    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
        return findSub(component, sub).invoke(component, argument);
    }

    private static Method findSub(Object component, String sub) {
        for (Method m : component.getClass().getMethods()) {
            if (m.getName().equals("_" + sub.toLowerCase())) return m;
        }
        return null;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
