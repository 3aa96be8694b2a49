/*
 * Scales all views, then stacks label1, panel1, label2, panel2 and label3 from the top down, with
 * each view placed from the one before it. The placing runs after scaling, so every edge it reads
 * is already scaled.
 */
package b4a.stm1.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login {
 public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// With a height of 800 the top is 160.
views.get("label1").vw.setTop((int)(0.2*height));
views.get("panel1").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+(10d*scale)));
// With label1 400 wide at scale 1, the left is 200 - 60 = 140; label2, panel2 and label3 share
// this left.
views.get("panel1").vw.setLeft((int)((views.get("label1").vw.getWidth()/2d)-(60d*scale)));
views.get("label2").vw.setTop((int)(views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()));
views.get("label2").vw.setLeft((int)(views.get("panel1").vw.getLeft()));
views.get("panel2").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()+(40d*scale)));
views.get("panel2").vw.setLeft((int)(views.get("panel1").vw.getLeft()));
views.get("label3").vw.setTop((int)(views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()));
views.get("label3").vw.setLeft((int)(views.get("panel2").vw.getLeft()));

}
}
