// Stand-in for B4A's DateUtils library module: only its type is used here.
package b4a.example;

/**
 * Empty here, unlike B4A's DateUtils, which has date and period methods.
 */
public class dateutils {
}
