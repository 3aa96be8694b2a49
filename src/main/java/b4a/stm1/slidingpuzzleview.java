/*
 * Runs a sliding-tile puzzle view: a base panel is split into a Cateto×Cateto grid of tile panels,
 * and each tile shows one cropped piece of an image. _designercreateview reads the Grid and Number
 * properties, builds the tiles, slices a snapshot of the base into piece bitmaps, then shuffles
 * and draws them. _matrix is the shared state: _matrix[col][row] holds the index of the piece
 * shown in that cell, and index Cateto²−1 marks the blank. A click swaps a tile with an adjacent
 * blank, counts the move and raises the callback's _Movement event; _verify raises _Solved once
 * every cell holds its own index.
 */
package b4a.stm1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class slidingpuzzleview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by all instances; it is filled by the first instance's innerInitialize and then
	 * reused.
	 */
	private static HashMap<String, Method> htSubs;
    /**
     * A BA is created only on the first call, but _class_globals runs on every call, so each call
     * resets all fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.stm1.slidingpuzzleview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   getClass().getMethod("_class_globals", b4a.stm1.slidingpuzzleview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Number of swaps since the last shuffle; _randomimage resets it to zero.
 */
public int _movement = 0;
public int _cateto = 0;
/**
 * Indexed [column][row], matching the tag "i j" and the x = i*width placement in _createtile.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper[][] _imageviewmatrix = null;
/**
 * Flat list of Cateto² piece bitmaps; the piece for column i, row j sits at Cateto*j+i, so on a 4
 * grid column 1, row 2 is index 9.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper[] _imagematrix = null;
/**
 * The puzzle is solved when every _matrix[col][row] equals row*Cateto+col.
 */
public int[][] _matrix = null;
public boolean _number = false;
/**
 * Clicks move tiles only while this is true; _verify on success and _solve both clear it.
 */
public boolean _active = false;
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_movement = 0;
_cateto = (int) (4);
_imageviewmatrix = new anywheresoftware.b4a.objects.B4XViewWrapper[_cateto][];
{
int d0 = _imageviewmatrix.length;
int d1 = _cateto;
for (int i0 = 0;i0 < d0;i0++) {
_imageviewmatrix[i0] = new anywheresoftware.b4a.objects.B4XViewWrapper[d1];
for (int i1 = 0;i1 < d1;i1++) {
_imageviewmatrix[i0][i1] = new anywheresoftware.b4a.objects.B4XViewWrapper();
}
}
}
;
_imagematrix = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper[(int) (_cateto*_cateto)];
{
int d0 = _imagematrix.length;
for (int i0 = 0;i0 < d0;i0++) {
_imagematrix[i0] = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
}
}
;
_matrix = new int[_cateto][];
{
int d0 = _matrix.length;
int d1 = _cateto;
for (int i0 = 0;i0 < d0;i0++) {
_matrix[i0] = new int[d1];
}
}
;
_number = false;
_active = __c.True;
return "";
}
public String  _createtile() throws Exception{
int _i = 0;
int _j = 0;
int _width = 0;
int _height = 0;
{
final int step2 = 1;
final int limit2 = (int) (_cateto-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_cateto-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
_imageviewmatrix[_i][_j] = _xui.CreatePanel(ba,"ImageViewMatrix");
// the tag holds the tile's grid position as "column row"
_imageviewmatrix[_i][_j].setTag((Object)(BA.NumberToString(_i)+" "+BA.NumberToString(_j)));
 }
};
 }
};
// The integer floor keeps the tiles within the base: a 301-pixel width on a 4 grid gives 75-pixel
// tiles and leaves one spare pixel.
_width = (int) (__c.Floor(_mbase.getWidth()/(double)_cateto));
_height = (int) (__c.Floor(_mbase.getHeight()/(double)_cateto));
{
final int step9 = 1;
final int limit9 = (int) (_cateto-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
{
final int step10 = 1;
final int limit10 = (int) (_cateto-1);
_j = (int) (0) ;
for (;_j <= limit10 ;_j = _j + step10 ) {
_mbase.AddView((android.view.View)(_imageviewmatrix[_i][_j].getObject()),(int) (_i*_width),(int) (_j*_height),_width,_height);
 }
};
 }
};
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_mbase.setObject(_base);
if (_props.ContainsKey((Object)("Grid"))) { 
// Grid must be read before _createtile, which sizes the views from _cateto; the arrays that
// _class_globals allocated for 4 are sized again for it.
_cateto = (int) (BA.ObjectToNumber(_props.Get((Object)("Grid"))));
// Unlike in _class_globals, these arrays start with empty entries; _createtile fills the views and
// _image_to_matrix fills the bitmaps.
_imageviewmatrix = new anywheresoftware.b4a.objects.B4XViewWrapper[_cateto][_cateto];
_imagematrix = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper[(int) (_cateto*_cateto)];
_matrix = new int[_cateto][_cateto];};
if (_props.ContainsKey((Object)("Number"))) { 
_number = BA.ObjectToBoolean(_props.Get((Object)("Number")));};
_createtile();
// The base's current look is captured as the source image before the base is painted black; the
// slice, shuffle and draw steps run only when getIsB4A is true.
if (_xui.getIsB4A()) { 
_bmp = _mbase.Snapshot();
_image_to_matrix(_bmp,__c.True);
_mbase.setColor(_xui.Color_Black);
_randomimage();
_draw();
 };
