/*
 * Stand-in for the ChipsLayoutManager library's child gravity resolver: a(position) gives the
 * Gravity of the item at that position.
 */
package g.c.a.a.k;

public interface k {
    int a(int position);
}
