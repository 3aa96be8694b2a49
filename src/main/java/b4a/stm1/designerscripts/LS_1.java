/*
 * Sizes this screen's views with a 0.3 scale rate and a full scale pass, then picks the height of
 * the view "actoolbarlight1" by screen size and orientation.
 */
package b4a.stm1.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {
 public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Screens over 6.5 get 64, portrait gets 56, and landscape gets 48, each times scale; at scale 2
// that gives 128, 112 or 96.
if (LayoutBuilder.getScreenSize()>6.5)
{
views.get("actoolbarlight1").vw.setHeight((int)(64d*scale));
}
else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait())))
{
views.get("actoolbarlight1").vw.setHeight((int)(56d*scale));
}
else
{
views.get("actoolbarlight1").vw.setHeight((int)(48d*scale));
}

}
}
