/*
 * Launches main with one layout at a time under fixed Robolectric screen qualifiers, and checks
 * the pixel bounds the views have after LayoutBuilder and the layout's designer script run.
 * Expected values are device pixels, so at xhdpi each dip counts as 2 px.
 */
package b4a.stm1;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Each layout loaded by main as the app does; w300dp-h450dp at mdpi makes scaleAll's factor 1. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    /**
     * The path lists child indices in the order LayoutBuilder added the views. For example,
     * view(a, 0, 4) is the fifth child of the first child, and an empty path gives the root.
     */
    static View view(main activity, int... path) {
        View view = (View) activity._activity.getObject();
        for (int index : path) view = ((ViewGroup) view).getChildAt(index);
        return view;
    }

    static void assertBounds(View view, int left, int top, int width, int height) {
        // Compared as lists, so a failure shows all four values at once.
        assertEquals(List.of(left, top, width, height), List.of(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void toolbarIs56DipOnAPortraitPhone() {
        assertEquals(112, view(StartApp.launch(null), 0).getHeight());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void toolbarIs48DipInLandscape() {
        assertEquals(96, view(StartApp.launch("1"), 0).getHeight());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void toolbarIs64DipOnAScreenOver6_5Inches() {
        assertEquals(64, view(StartApp.launch("1"), 0).getHeight());
    }

    @Test
    @Config(qualifiers = "w300dp-h450dp")
    public void loginChainsItsViewsFromAFifthOfTheHeight() {
        main activity = StartApp.launch("login");
        assertBounds(view(activity, 0), 20, 90, 260, 40);
        assertBounds(view(activity, 1), 70, 140, 120, 40);
        assertBounds(view(activity, 2), 70, 180, 120, 30);
        assertBounds(view(activity, 3), 70, 250, 120, 40);
        assertBounds(view(activity, 4), 70, 290, 120, 30);
    }

    @Test
    @Config(qualifiers = "w300dp-h450dp")
    public void login2CentresPanel1InPanel6() {
        assertBounds(view(StartApp.launch("login2"), 0, 0), 90, 120, 100, 60);
    }

    @Test
    @Config(qualifiers = "w300dp-h450dp")
    public void logicPlacesSquaresAndGatesFromPanelLogic() {
        main activity = StartApp.launch("logic");
        assertBounds(view(activity, 0), 10, 10, 280, 360);
        // The lefts step by 66 px: each 51 px square plus a 15 px gap.
        int[] squareLefts = {15, 81, 147, 213};
        for (int i = 0; i < 4; i++) assertBounds(view(activity, 0, i), squareLefts[i], 279, 51, 51);
        assertBounds(view(activity, 0, 4), 40, 200, 62, 62);
        assertBounds(view(activity, 0, 5), 172, 200, 62, 62);
        assertBounds(view(activity, 0, 6), 109, 112, 62, 62);
        assertBounds(view(activity, 0, 7), 90, 40, 100, 40);
    }

    /** (1200 + 1800) px / (750 x 2) = 2, so scaleAll multiplies designer bounds in px by 1 + 0.3 x (2 - 1). */
    @Test
    @Config(qualifiers = "w600dp-h900dp-xhdpi")
    public void scaleOnlyLayoutsLoadAndScaleAllAppliesTheFormula() {
        for (String layout : Arrays.asList("autor", "chat", "convert", "kd", "left", "memoriz", "pengaturan", "searchtemplate")) {
            // The root keeps no children, so these layouts add no views; the check is only that
            // loading them and running their scripts completes.
            assertEquals(layout, 0, ((ViewGroup) view(StartApp.launch(layout))).getChildCount());
        }
        main activity = StartApp.launch("login2");
        assertBounds(view(activity, 0), 52, 52, 728, 780);
        assertEquals(List.of(260, 156), List.of(view(activity, 0, 0).getWidth(), view(activity, 0, 0).getHeight()));
    }

    @Test
    public void puzzelViewsAreSquare() {
        // No @Config, so Robolectric's default screen is used.
        main activity = StartApp.launch("puzzel");
        assertBounds(view(activity, 0), 10, 10, 304, 304);
        assertEquals(view(activity, 1).getWidth(), view(activity, 1).getHeight());
    }
}