return "";
}
/**
 * Repaints every cell from _matrix in one pass, with no animation.
 */
public String  _draw() throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (_cateto-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_cateto-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
_setbitmap(_imageviewmatrix[_i][_j],_imagematrix[_matrix[_i][_j]]);
 }
};
 }
};
return "";
}
public int  _getmovement() throws Exception{
return _movement;
}
/**
 * Out-of-range coordinates return false, so the click handler can probe neighbours past the grid
 * edge without checking bounds first.
 */
public boolean  _getspacefree(int _x,int _y) throws Exception{
// the free space is the tile holding the last index (Cateto^2 - 1)
if ((_x>-1 && _x<_cateto) && (_y>-1 && _y<_cateto)) { 
if (_matrix[_x][_y]==__c.Power(_cateto,2)-1) { 
return __c.True;
 }
 }
return __c.False;
}
/**
 * Draws each piece into its own tile panel, then snapshots that panel into _imagematrix, so the
 * stored pieces carry their outline and number. The tiles must already be laid out by _createtile,
 * because each tile's size is read here.
 */
public String  _image_to_matrix(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,boolean _demacated) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _c = null;
int _i = 0;
int _j = 0;
double _width = 0;
double _height = 0;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect = null;
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_width = _mbase.getWidth()/(double)_cateto;
_height = _mbase.getHeight()/(double)_cateto;
_rect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
{
final int step5 = 1;
final int limit5 = (int) (_cateto-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
{
final int step6 = 1;
final int limit6 = (int) (_cateto-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_imageviewmatrix[_i][_j].RemoveAllViews();
_c.Initialize(_imageviewmatrix[_i][_j]);
_rect.Initialize((float) (0),(float) (0),_imageviewmatrix[_i][_j].getWidth(),_imageviewmatrix[_i][_j].getHeight());
// the bottom-right tile is left blank
if (_i==_cateto-1 && _j==_cateto-1) { 
_c.DrawRect(_rect,_xui.Color_Black,__c.True,(float) (__c.DipToCurrent((int) (1))));
 }else {
// Crops the cell at column i, row j from the source, using the fractional cell size of the base.
_c.DrawBitmap((android.graphics.Bitmap)(_b.Crop((int) (_width*_i),(int) (_height*_j),(int) (_width),(int) (_height)).getObject()),_rect);
if (_demacated) { 
_c.DrawRect(_c.getTargetRect(),_xui.Color_Black,__c.False,__c.DipToCurrent((int) (1)));
 };
 };
// The label is row*Cateto+col+1, so it runs from 1 to Cateto²; column 2, row 1 on a 4 grid shows
// 7. It is drawn twice, first in black with a larger font and then in white one dip higher, to
// give an outline. The blank tile gets its number too.
if (_number) { 
_c.DrawText(ba,BA.NumberToString(_j*_cateto+_i+1),(float) (_width/(double)2),(float) (2*_height/(double)3),_xui.CreateDefaultBoldFont((float) (__c.Min(_width,_height)/(__c.DipToCurrent((int) (70))/(double)50))),_xui.Color_Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_c.DrawText(ba,BA.NumberToString(_j*_cateto+_i+1),(float) (_width/(double)2),(float) (2*_height/(double)3-__c.DipToCurrent((int) (1))),_xui.CreateDefaultBoldFont((float) (__c.Min(_width,_height)/(__c.DipToCurrent((int) (75))/(double)50))),_xui.Color_White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
_c.Invalidate();
// The stored index Cateto*j+i is the same value that _matrix holds for this cell when solved.
_imagematrix[(int) (_cateto*_j+_i)] = _imageviewmatrix[_i][_j].Snapshot();
 }
};
 }
};
// A single canvas is re-targeted by each Initialize inside the loop and released only once, after
// all tiles are done.
_c.Release();
return "";
}
/**
 * Parses the clicked tile's column x and row y from its tag. It tries the left, right, up and down
 * neighbours in that order and swaps with the first one that is blank. _verify runs after every
 * click while the puzzle is active, even when no tile moved.
 */
public String  _imageviewmatrix_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
String _tag = "";
int _x = 0;
int _y = 0;
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b.setObject(__c.Sender(ba));
_tag = BA.ObjectToString(_b.getTag());
_x = 0;
_y = 0;
// x is the text before the first space and y the text after it.
_x = (int) (Double.parseDouble(_tag.substring((int) (0),_tag.indexOf(" "))));
_y = (int) (Double.parseDouble(_tag.substring((int) (_tag.indexOf(" ")+1))));
if (_active) { 
if (_getspacefree(_x-1,_y)) { 
_xchange(_x,_y,(int) (_x-1),_y);
 }else if(_getspacefree(_x+1,_y)) { 
_xchange(_x,_y,(int) (_x+1),_y);
 }else if(_getspacefree(_x,_y-1)) { 
_xchange(_x,_y,_x,(int) (_y-1));
 }else if(_getspacefree(_x,_y+1)) { 
_xchange(_x,_y,_x,(int) (_y+1));
 };
_verify();
 };
return "";
}
/**
 * Must run before the view is used; the event name becomes the prefix for the _Movement and
 * _Solved callbacks.
 */
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Resets the grid to the solved layout, then shuffles it with a random walk of the blank starting
 * at the bottom-right cell. Because every step is a legal slide, the shuffled puzzle can always be
 * solved.
 */
public String  _randomimage() throws Exception{
int _x = 0;
int _y = 0;
int _r2 = 0;
int _r1 = 0;
int _i = 0;
int _col = 0;
int _row = 0;
_x = (int) (_cateto-1);
_y = (int) (_cateto-1);
_movement = (int) (0);
_active = __c.True;
{
final int step5 = 1;
final int limit5 = (int) (_cateto-1);
_col = (int) (0) ;
for (;_col <= limit5 ;_col = _col + step5 ) {
{
final int step6 = 1;
final int limit6 = (int) (_cateto-1);
_row = (int) (0) ;
for (;_row <= limit6 ;_row = _row + step6 ) {
// In this layout the blank index Cateto²−1 lands at (Cateto−1, Cateto−1), where the walk below
// starts.
_matrix[_col][_row] = (int) (_row*_cateto+_col);
 }
};
 }
};
// shuffle by moving the blank tile 100 times to a random neighbouring cell
{
final int step9 = 1;
final int limit9 = (int) (100);
_i = (int) (1) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_r2 = _y;
_r1 = _x;
// Picks a random axis, then a cell from x−1 to x+1 (or y−1 to y+1) clipped to the grid, since
// Rnd's upper bound is exclusive. It repeats while the pick is the blank itself. For example, with
// x=3 on a 4 grid, Rnd(2,4) gives 2 or 3, and 3 is drawn again.
while ((_matrix[_r1][_r2]==__c.Power(_cateto,2)-1)) {
if (__c.Rnd((int) (0),(int) (2))==0) { 
_r1 = __c.Rnd((int) (__c.Max(_x-1,0)),(int) (__c.Min(_cateto,_x+2)));
_r2 = _y;
 }else {
_r2 = __c.Rnd((int) (__c.Max(_y-1,0)),(int) (__c.Min(_cateto,_y+2)));
_r1 = _x;
 };
 }
;
// The chosen piece moves into the blank's old cell, and the blank moves to the chosen cell.
_matrix[_x][_y] = _matrix[_r1][_r2];
_matrix[_r1][_r2] = (int) (__c.Power(_cateto,2)-1);
_x = _r1;
_y = _r2;
 }
};
return "";
}
/**
 * Reshuffles and redraws the puzzle; _randomimage also zeroes the move count and turns clicks back
 * on.
 */
