/*
 * Stand-in for the ChipsLayoutManager library's finishing criteria factory: b is the extra length a
 * layouter may lay out past the area.
 */
package g.c.a.a.l.g0;

public class a {
    public int b;
}
