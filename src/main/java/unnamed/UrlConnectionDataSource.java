/*
 * Thin DataSource over a URLConnection opened from a URL string at construction. The request
 * method and response code apply only to HttpURLConnection; for other connections they return
 * false or 0. Header access, connect and streams delegate directly. Redirects are not followed
 * automatically, so callers get 3xx responses and must read Location themselves.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * 对URLConnection的一个轻量级包装
 */
public class UrlConnectionDataSource implements DataSource {

    protected URLConnection connection;

    public UrlConnectionDataSource(String url) throws IOException {
        // openConnection only prepares the connection; no network traffic happens until connect,
        // getInputStream or a response query.
        connection = new URL(url).openConnection();
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
    }

    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    public void addRequestHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }
        // 0 is returned for non-HTTP connections; it is never a real HTTP status.
        return 0;
    }
    
    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    public Map<String, List<String>> getRequestHeaders() {
        return connection.getRequestProperties();
    }

    public void closeInputStream() {
        try {
            // getInputStream connects first if the connection is not yet open. I/O errors while
            // closing are ignored.
            connection.getInputStream().close();
        } catch (IOException ignored) {
        }
    }

    public void connect() throws IOException {
        connection.connect();
    }

    public boolean setRequestMethod(String method) throws ProtocolException {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            // An unsupported method name raises ProtocolException from HttpURLConnection.
            return true;
        }
        return false;
    }

    public static class UrlConnectionFactory implements ConnectionFactory {
    }
}