public String  _remixpuzzle() throws Exception{
_randomimage();
_draw();
return "";
}
/**
 * Clears the view's child views, then paints the bitmap stretched over the whole view.
 */
public String  _setbitmap(anywheresoftware.b4a.objects.B4XViewWrapper _iv,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _bc = null;
_bc = new anywheresoftware.b4a.objects.B4XCanvas();
_iv.RemoveAllViews();
_bc.Initialize(_iv);
_bc.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),_bc.getTargetRect());
_bc.Invalidate();
_bc.Release();
return "";
}
/**
 * Resizes the image to exactly the base size without keeping its aspect ratio, then slices,
 * shuffles and draws it. The tiles must already exist.
 */
public String  _setimagedrawable(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _r = null;
_r = _b.Resize(_mbase.getWidth(),_mbase.getHeight(),__c.False);
_image_to_matrix(_r,__c.True);
_randomimage();
_draw();
return "";
}
/**
 * Restores the solved layout and disables clicks; no _Solved event is raised, and _movement is
 * left as it was.
 */
public String  _solve() throws Exception{
int _x = 0;
int _y = 0;
{
final int step2 = 1;
final int limit2 = (int) (_cateto-1);
_x = (int) (0) ;
for (;_x <= limit2 ;_x = _x + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_cateto-1);
_y = (int) (0) ;
for (;_y <= limit3 ;_y = _y + step3 ) {
_matrix[_x][_y] = (int) (_y*_cateto+_x);
 }
};
 }
};
_active = __c.False;
_draw();
return "";
}
/**
 * Checks every cell with no early exit. On success it stops further moves and passes the move
 * count to the callback's _Solved sub, if that sub exists.
 */
