/*
 * Runs the webapp folder in an embedded Jetty server and checks the barcode servlet through real
 * HTTP requests. The static server is started once before all tests and stopped after them, and
 * get needs it running because it reads the bound port from it. Each test checks status, content
 * type and body: a readable JPEG by default, GIF bytes with ImageFormat=gif, and status 500
 * without an image for rejected data.
 */
package com.ixteren.barcode;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import javax.imageio.ImageIO;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the webapp from src/main/webapp, so web.xml registers the servlet as under mvn jetty:run.
 */
public class BarCodeServletTest {

    private static Server server;

    @BeforeAll
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so runs never clash on a fixed one; only the
        // loopback address is bound.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // With parent loader priority the webapp loads a class from the test classpath first when
        // it is found there.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
    }

    @AfterAll
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get(String query) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/barcode?" + query).openConnection();
    }

    @Test
    public void requestGivesTheBarcodeImageInTheAskedType() throws Exception {
        // "+" encodes a space in the query, so the servlet receives "Servlet 42", the text the
        // decoded image must give back.
        HttpURLConnection jpeg = get("type=7&data=Servlet+42");
        assertEquals(200, jpeg.getResponseCode());
        assertEquals("image/jpeg", jpeg.getContentType());
        try (InputStream body = jpeg.getInputStream()) {
            assertEquals("Servlet 42", BarCodeTest.decode(ImageIO.read(body)).getText());
        }

        HttpURLConnection gif = get("type=7&data=Servlet+42&ImageFormat=gif");
        assertEquals("image/gif", gif.getContentType());
        try (InputStream body = gif.getInputStream()) {
            assertEquals("GIF8", new String(body.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void rejectedDataEndsInAnErrorStatus() throws Exception {
        HttpURLConnection rejected = get("type=14&data=ABC");
        assertEquals(500, rejected.getResponseCode());
        assertFalse(rejected.getContentType().startsWith("image/"));
    }
}
