/*
 * Plays slidingpuzzleview from the puzzel layout as a player would, tapping tiles with
 * performClick. Results are read from _matrix (first index the column, second the row, value
 * cateto² - 1 for the blank), from the tiles' background bitmaps, and from the log lines and
 * toasts that main's handlers produce. The tests cover the starting shuffle, one slide and its
 * animation, winning, solve and remix, a custom picture and other grid sizes.
 */
package b4a.stm1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** slidingpuzzleview in layout puzzel (Grid 4, base 304 px, tiles 76 px), as main loads it. */
@RunWith(RobolectricTestRunner.class)
public class SlidingPuzzleTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own launched activity and
     * shuffle.
     */
    private final main activity = StartApp.launch("puzzel");
    private final slidingpuzzleview puzzle = activity._slidingpuzzleview1;

    private View tile(int column, int row) {
        return (View) puzzle._imageviewmatrix[column][row].getObject();
    }

    private Bitmap picture(int column, int row) {
        return ((BitmapDrawable) tile(column, row).getBackground()).getBitmap();
    }

    /**
     * The blank is the cell holding cateto² - 1, which is 15 on a 4 × 4 grid; the result is
     * {column, row}.
     */
    private int[] blank() {
        for (int i = 0; i < puzzle._cateto; i++)
            for (int j = 0; j < puzzle._cateto; j++)
                if (puzzle._matrix[i][j] == puzzle._cateto * puzzle._cateto - 1) return new int[] {i, j};
        throw new AssertionError("no blank");
    }

    private int[][] arrangement() {
        return Arrays.stream(puzzle._matrix).map(int[]::clone).toArray(int[][]::new);
    }

    private List<String> movementLog() {
        List<String> messages = new ArrayList<>();
        // main's movement handler logs through Common.Log under the tag B4A, so these are its
        // Movement lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A")) messages.add(item.msg);
        return messages;
    }

    private void assertPicturesFollowTheArrangement() {
        for (int i = 0; i < puzzle._cateto; i++)
            for (int j = 0; j < puzzle._cateto; j++)
                assertTrue(picture(i, j).sameAs(puzzle._imagematrix[puzzle._matrix[i][j]].getObject()));
    }

    private void assertSolvedOrder() {
        // Solved order numbers the cells row by row: column i, row j holds j × 4 + i. For example,
        // column 1, row 2 holds 9, and the blank 15 sits at column 3, row 3.
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) assertEquals(j * 4 + i, puzzle._matrix[i][j]);
    }

    @Test
    public void puzzleAppearsAsASolvableShuffleOfItsTiles() {
        View base = (View) puzzle._mbase.getObject();
        assertEquals(Color.BLACK, ((ColorDrawable) base.getBackground()).getColor());
        assertEquals(16, ((ViewGroup) base).getChildCount());
        int[] values = Arrays.stream(puzzle._matrix).flatMapToInt(Arrays::stream).toArray();
        int inversions = 0;
        for (int a = 0; a < 16; a++) for (int b = a + 1; b < 16; b++) if (values[a] > values[b]) inversions++;
        int[] blank = blank();
        // moving the blank one cell swaps two values: the parity of the swaps matches its distance from home
        assertEquals((6 - blank[0] - blank[1]) % 2, inversions % 2);
        Arrays.sort(values);
        // Once sorted, the values are exactly 0 to 15, so no part is missing or doubled.
        assertArrayEquals(java.util.stream.IntStream.range(0, 16).toArray(), values);
        assertPicturesFollowTheArrangement();
        for (int k = 0; k < 16; k++) {
            Bitmap part = puzzle._imagematrix[k].getObject();
            // Pixel (5, 5) lies inside each 76 px part: black for the blank part and #00897B for
            // every other part.
            assertEquals(k == 15 ? Color.BLACK : Color.parseColor("#00897B"), part.getPixel(5, 5));
            for (int other = 0; other < k; other++) assertTrue(!part.sameAs(puzzle._imagematrix[other].getObject()));
        }
    }

    @Test
    public void tappingBesideTheBlankSlidesTheTileAndRaisesMovement() {
        int[] blank = blank();
        // The tile left of the blank, or column 1 when the blank is in column 0; either way it
        // touches the blank.
        int column = blank[0] > 0 ? blank[0] - 1 : 1;
        // Two columns away in the same row, so never beside the blank: a blank in column 0 or 1
        // adds 2, and a blank in column 2 or 3 subtracts 2.
        int farColumn = blank[0] < 2 ? blank[0] + 2 : blank[0] - 2;
        int[][] before = arrangement();
        tile(farColumn, blank[1]).performClick();
        assertArrayEquals(before, puzzle._matrix);
        tile(column, blank[1]).performClick();
        assertEquals(before[column][blank[1]], puzzle._matrix[blank[0]][blank[1]]);
        assertEquals(15, puzzle._matrix[column][blank[1]]);
        assertPicturesFollowTheArrangement();
        View moved = tile(blank[0], blank[1]);
        // The moved view now sits at the old blank cell but is drawn from where it came. With the
        // blank in column 2 and the tile from column 1, the offset is -76 px.
        assertEquals((column - blank[0]) * 76f, moved.getTranslationX(), 0);
        // 400 ms of looper time lets the slide animation run to its end.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0f, moved.getTranslationX(), 0);
        // The moved tile is beside the new blank, so tapping it slides it back.
        tile(blank[0], blank[1]).performClick();
        assertArrayEquals(before, puzzle._matrix);
        assertEquals(List.of("Movement: 1", "Movement: 2"), movementLog());
    }

    @Test
    public void reachingTheSolvedOrderRaisesSolvedAndEndsTheGame() throws Exception {
        puzzle._solve();
        // Swapping 14 and 15 leaves the blank at column 2, row 3, one move from solved.
        puzzle._matrix[3][3] = 14;
        puzzle._matrix[2][3] = 15;
        puzzle._active = true;
        tile(3, 3).performClick();
        assertSolvedOrder();
        assertEquals("Solved in 1 moves", ShadowToast.getTextOfLatestToast());
        // Column 3, row 2 is beside the blank at column 3, row 3, so this tap would move the tile
        // if the game had not ended.
        tile(3, 2).performClick();
        assertSolvedOrder();
        assertEquals(1, puzzle._getmovement());
    }

    @Test
    public void solveShowsTheOrderWithoutSolvedAndRemixPlaysAgain() throws Exception {
        puzzle._solve();
        assertSolvedOrder();
        assertPicturesFollowTheArrangement();
        // This tile is beside the blank, yet nothing moves and no toast appears: _solve leaves the
        // game stopped without raising Solved.
        tile(2, 3).performClick();
        assertSolvedOrder();
        assertEquals(0, ShadowToast.shownToastCount());
        puzzle._remixpuzzle();
        assertEquals(0, puzzle._getmovement());
        int[] blank = blank();
        tile(blank[0] > 0 ? blank[0] - 1 : 1, blank[1]).performClick();
        assertEquals(1, puzzle._getmovement());
    }

    @Test
    public void setImageDrawableCutsThatPictureIntoTheTiles() throws Exception {
        int[] quarters = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        for (int q = 0; q < 4; q++) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColor(quarters[q]);
            // Quarter q fills column q % 2 and row q / 2 of a 2 × 2 split: red top-left, green
            // top-right, blue bottom-left, yellow bottom-right.
            canvas.drawRect(q % 2 * 100, q / 2 * 100, q % 2 * 100 + 100, q / 2 * 100 + 100, paint);
        }
        B4XViewWrapper.B4XBitmapWrapper bitmap = new B4XViewWrapper.B4XBitmapWrapper();
        bitmap.setObject(image);
        puzzle._setimagedrawable(bitmap);
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) {
                int part = puzzle._matrix[i][j];
                // Part p lies at row p / 4, column p % 4 of the 4 × 4 cut, so its quarter is (p /
                // 8) × 2 + (p % 4) / 2. For example, part 6 (row 1, column 2) gives 0 × 2 + 1,
                // which is green.
                int colour = part == 15 ? Color.BLACK : quarters[part / 8 * 2 + part % 4 / 2];
                assertEquals(colour, picture(i, j).getPixel(5, 5));
            }
    }

    @Test
    public void gridPropertySetsTheNumberOfTiles() throws Exception {
        for (int grid : new int[] {3, 5}) {
            AbsoluteLayout base = new AbsoluteLayout(activity);
            ((ViewGroup) activity._activity.getObject()).addView(base, new AbsoluteLayout.LayoutParams(300, 300, 0, 0));
            slidingpuzzleview view = new slidingpuzzleview();
            view._initialize(activity.activityBA, activity, "SlidingPuzzleView2");
            Map props = new Map();
            props.setObject(new HashMap<Object, Object>(java.util.Map.of("Grid", grid, "Number", true)));
            // Called as LayoutBuilder calls it, with an AbsoluteLayout base, an empty label and
            // these props.
            view._designercreateview(base, new LabelWrapper(), props);
            assertEquals(grid * grid, base.getChildCount());
            // For example, Grid 3 gives 9 tiles and values 0 to 8.
            assertEquals(grid * grid - 1, Arrays.stream(view._matrix).flatMapToInt(Arrays::stream).max().getAsInt());
        }
    }
}
