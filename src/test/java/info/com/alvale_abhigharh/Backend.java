/*
 * A JUnit rule that runs a local Python HTTPS server for each test, seeded from a JSON file, and
 * routes the JVM's HTTPS connections to it. Starting launches the process, reads the port from its
 * first output line, sets the proxy properties and installs a socket factory that accepts the
 * server's certificate. restartWithout swaps in a seed with chosen tables emptied, and stop ends
 * the process, which the rule also does after each test.
 */
package info.com.alvale_abhigharh;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;

/**
 * Runs the backend stand-in (stubs/backend/server.py) for each test, points the app's HTTPS
 * traffic at it through https.proxyHost and https.proxyPort, and trusts its certificate.
 */
public class Backend extends ExternalResource {

    private static final File SEED = new File("stubs/backend/seed.json");
    private static final File CERT = new File("stubs/backend/cert.pem");
    private Process server;

    @Override
    protected void before() throws Exception {
        start(SEED);
    }

    @Override
    protected void after() {
        stop();
    }

    /** Starts the server again on a fresh copy of the seed whose named tables are empty. */
    public void restartWithout(String... tables) throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8));
        for (String table : tables) {
            // Each named key is replaced by an empty array, for example "abhigrah" becomes [],
            // leaving the other tables as seeded.
            seed.put(table, new JSONArray());
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        stop();
        start(file);
    }

    public void stop() {
        server.destroy();
        try {
            // Waiting for exit means the old process is gone before start runs again; an interrupt
            // is passed on by restoring the flag.
            server.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void start(File seed) throws Exception {
        server = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0", "--seed", seed.getPath())
                .redirectErrorStream(true).start();
        // Port 0 lets the server pick a free port; its first line, "listening on " plus the port,
        // is read here, and with stderr merged a startup error shows in the exception message.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            throw new IllegalStateException("backend did not start: " + line);
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Set again on every start because a restart can get a different port.
        System.setProperty("https.proxyPort", line.substring("listening on ".length()));
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null makes an empty store, so the certificate added below is its only
        // entry.
        trusted.load(null, null);
        try (InputStream in = new FileInputStream(CERT)) {
            trusted.setCertificateEntry("backend", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        // This becomes the default for every HttpsURLConnection made later in the JVM.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }
}
