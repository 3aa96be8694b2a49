/*
 * Holds a general layout that scales every view, and a 320x480 layout that makes two views square
 * without a scale pass.
 */
package b4a.stm1.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_puzzel {
 public static void  LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Both views take their current width as height, so a view 300 wide becomes 300 by 300.
views.get("slidingpuzzleview1").vw.setHeight(views.get("slidingpuzzleview1").vw.getWidth());
views.get("imageview_puzzel").vw.setHeight(views.get("imageview_puzzel").vw.getWidth());

}
public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
