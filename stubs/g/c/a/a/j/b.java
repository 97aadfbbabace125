/*
 * Stand-in for the ChipsLayoutManager library's view cache storage. The stand-in caches nothing, so
 * purging the cache from a position (c) has nothing to drop.
 */
package g.c.a.a.j;

public class b {
    public void c(int position) {
    }
}
