package g.e.n;

/** Stand-in for PRDownloader's DownloadRequestBuilder (short name d): URL, folder and file name. */
public class d {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public d(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
