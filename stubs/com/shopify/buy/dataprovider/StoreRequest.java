package com.shopify.buy.dataprovider;

import android.os.Handler;

import com.shopify.buy.model.Product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Part of the BuyClient stand-in: one GET to the store stand-in, run on a background thread. The
 * answer (a product, or a list of products when list is set) or the error goes to the callback on
 * the main thread.
 */
class StoreRequest implements Runnable {
    final String url;
    final boolean list;
    final Callback callback;
    final Handler mainHandler;

    StoreRequest(String url, boolean list, Callback callback, Handler mainHandler) {
        this.url = url;
        this.list = list;
        this.callback = callback;
        this.mainHandler = mainHandler;
    }

    @Override
    public void run() {
        Object result = null;
        RetrofitError error = null;
        Response response = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String reason = connection.getResponseMessage();
            byte[] body = read(in);
            connection.disconnect();
            // The response carries an empty header list here, while a real Retrofit response keeps
            // the server's headers.
            response = new Response(url, status, reason, new ArrayList<Header>(),
                    new TypedByteArray("application/json", body));
            if (status / 100 != 2) {
                error = RetrofitError.httpError(url, response, null, null);
            } else if (list) {
                result = products(new JSONObject(new String(body, "UTF-8")).getJSONArray("products"));
            } else {
                result = new Product(new JSONObject(new String(body, "UTF-8")).getJSONObject("product"));
            }
        } catch (IOException e) {
            // Retrofit takes the message from the exception; keep it non-null for the callers.
            error = RetrofitError.networkError(url, e.getMessage() != null ? e : new IOException(e.toString(), e));
        } catch (JSONException e) {
            // A body that does not parse fails as an unexpected error in this stub, whereas
            // Retrofit reports a body its converter cannot read as a conversion error.
            error = RetrofitError.unexpectedError(url, e);
        }
        mainHandler.post(new StoreReply(callback, result, response, error));
    }

    static List<Product> products(JSONArray array) throws JSONException {
        List<Product> products = new ArrayList<Product>();
        for (int i = 0; i < array.length(); i++) {
            products.add(new Product(array.getJSONObject(i)));
        }
        return products;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
