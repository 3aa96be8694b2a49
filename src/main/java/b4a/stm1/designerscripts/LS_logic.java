/*
 * Holds two layouts for one screen: a general one that only scales every view, and a 320x480 one
 * that places views by hand from the current size of "panel_logic" without a scale pass. The
 * 320x480 layout builds a bottom row of four squares, places "lg1", "lg2" and "lg3" from those
 * squares and the panel, and centres "panel1" near the top.
 */
package b4a.stm1.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_logic {
 /**
  * Each square's left reads the left and width of the square before it, so the steps must stay in
  * this order.
  */
 public static void  LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// A panel 500 wide at scale 1 gives squares 500/5 - 5 = 95 wide; each is then made square and set
// 30*scale above the panel's bottom edge.
views.get("s_01").vw.setWidth((int)((views.get("panel_logic").vw.getWidth()/5d)-(5d*scale)));
views.get("s_01").vw.setHeight(views.get("s_01").vw.getWidth());
views.get("s_01").vw.setTop((int)(views.get("panel_logic").vw.getHeight()-(views.get("s_01").vw.getHeight()+(30d*scale))));
// The gap is (500 - 4*95)/5 = 24, so s_01 starts at 24.
views.get("s_01").vw.setLeft((int)(((views.get("panel_logic").vw.getWidth()-(views.get("s_01").vw.getWidth()*4d))/5d)-(0d*scale)));
views.get("s_02").vw.setWidth((int)((views.get("panel_logic").vw.getWidth()/5d)-(5d*scale)));
views.get("s_02").vw.setHeight(views.get("s_02").vw.getWidth());
views.get("s_02").vw.setTop((int)(views.get("panel_logic").vw.getHeight()-(views.get("s_02").vw.getHeight()+(30d*scale))));
// Each next square starts one gap after the previous one ends: s_02 at 143, s_03 at 262, s_04 at
// 381, ending at 476.
views.get("s_02").vw.setLeft((int)(((views.get("panel_logic").vw.getWidth()-(views.get("s_01").vw.getWidth()*4d))/5d)+views.get("s_01").vw.getLeft()+views.get("s_01").vw.getWidth()-(0d*scale)));
views.get("s_03").vw.setWidth((int)((views.get("panel_logic").vw.getWidth()/5d)-(5d*scale)));
views.get("s_03").vw.setHeight(views.get("s_03").vw.getWidth());
views.get("s_03").vw.setTop((int)(views.get("panel_logic").vw.getHeight()-(views.get("s_03").vw.getHeight()+(30d*scale))));
views.get("s_03").vw.setLeft((int)(((views.get("panel_logic").vw.getWidth()-(views.get("s_02").vw.getWidth()*4d))/5d)+views.get("s_02").vw.getLeft()+views.get("s_02").vw.getWidth()-(0d*scale)));
views.get("s_04").vw.setWidth((int)((views.get("panel_logic").vw.getWidth()/5d)-(5d*scale)));
views.get("s_04").vw.setHeight(views.get("s_04").vw.getWidth());
views.get("s_04").vw.setTop((int)(views.get("panel_logic").vw.getHeight()-(views.get("s_04").vw.getHeight()+(30d*scale))));
views.get("s_04").vw.setLeft((int)(((views.get("panel_logic").vw.getWidth()-(views.get("s_03").vw.getWidth()*4d))/5d)+views.get("s_03").vw.getLeft()+views.get("s_03").vw.getWidth()-(0d*scale)));
// With the 500 panel, each of "lg1", "lg2" and "lg3" is 500/4.5 = 111.1, cut to 111.
views.get("lg1").vw.setWidth((int)(views.get("panel_logic").vw.getWidth()/4.5d));
views.get("lg1").vw.setHeight(views.get("lg1").vw.getWidth());
// The left edge sits at the middle of s_01: 24 + 95/2 = 71.5, cut to 71.
views.get("lg1").vw.setLeft((int)(views.get("s_01").vw.getLeft()+(views.get("s_01").vw.getWidth()/2d)));
// The top is the panel height divided by 1.8, so it depends on the panel's height and not on any
// square.
views.get("lg1").vw.setTop((int)(views.get("panel_logic").vw.getHeight()/1.8d));
views.get("lg2").vw.setWidth((int)(views.get("panel_logic").vw.getWidth()/4.5d));
views.get("lg2").vw.setHeight(views.get("lg2").vw.getWidth());
views.get("lg2").vw.setLeft((int)(views.get("s_03").vw.getLeft()+(views.get("s_03").vw.getWidth()/2d)));
views.get("lg2").vw.setTop((int)(views.get("panel_logic").vw.getHeight()/1.8d));
views.get("lg3").vw.setWidth((int)(views.get("panel_logic").vw.getWidth()/4.5d));
views.get("lg3").vw.setHeight(views.get("lg3").vw.getWidth());
// Centred across the panel: 250 - 111/2 = 194.5, cut to 194.
views.get("lg3").vw.setLeft((int)((views.get("panel_logic").vw.getWidth()/2d)-(views.get("lg3").vw.getWidth()/2d)));
views.get("lg3").vw.setTop((int)(views.get("panel_logic").vw.getHeight()/3.2d));
// "panel1" keeps its own width; only its top (one ninth of the panel height) and its centred left
// change.
views.get("panel1").vw.setTop((int)(views.get("panel_logic").vw.getHeight()/9d));
views.get("panel1").vw.setLeft((int)((views.get("panel_logic").vw.getWidth()/2d)-(views.get("panel1").vw.getWidth()/2d)));

}
public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