public String  _verify() throws Exception{
boolean _good = false;
int _x = 0;
int _y = 0;
_good = __c.True;
{
final int step2 = 1;
final int limit2 = (int) (_cateto-1);
_x = (int) (0) ;
for (;_x <= limit2 ;_x = _x + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_cateto-1);
_y = (int) (0) ;
for (;_y <= limit3 ;_y = _y + step3 ) {
if (_matrix[_x][_y]!=_y*_cateto+_x) { 
_good = __c.False;};
 }
};
 }
};
if (_good) { 
_active = __c.False;
if (__c.SubExists(ba,_mcallback,_meventname+"_Solved")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_Solved",(Object)(_movement));
 };
 };
return "";
}
/**
 * Views keep their array slots. Each view is moved to the other cell's position and repainted with
 * its new piece, then animated over 300 ms back to its own cell, so the pictures appear to trade
 * places.
 */
public String  _xchange(int _x,int _y,int _r1,int _r2) throws Exception{
double _width = 0;
double _height = 0;
int _temp = 0;
_width = _mbase.getWidth()/(double)_cateto;
_height = _mbase.getHeight()/(double)_cateto;
_temp = _matrix[_x][_y];
_matrix[_x][_y] = _matrix[_r1][_r2];
_matrix[_r1][_r2] = _temp;
// place each view at the other's position, then animate it back to its own cell
_imageviewmatrix[_x][_y].setLeft((int) (_r1*_width));
_imageviewmatrix[_x][_y].setTop((int) (_r2*_height));
_setbitmap(_imageviewmatrix[_x][_y],_imagematrix[_matrix[_x][_y]]);
_imageviewmatrix[_r1][_r2].setLeft((int) (_x*_width));
_imageviewmatrix[_r1][_r2].setTop((int) (_y*_height));
_setbitmap(_imageviewmatrix[_r1][_r2],_imagematrix[_matrix[_r1][_r2]]);
// After the swap this view shows the clicked piece; bringing it to the front keeps the sliding
// piece drawn above the blank.
_imageviewmatrix[_r1][_r2].BringToFront();
_imageviewmatrix[_x][_y].SetLayoutAnimated((int) (300),(int) (_x*_width),(int) (_y*_height),(int) (_width),(int) (_height));
_imageviewmatrix[_r1][_r2].SetLayoutAnimated((int) (300),(int) (_r1*_width),(int) (_r2*_height),(int) (_width),(int) (_height));
// _movement counts every completed swap and is passed to the callback's _Movement sub, if that sub
// exists.
_movement = (int) (_movement+1);
if (__c.SubExists(ba,_mcallback,_meventname+"_Movement")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_Movement",(Object)(_movement));
 };
return "";
}
/**
 * Records the sender and reports SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
