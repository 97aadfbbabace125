/*
 * Stand-in for the ChipsLayoutManager library's canvas type; the canvas itself is e0.
 */
package g.c.a.a.l;

public interface g_2 {
}
