package g.e;

/** Stand-in for PRDownloader's Progress (short name g_2): b bytes so far of c in total. */
public class g_2 {
    public final long b;
    public final long c;

    public g_2(long currentBytes, long totalBytes) {
        this.b = currentBytes;
        this.c = totalBytes;
    }
}
