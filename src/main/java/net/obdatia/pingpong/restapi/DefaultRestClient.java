package net.obdatia.pingpong.restapi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for the update server.
 */
public class DefaultRestClient<T> {

    /**
     * The update server's address. On this machine stubs/updateserver/update_server.py stands in
     * for it; R.string.fw_download_url points at the same server.
     */
    static final String BASE_URL = "http://localhost:8765/";

    public T getClient(Class<? extends T> cls) {
        // Callers touch views in their callbacks, so these run on the main thread, as on a device.
        final Handler handler = new Handler(Looper.getMainLooper());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();

        return retrofit.create(cls);
    }
}
