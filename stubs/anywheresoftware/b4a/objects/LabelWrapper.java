// Stand-in for B4A's Label type: a custom view's designer label; nothing here reads it.
package anywheresoftware.b4a.objects;

/**
 * Empty here, unlike B4A's Label, which has text and style members.
 */
public class LabelWrapper {
}
