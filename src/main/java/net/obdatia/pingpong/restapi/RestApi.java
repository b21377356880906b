package net.obdatia.pingpong.restapi;

import net.obdatia.pingpong.data.VersionData;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The update server's version request: the app version, whether its update is mandatory and the
 * firmware version (JSON keys VERSION, IMPORTANCE, FW_VERSION).
 */
public interface RestApi {

    @GET("version")
    Call<VersionData> getVersionDataCallback();
}
