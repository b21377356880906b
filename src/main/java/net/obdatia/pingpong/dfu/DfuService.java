package net.obdatia.pingpong.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The Nordic DFU service that flashes the firmware zip onto a cube.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // Both update screens start it with notifications disabled; the foreground notification
        // opens nothing.
        return null;
    }
}
