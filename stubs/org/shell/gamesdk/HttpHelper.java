// Replacement for the game shell library: reads and writes "k=v&k2=v2" params, URL-encoded (UTF-8).
package org.shell.gamesdk;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpHelper {
    public static List<NameValuePair> HttpParamsToLists(String params) {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (String pair : params.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            list.add(new BasicNameValuePair(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8)));
        }
        return list;
    }

    public static String ListsToHttpParams(List<NameValuePair> list) {
        StringBuilder out = new StringBuilder();
        for (NameValuePair pair : list) {
            if (out.length() > 0) out.append('&');
            out.append(URLEncoder.encode(pair.getName(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(pair.getValue(), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    public static String GetValueStringFromList(List<NameValuePair> list, String key, String def) {
        for (NameValuePair pair : list) {
            if (pair.getName().equals(key)) return pair.getValue();
        }
        return def;
    }
}
