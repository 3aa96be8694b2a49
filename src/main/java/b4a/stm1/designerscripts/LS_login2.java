/*
 * Scales all views, then centres panel1 on panel6's size: a 400x600 panel6 and a 200x100 panel1
 * give left 100 and top 250.
 */
package b4a.stm1.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login2 {
 public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setTop((int)((views.get("panel6").vw.getHeight()/2d)-(views.get("panel1").vw.getHeight()/2d)));
views.get("panel1").vw.setLeft((int)((views.get("panel6").vw.getWidth()/2d)-(views.get("panel1").vw.getWidth()/2d)));

}
}
