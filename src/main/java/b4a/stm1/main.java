/*
 * Android entry activity: it goes full screen, shows an AbsoluteLayout wrapped as _activity, and
 * loads the layout named by the intent's "layout" extra, or "1" if there is none. LayoutBuilder
 * fills public view fields such as _slidingpuzzleview1 by name, and the two handlers answer that
 * puzzle's events with a log line and a toast.
 */
package b4a.stm1;

import anywheresoftware.b4a.BA;

public class main extends android.app.Activity {
public static main mostCurrent;
public BA activityBA;
public anywheresoftware.b4a.objects.B4XViewWrapper _activity = null;
public b4a.stm1.slidingpuzzleview _slidingpuzzleview1 = null;

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Window features must be requested before setContentView, or Android throws.
requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
// Set before _activity_create, whose static code reaches the activity only through mostCurrent.
mostCurrent = this;
activityBA = new BA(this,this,null,"b4a.stm1.main");
_activity = new anywheresoftware.b4a.objects.B4XViewWrapper();
_activity.setObject(new android.widget.AbsoluteLayout(this));
setContentView((android.view.View)(_activity.getObject()));
try {
_activity_create(true);
} catch (Exception e) {
// onCreate cannot throw checked exceptions, so any failure comes out wrapped.
throw new RuntimeException(e);
}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String _layout = mostCurrent.getIntent().getStringExtra("layout");
if (_layout == null) { 
_layout = "1";};
mostCurrent._activity.LoadLayout(_layout,mostCurrent.activityBA);
return "";
}
public static String  _slidingpuzzleview1_movement(int _moves) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Movement: "+BA.NumberToString(_moves));
return "";
}
public static String  _slidingpuzzleview1_solved(int _moves) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Solved in "+BA.NumberToString(_moves)+" moves",anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
