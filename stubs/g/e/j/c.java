package g.e.j;

/** Stand-in for PRDownloader's NoOpsDbHelper (short name c): downloads are not remembered. */
public class c {
}
