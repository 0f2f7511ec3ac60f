package HttpService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes HTTP requests for the screens.
 */
public class ServiceHandler {

    /**
     * Requests url and returns the response body. Method 1 is GET, the only method any caller
     * uses. When the call fails the error's text comes back instead, which does not parse as JSON.
     */
    public String makeServiceCall(String url, int method) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line).append('\n');
            }
            reader.close();
            return response.toString();
        } catch (IOException e) {
            return e.toString();
        }
    }
}
