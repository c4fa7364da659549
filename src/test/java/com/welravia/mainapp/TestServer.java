package com.welravia.mainapp;

import stubserver.StubServer;

/** Starts stubs/server once per test JVM and points the app's one server setting (app.server.url) at it. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every start: a test class in another sandbox (its own copy of this class) may have pointed it at its own server.
        System.setProperty("app.server.url", server.url());
        return server;
    }

    /**
     * A browser on a web page the app opens: loads it and, when it shows a sign-in form, posts the form with its hidden
     * fields and the typed values in its other fields, in order. Answers where the server sends the browser (Location).
     */
    public static String browse(String url, String... typed) throws java.io.IOException {
        return send(url, typed).getHeaderField("Location");
    }

    /** As browse, answering the server's last answer: the page's redirect, or the posted form's (a redirect, or a page again). */
    public static java.net.HttpURLConnection send(String url, String... typed) throws java.io.IOException {
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        page.setInstanceFollowRedirects(false);
        if (page.getHeaderField("Location") != null || typed.length == 0) return page;
        String html = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form method='post' action='([^']*)'>").matcher(html);
        if (!form.find()) throw new IllegalStateException("No form on " + url);
        java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input type='(\\w+)' name='(\\w+)'(?: value='([^']*)')?>").matcher(html);
        StringBuilder body = new StringBuilder();
        for (int i = 0; input.find(); ) {
            String value = "hidden".equals(input.group(1)) ? input.group(3).replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : typed[i++];
            body.append(body.length() == 0 ? "" : "&").append(input.group(2)).append('=').append(java.net.URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8));
        }
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(new java.net.URL(url), form.group(1)).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return post;
    }
}
