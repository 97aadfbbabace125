package g.e.m;

/**
 * Stand-in for PRDownloader's PRDownloaderConfig (short name a), one shared instance f: read
 * timeout a, connect timeout b, user agent c, HTTP client d, database helper e.
 */
public class a {
    public static final a f = new a();

    public int a = 20000;
    public int b = 20000;
    public String c = "PRDownloader";
    public g.e.l.a d = new g.e.l.a();
    public g.e.j.c e = new g.e.j.c();
}
